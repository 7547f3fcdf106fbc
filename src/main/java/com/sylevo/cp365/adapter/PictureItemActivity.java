/*
 * Full-screen picture viewer that reuses the image browser layout, hides its send button, and
 * starts on the picture passed in the intent.
 */
package com.sylevo.cp365.adapter;

import android.os.Bundle;
import android.view.View;

import com.sylevo.cp365.ui.activity.BaseActivity;
import com.sylevo.cp365.ui.activity.ImageBrowser;
import com.sylevo.o2o.mingyi_guahao.demander.R;

import java.util.ArrayList;

/**
 * Chat picture viewer: pages through "urlList", starting at "curimageUrl".
 */
public class PictureItemActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_browser);
        // The send action is hidden, so this screen only displays pictures.
        findViewById(R.id.image_browser_tv_send).setVisibility(View.GONE);
        ArrayList<String> urlList = getIntent().getStringArrayListExtra("urlList");
        // The intent must carry "urlList". indexOf gives -1 when "curimageUrl" is absent or not in
        // the list, and that value is passed on unchanged.
        ImageBrowser.showPictures(this, urlList, urlList.indexOf(getIntent().getStringExtra("curimageUrl")));
    }
}
