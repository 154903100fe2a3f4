package com.solnedor.videos.Activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/** The profile picture screen's list page: its links open in place, and a page that fails shows the error page. */
class WeblistClient extends WebViewClient {
    final addprofilepic activity;

    WeblistClient(addprofilepic activity) {
        this.activity = activity;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // Any error on the list page replaces it with the bundled error page from the app's
        // assets. The failing address is not kept.
        view.loadUrl("file:///android_asset/" + AppConfig.errorUrl);
    }
}
