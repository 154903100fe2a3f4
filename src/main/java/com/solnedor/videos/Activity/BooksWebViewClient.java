/*
 * Keeps page navigation inside the books WebView, hides the activity's progress bar when a page
 * finishes, and swaps in a bundled error page when loading fails.
 */
package com.solnedor.videos.Activity;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class BooksWebViewClient extends WebViewClient {
    final booksList list;
    final WebView webView;

    BooksWebViewClient(booksList activity, WebView webView){
        this.list = activity;
        this.webView = webView;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // INVISIBLE hides the bar but keeps its layout space.
        this.list.progressBar.setVisibility(View.INVISIBLE);
        super.onPageFinished(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Fails on a null url before loading it
        url.length();
        // Returning true after loading here stops the system from handing the link to another app.
        view.loadUrl(url);
        return true;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // Loads into the stored WebView rather than the view argument; the page path comes from
        // AppConfig.errorUrl under the app assets.
        this.webView.loadUrl("file:///android_asset/" + AppConfig.errorUrl);
    }
}
