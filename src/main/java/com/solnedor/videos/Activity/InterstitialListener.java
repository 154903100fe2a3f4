package com.solnedor.videos.Activity;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

/**
 * Facebook interstitial listener that shows the ad as soon as it loads.
 */
class InterstitialListener implements InterstitialAdListener {
    final ManageRequestFragment host;
    private final String logTag;
    InterstitialListener(ManageRequestFragment host) {
        this.host = host;
        // The log tag is always null here, so these log entries have no tag.
        this.logTag = null;
    }
    @Override
    public void onInterstitialDisplayed(Ad ad) {
        // Interstitial ad displayed callback
        Log.e(logTag, "Interstitial ad displayed.");
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // Interstitial dismissed callback
        Log.e(logTag, "Interstitial ad dismissed.");
    }

    /**
     * Load errors are ignored, so a failed interstitial is not retried.
     */
    @Override
    public void onError(Ad ad, AdError adError) {
        // Ad error callback
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Interstitial ad is loaded and ready to be displayed
        Log.d(logTag, "Interstitial ad is loaded and ready to be displayed!");
        // Show the ad
        host.fbInterstitial.show();
    }

    @Override
    public void onAdClicked(Ad ad) {
        // Ad clicked callback
        Log.d(logTag, "Interstitial ad clicked!");
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        // Ad impression logged callback
        Log.d(logTag, "Interstitial ad impression logged!");
    }
}
