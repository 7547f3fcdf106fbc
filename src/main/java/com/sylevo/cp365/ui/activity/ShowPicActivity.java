/*
 * Screen that shows one picture in a zoomable PhotoView. It blanks the action bar title, sets
 * window flags and reads the picture address from the "url" extra. It then posts a runnable to the
 * view, which runs later through the view's message queue.
 */
package com.sylevo.cp365.ui.activity;

import android.os.Bundle;

import com.sylevo.o2o.mingyi_guahao.demander.R;

import uk.co.senab.photoview.PhotoView;

public class ShowPicActivity extends BaseActivity {
    PhotoView photoView;
    String url = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_show_pic);
        this.getSupportActionBar().setTitle("");
        this.getWindow().setFlags(1024, 1024);
        this.photoView = (PhotoView)this.findViewById(R.id.img_show);
        this.url = this.getIntent().getStringExtra("url");
        this.photoView.post(new ShowPicActivity$1(this));
        this.photoView.invalidate();
    }
}
