package com.sylevo.cp365.ui.activity;

import android.os.Bundle;

import com.bumptech.glide.Glide;
import com.sylevo.o2o.mingyi_guahao.demander.R;

import uk.co.senab.photoview.PhotoView;

/**
 * Full-screen, zoomable view of the picture whose url is the "pic" extra.
 */
public class BigBitmapActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.look_bitmap);
        setTitle("");
        PhotoView photoView = (PhotoView) findViewById(R.id.look_bitmap_photoview);
        // Without a cross-fade Glide sets the drawable directly, so PhotoView keeps its zoom.
        Glide.with(this).load(getIntent().getStringExtra("pic")).dontAnimate().into(photoView);
    }
}
