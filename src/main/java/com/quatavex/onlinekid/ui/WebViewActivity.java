/*
 * Shows a GIF from the layout while a WebView loads the URL passed in the "url" extra, and sets
 * the WebView visible when a page finishes. JavaScript is enabled and a JavaInterface object is
 * exposed to the page as "android", so the page can close the activity. The back key also closes
 * the activity rather than stepping back through web history.
 */
package com.quatavex.onlinekid.ui;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.quatavex.onlinekid.R;
import com.quatavex.onlinekid.base.BaseNetActivity;
import com.quatavex.onlinekid.uitil.DisplayUtil;
import com.quatavex.onlinekid.uitil.LogUtil;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class WebViewActivity extends BaseNetActivity {

    @BindView(R.id.gif_view)
    GifImageView gifView;
    @BindView(R.id.web_view)
    WebView webView;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initView(Bundle savedInstanceState) {
        ((GifDrawable) gifView.getDrawable()).start();

        // Only this client sets the WebView visible, after a page has finished loading.
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                webView.setVisibility(View.VISIBLE);
            }

        });
        webView.setWebChromeClient(new WebChromeClient());
        // Page scripts reach backAction as window.android.backAction().
        webView.addJavascriptInterface(new JavaInterface(), "android");
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);

        // initial scale in percent so that a 1500x700 page fits the screen
        int width = 100 * DisplayUtil.getScreenWidth(this) / 1500;
        int height = 100 * DisplayUtil.getScreenHeight(this) / 700;

        LogUtil.e("this", width + "   " + height);

        // Example: a 2400x1080 screen gives 100*2400/1500 = 160 and 100*1080/700 = 154 with
        // integer division, so the initial scale is 154 percent and the whole page fits.
        webView.setInitialScale(Math.min(width, height));


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);


        webView.loadUrl(getUrl());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Assigned before super.onCreate, so it already holds true during the base class's
        // creation steps.
        isFill = true;

        super.onCreate(savedInstanceState);
    }

    private String getUrl() {
        // getStringExtra returns null when the intent has no "url" extra.
        return getIntent().getStringExtra("url");
    }


    public class JavaInterface {

        JavaInterface() {
        }

        @JavascriptInterface
        public void backAction() {
            finish();
        }
    }


    /**
     * super is not called, and the WebView's history is never consulted.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

}
