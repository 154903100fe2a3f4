/*
 * Tracks the special activity's Facebook interstitial. Each of the six callbacks writes FBINTERADS
 * and an event word (CLICKED, LOADED, ERROR, DISMISSED, DISPLAYED or IMPRESSION) into adName and
 * actionName, calls reportUsage and shows a short toast. Every callback except the error callback
 * also writes a log line. The load callback shows the ad, so a loaded fbInterstitial is displayed
 * straight away.
 */
package com.solnedor.videos.Activity;

import android.util.Log;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class FacebookInterstitialListener implements InterstitialAdListener {
    private final String logTag;
    final special activity;

    FacebookInterstitialListener(special activity) {
        this.activity = activity;
        logTag = null;
    }

    @Override
    public void onAdClicked(Ad ad) {
        activity.adName = "FBINTERADS";
        activity.actionName = "CLICKED";
        activity.reportUsage();
        Toast.makeText(activity, "onAdClicked ", Toast.LENGTH_SHORT).show();
        Log.d(logTag, "Interstitial ad clicked!");
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Log.d(logTag, "Interstitial ad is loaded and ready to be displayed!");
        activity.adName = "FBINTERADS";
        activity.actionName = "LOADED";
        activity.reportUsage();
        Toast.makeText(activity, "onAdLoaded ", Toast.LENGTH_SHORT).show();
        // The ad is shown as soon as it has loaded, after reportUsage, so the LOADED report is
        // made before the ad appears.
        activity.fbInterstitial.show();
    }

    @Override
    public void onError(Ad ad, AdError adError) {

        // Here the toast runs first, and the error details go only into the toast, not into the
        // reported fields.
        Toast.makeText(activity, "onError " + adError, Toast.LENGTH_SHORT).show();
        activity.adName = "FBINTERADS";
        activity.actionName = "ERROR";
        activity.reportUsage();
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {

        Toast.makeText(activity, "onInterstitialDismissed ", Toast.LENGTH_SHORT).show();
        Log.e(logTag, "Interstitial ad dismissed.");
        activity.adName = "FBINTERADS";
        activity.actionName = "DISMISSED";
        activity.reportUsage();
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        Toast.makeText(activity, "onInterstitialDisplayed ", Toast.LENGTH_SHORT).show();
        Log.e(logTag, "Interstitial ad displayed.");
        activity.adName = "FBINTERADS";
        activity.actionName = "DISPLAYED";
        activity.reportUsage();
    }

    @Override
    public void onLoggingImpression(Ad ad) {

        Log.d(logTag, "Interstitial ad impression logged!");
        activity.adName = "FBINTERADS";
        activity.actionName = "IMPRESSION";
        activity.reportUsage();
        Toast.makeText(activity, "IMPRESSION ", Toast.LENGTH_SHORT).show();
    }
}
