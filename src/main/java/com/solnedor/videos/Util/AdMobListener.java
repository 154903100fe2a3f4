package com.solnedor.videos.Util;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Interstitial listener that reports onAdFinished with the same index, unit id and name whether
 * the ad closes or fails to load.
 */
class AdMobListener extends AdListener {
    final AppState host;
    final InterstitialAd interstitial;
    final int adIndex;
    final String adUnitId;
    final String adName;

    AdMobListener(AppState host, InterstitialAd interstitial, int adIndex, String adUnitId, String adName) {
        this.host = host;
        this.interstitial = interstitial;
        this.adIndex = adIndex;
        this.adUnitId = adUnitId;
        this.adName = adName;
    }

    @Override
    public void a() {
        host.adCallback.onAdFinished(adIndex, adUnitId, adName);
        super.a();
    }

    @Override
    public void e() {
        super.e();
        // Calls c() on the interstitial after e() fires.
        interstitial.c();
    }

    @Override
    public void onAdFailedToLoad(int i) {
        Log.d("admob_error", String.valueOf(i));
        // A failed load is reported as finished, so the caller moves on without showing an ad.
        host.adCallback.onAdFinished(adIndex, adUnitId, adName);
        super.onAdFailedToLoad(i);
    }
}
