/*
 * Shows the privacy policy in the shared agreement layout: initView sets the title and loads the
 * fixed page into the WebView, and the back arrow closes the activity.
 */
package com.quatavex.onlinekid.ui;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quatavex.onlinekid.R;
import com.quatavex.onlinekid.base.BaseNetActivity;

/**
 * The privacy policy, a page of the agreement site, shown in a WebView.
 */
public class PrivacyActivity extends BaseNetActivity {
    static final String URL = "https://www.learning-app.example/a/privacy";

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_tool)
    TextView tvTool;
    @BindView(R.id.web_view)
    WebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_agreement;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText(R.string.user_privacy);
        // With a plain WebViewClient set, links tapped in the page open inside this WebView
        // instead of being handed to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(URL);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
