package com.solnedor.videos.Activity;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

class OpenurlWebViewClient extends WebViewClient {
    final OpenurlActivity activity;
    final WebView webView;
    final ProgressBar progressBar;

    OpenurlWebViewClient(OpenurlActivity openurlActivity, WebView webView, ProgressBar progressBar) {
        this.activity = openurlActivity;
        this.webView = webView;
        this.progressBar = progressBar;
    }

    public boolean shouldOverrideUrlLoading(WebView webView, String str) {
        this.progressBar.setVisibility(View.VISIBLE);
        str.length();
        webView.loadUrl(str);
        return true;
    }

    public void onPageFinished(WebView webView, String str) {
        this.progressBar.setVisibility(View.GONE);
        this.activity.showAds();
        super.onPageFinished(webView, str);
    }

    public void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        this.activity.showAds();
        super.onPageStarted(webView, str, bitmap);
    }

    public void onReceivedError(WebView webView, int i, String str, String str2) {
        WebView errorWebView = this.webView;
        errorWebView.loadUrl("file:///android_asset/" + AppConfig.errorUrl);
    }
}
