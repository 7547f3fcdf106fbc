package com.sylevo.cp365.caibodata;
