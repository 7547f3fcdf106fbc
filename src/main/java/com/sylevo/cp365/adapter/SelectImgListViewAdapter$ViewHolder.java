package com.sylevo.cp365.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches one album row's image, name and count views.
 */
class  SelectImgListViewAdapter$ViewHolder {

    ImageView imageView;
    TextView nameTextView;
    TextView countTextView;

}
