/*
 * Shows the page given by the "h5_url" extra in a JavaScript-enabled WebView and keeps links
 * inside that same view.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylevo.o2o.mingyi_guahao.demander.R;

public class ServiceProductionActivity extends BaseActivity {


    @Bind(R.id.wv_introdution)
    WebView wv_introdution;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_introduction);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        // Without the extra, nothing is loaded and the WebView stays blank.
        if (intent.hasExtra("h5_url")) {
            String url = intent.getStringExtra("h5_url");
            wv_introdution.getSettings().setJavaScriptEnabled(true);
            wv_introdution.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // 这里处理链接打开方式
                    view.loadUrl(url);
                    // Loading the link here and returning true keeps navigation inside this
                    // WebView instead of passing it to another app.
                    return true;
                }
            });
            wv_introdution.loadUrl(url);
        }
    }
}
