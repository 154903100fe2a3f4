/*
 * StartApp callback for a rewarded ad: on load it toasts RECEIVED and shows the StartAppAd given
 * to the constructor; on failure it reports a Failed event for STARTAPPREWARDED on its special
 * host and toasts.
 */
package com.solnedor.videos.Activity;

import android.widget.Toast;

import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

class StartAppRewardedListener implements AdEventListener {
        final special host;
        final StartAppAd ad;
        StartAppRewardedListener(special host, StartAppAd ad) {
            this.host = host;
            this.ad = ad;
        }
        @Override
        public void onReceiveAd(Ad ad) {
            Toast.makeText(host.getApplicationContext(), "RECEIVED", Toast.LENGTH_LONG).show();
        // Uses the stored field, not the callback parameter of the same name.
        this.ad.showAd();
        }

        @Override
        public void onFailedToReceiveAd(Ad ad) {
        host.adName = "STARTAPPREWARDED";
        host.actionName = "Failed";
        host.reportUsage();
            Toast.makeText(host.getApplicationContext(), "Failed ", Toast.LENGTH_LONG).show();
        }
    }
