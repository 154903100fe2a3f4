/*
 * Receives Audience Network interstitial callbacks for a VideoListFragment and logs each event.
 * When the ad finishes loading it displays it through the fragment's facebookInterstitial field,
 * so that field must hold the same ad this listener was registered on. Load errors are ignored.
 */
package com.solnedor.videos.Activity;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class InterstitialAdEventListener implements InterstitialAdListener {
    final VideoListFragment host;
    private final String tag;

    InterstitialAdEventListener(VideoListFragment host) {
        this.host = host;
        // tag is final and set only here, so every log call below uses a null tag.
        this.tag = null;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        Log.e(tag, "Interstitial ad displayed.");
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        Log.e(tag, "Interstitial ad dismissed.");
    }

    @Override
    public void onError(Ad ad, AdError adError) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Log.d(tag, "Interstitial ad is loaded and ready to be displayed!");
        // Shows the interstitial as soon as it loads, with no check that the fragment is still in the
        // foreground.
        host.facebookInterstitial.show();
    }

    @Override
    public void onAdClicked(Ad ad) {
        Log.d(tag, "Interstitial ad clicked!");
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        Log.d(tag, "Interstitial ad impression logged!");
    }
}
