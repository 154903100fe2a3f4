/*
 * WebViewClient for the website activity that keeps navigation inside its WebView and hides the
 * progress bar once a page finishes. When loading fails, it swaps in a bundled error page from the
 * app's assets.
 */
package com.solnedor.videos.Activity;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

class WebPageClient extends WebViewClient {
	final website webActivity;
	final WebView webView;
	final ProgressBar progressBar;

	WebPageClient(website webActivity, WebView webView, ProgressBar progressBar) {
		this.webActivity = webActivity;
		this.webView = webView;
		this.progressBar = progressBar;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		progressBar.setVisibility(View.GONE);
		super.onPageFinished(view, url);
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url,favicon);

	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

		// Loads into the stored webView rather than the callback's view; AppConfig.errorUrl is a
		// path relative to the assets folder.
		webView.loadUrl("file:///android_asset/" + AppConfig.errorUrl);
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {

		// Both branches load the URL in the same view and return true, so no link leaves the app
		// for an external browser.
		if (url.length() > 0) {
			view.loadUrl(url);
			return true;
		}
		view.loadUrl(url);
		return true;
	}

}
