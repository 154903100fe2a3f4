/*
 * WebView client for specialclick. It hides the host's progress bar when a page finishes. It keeps
 * every link inside the WebView and swaps in the bundled error page when a load fails.
 */
package com.solnedor.videos.Activity;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class SpecialClickWebViewClient extends WebViewClient {

    private final specialclick host;

    private final WebView webView;

    SpecialClickWebViewClient(specialclick host,WebView webView) {
        this.host = host;
        this.webView = webView;
    }

    public void onPageFinished(WebView view, String url) {
        host.progressBar.setVisibility(View.INVISIBLE);
        super.onPageFinished(view, url);
    }

    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);

    }

    @Override
    public void onReceivedError(WebView view,
                                int errorCode,
                                String description,
                                String failingUrl) {
        // Loads the error page from the app's assets, named by AppConfig.errorUrl, into the
        // WebView stored at construction, not into the view passed in.
        webView.loadUrl("file:///android_asset/" + AppConfig.errorUrl);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.length() > 0) {

        }
        // Every URL, empty or not, loads in the same view, and returning true keeps the system
        // from handing it to another app.
        view.loadUrl(url);
        return true;
    }
}
