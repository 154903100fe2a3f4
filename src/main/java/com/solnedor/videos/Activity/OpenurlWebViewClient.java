/*
 * Keeps link navigation inside the web page screen's WebView, shows a progress bar while a page
 * loads, asks the activity to show ads when a page starts and when it finishes, and loads a local
 * error page from the app's assets when loading fails.
 */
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

    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        this.progressBar.setVisibility(View.VISIBLE);
        url.length();
        webView.loadUrl(url);
        // Returning true tells WebView that the app handled the URL itself, because it was already
        // loaded into the same view above.
        return true;
    }

    public void onPageFinished(WebView webView, String url) {
        this.progressBar.setVisibility(View.GONE);
        this.activity.showAds();
        super.onPageFinished(webView, url);
    }

    public void onPageStarted(WebView webView, String url, Bitmap favicon) {
        this.activity.showAds();
        super.onPageStarted(webView, url, favicon);
    }

    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        this.webView.loadUrl("file:///android_asset/" + AppConfig.errorUrl);
    }
}
