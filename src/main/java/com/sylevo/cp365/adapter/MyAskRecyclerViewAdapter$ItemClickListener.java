package com.sylevo.cp365.adapter;
