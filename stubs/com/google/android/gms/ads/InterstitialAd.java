// Stand-in for AdMob's InterstitialAd, play-services-ads 18.x/19.x (not served): loadAd() reports loaded,
// after which isLoaded() is true; show() reports opened and then closed. Reports are posted on the
// main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = true;
            if (listener != null) {
                listener.onAdLoaded();
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Reports opened and closed even when nothing was loaded; AdMob's interstitial shows nothing
     * then.
     */
    public void show() {
        loaded = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onAdOpened();
                listener.onAdClosed();
            }
        });
    }
}
