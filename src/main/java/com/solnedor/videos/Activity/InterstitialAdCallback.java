/*
 * Facebook Audience Network interstitial listener for VideoListFragment. It shows the fragment's
 * facebookInterstitial as soon as loading finishes; every other event is only logged, and errors
 * are ignored.
 */
package com.solnedor.videos.Activity;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class InterstitialAdCallback implements InterstitialAdListener {
    private final String tag;

    final VideoListFragment fragment;
    InterstitialAdCallback(VideoListFragment fragment) {
        this.fragment = fragment;
        this.tag = null;
    }

    @Override
    public void onAdClicked(Ad ad) {
        Log.d(this.tag, "Interstitial ad clicked!");
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Log.d(this.tag, "Interstitial ad is loaded and ready to be displayed!");
        // Showing from onAdLoaded means the ad appears only once it is ready.
        this.fragment.facebookInterstitial.show();
    }

    /**
     * A failed load logs nothing and starts no retry, so no ad is shown.
     */
    @Override
    public void onError(Ad ad, AdError error) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        Log.e(this.tag, "Interstitial ad dismissed.");
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        Log.e(this.tag, "Interstitial ad displayed.");
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        Log.d(this.tag, "Interstitial ad impression logged!");
    }
}
