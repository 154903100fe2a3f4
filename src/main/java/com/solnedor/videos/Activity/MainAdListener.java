package com.solnedor.videos.Activity;

import com.google.android.gms.ads.b_2;

/**
 * Ad listener for MainActivity; only e() does anything.
 */
class MainAdListener extends b_2 {

    final MainActivity outer;

    MainAdListener(MainActivity activity) {
        super();
        outer = activity;
    }

    @Override
    public void a() {
    }

    @Override
    public void a(int errorCode) {
    }

    @Override
    public void c() {
    }

    @Override
    public void e() {
        // The interstitial is shown only if b() reports it ready, so a call made too early is
        // skipped.
        if (MainActivity.interstitialAd.b())
            MainActivity.interstitialAd.c();
    }

    @Override
    public void f() {
    }
}
