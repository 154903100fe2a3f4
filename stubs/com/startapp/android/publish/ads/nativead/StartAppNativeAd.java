// Stand-in for StartApp's StartAppNativeAd (not served): loadAd() makes as many empty native ads as asked
// for and reports the ad received, posted on the main looper.
package com.startapp.android.publish.ads.nativead;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import java.util.ArrayList;

public class StartAppNativeAd extends Ad {
    private final ArrayList<NativeAdDetails> nativeAds = new ArrayList<>();

    public StartAppNativeAd(Context context) {
    }

    public void loadAd(NativeAdPreferences preferences, AdEventListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            nativeAds.clear();
            for (int i = 0; i < preferences.adsNumber; i++) {
                nativeAds.add(new NativeAdDetails());
            }
            if (listener != null) {
                listener.onReceiveAd(this);
            }
        });
    }

    public ArrayList<NativeAdDetails> getNativeAds() {
        return nativeAds;
    }
}
