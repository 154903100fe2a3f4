package com.solnedor.videos.ads;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

//InterstialAdListener
class InterstitialListener implements InterstitialAdListener {

    final AdsActivity activity;

    InterstitialListener(AdsActivity activity) {
        this.activity = activity;
    }

    /**
     * A null tag is passed to every Log call in this class.
     */
    private final String TAG = null;
    @Override
    public void onInterstitialDisplayed(Ad ad) {
        // Interstitial ad displayed callback
        Log.e (TAG, "Interstitial ad displayed.");
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // Interstitial dismissed callback
        Log.e (TAG, "Interstitial ad dismissed.");
    }

    /**
     * Load failures are ignored, so no ad is shown and nothing is retried.
     */
    @Override
    public void onError(Ad ad, AdError adError) {
        // Ad error callback
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Interstitial ad is loaded and ready to be displayed
        Log.d (TAG, "Interstitial ad is loaded and ready to be displayed!");
        // Show the ad
        activity.interstitialAd.show();//show full screen
    }

    @Override
    public void onAdClicked(Ad ad) {
        // Ad clicked callback
        Log.d (TAG, "Interstitial ad clicked!");
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        // Ad impression logged callback
        Log.d (TAG, "Interstitial ad impression logged!");
    }
}
