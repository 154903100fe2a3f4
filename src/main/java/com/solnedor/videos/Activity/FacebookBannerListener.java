package com.solnedor.videos.Activity;

import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

/**
 * Facebook banner callbacks; each one sets adName and actionName on the shared helper, then calls
 * reportUsage, which reads them.
 */
class FacebookBannerListener implements AdListener {
    final special adStatus;

    FacebookBannerListener(special adHelper) {
        this.adStatus = adHelper;
    }

    @Override
    public void onAdClicked(Ad ad) {
        adStatus.adName = "FBBANNER";
        adStatus.actionName = "CLICKED";
        adStatus.reportUsage();
        Toast.makeText(adStatus.getApplicationContext(), "Clicked: Banner", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onAdLoaded(Ad ad) {
        adStatus.adName = "FBBANNER";
        adStatus.actionName = "LOADED";
        adStatus.reportUsage();
        Toast.makeText(adStatus.getApplicationContext(), "ad banner load ", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onError(Ad ad, AdError adError) {

        adStatus.adName = "FBBANNER";
        adStatus.actionName = "ERROR";
        adStatus.reportUsage();
        // The AdError is included in the toast but is not passed to reportUsage.
        Toast.makeText(adStatus.getApplicationContext(), "Error banner: " + adError, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onLoggingImpression(Ad ad) {

        adStatus.adName = "FBBANNER";
        adStatus.actionName = "IMPRESSION";
        adStatus.reportUsage();
        Toast.makeText(adStatus.getApplicationContext(), "Banner Impression  ", Toast.LENGTH_LONG).show();
    }
}
