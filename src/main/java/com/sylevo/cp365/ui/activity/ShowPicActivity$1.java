package com.sylevo.cp365.ui.activity;

import com.bumptech.glide.Glide;

class ShowPicActivity$1 implements Runnable {
    final ShowPicActivity activity;

    ShowPicActivity$1(ShowPicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // PhotoView keeps its zoom only when Glide sets the drawable without a cross-fade.
        Glide.with(activity).load(activity.url).dontAnimate().into(activity.photoView);
    }
}
