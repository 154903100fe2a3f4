package com.solnedor.videos.Activity;

import android.util.Log;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

/**
 * Facebook interstitial callbacks; each one reports its event through the shared helper and shows
 * it in a toast.
 */
class FacebookInterstitialListener implements InterstitialAdListener {
    private final String logTag;
    final special adStatus;

    FacebookInterstitialListener(special adHelper) {
        this.adStatus = adHelper;
        // logTag is always null, so every Log call in this class uses a null tag.
        logTag = null;
    }

    @Override
    public void onAdClicked(Ad ad) {
        adStatus.adName = "FBINTERADS";
        adStatus.actionName = "CLICKED";
        adStatus.reportUsage();
        Toast.makeText(adStatus, "onAdClicked ", Toast.LENGTH_SHORT).show();
        Log.d(logTag, "Interstitial ad clicked!");
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Log.d(logTag, "Interstitial ad is loaded and ready to be displayed!");
        adStatus.adName = "FBINTERADS";
        adStatus.actionName = "LOADED";
        adStatus.reportUsage();
        Toast.makeText(adStatus, "onAdLoaded ", Toast.LENGTH_SHORT).show();
        // The ad is shown as soon as it loads, and fbInterstitial must already be set on the
        // helper.
        adStatus.fbInterstitial.show();
    }

    @Override
    public void onError(Ad ad, AdError adError) {

        // The toast comes before the fields are set and reportUsage runs, but that order does not
        // change what is reported.
        Toast.makeText(adStatus, "onError " + adError, Toast.LENGTH_SHORT).show();
        adStatus.adName = "FBINTERADS";
        adStatus.actionName = "ERROR";
        adStatus.reportUsage();
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {

        Toast.makeText(adStatus, "onInterstitialDismissed ", Toast.LENGTH_SHORT).show();
        Log.e(logTag, "Interstitial ad dismissed.");
        adStatus.adName = "FBINTERADS";
        adStatus.actionName = "DISMISSED";
        adStatus.reportUsage();
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        Toast.makeText(adStatus, "onInterstitialDisplayed ", Toast.LENGTH_SHORT).show();
        Log.e(logTag, "Interstitial ad displayed.");
        adStatus.adName = "FBINTERADS";
        adStatus.actionName = "DISPLAYED";
        adStatus.reportUsage();
    }

    @Override
    public void onLoggingImpression(Ad ad) {

        Log.d(logTag, "Interstitial ad impression logged!");
        adStatus.adName = "FBINTERADS";
        adStatus.actionName = "IMPRESSION";
        adStatus.reportUsage();
        Toast.makeText(adStatus, "IMPRESSION ", Toast.LENGTH_SHORT).show();
    }
}
