/*
 * Shows a web page under a title, both taken from the launching Intent's extras, with a back
 * button that only finishes the screen.
 */
package com.quatavex.onlinekid.ui;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.quatavex.onlinekid.R;
import com.quatavex.onlinekid.base.BaseNetActivity;

/**
 * A web page with a title: the extras "url" (the page) and "webTitle" (the title bar).
 */
public class AgreementActivity extends BaseNetActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_agreement;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("webTitle"));
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        WebView webView = findViewById(R.id.web_view);
        // A plain WebViewClient keeps link taps inside this WebView instead of handing them to an
        // outside browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
