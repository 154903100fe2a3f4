/*
 * Reports Facebook banner events to the special activity. Each callback stores FBBANNER and an
 * event word in adName and actionName, calls reportUsage and shows a long toast. Because the class
 * implements an interface, there is no base method to pass events on to.
 */
package com.solnedor.videos.Activity;

import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

class FacebookBannerListener implements AdListener {
    final special activity;

    FacebookBannerListener(special activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClicked(Ad ad) {
        activity.adName = "FBBANNER";
        activity.actionName = "CLICKED";
        activity.reportUsage();
        Toast.makeText(activity.getApplicationContext(), "Clicked: Banner", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onAdLoaded(Ad ad) {
        activity.adName = "FBBANNER";
        activity.actionName = "LOADED";
        activity.reportUsage();
        Toast.makeText(activity.getApplicationContext(), "ad banner load ", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onError(Ad ad, AdError adError) {

        activity.adName = "FBBANNER";
        activity.actionName = "ERROR";
        activity.reportUsage();
        // The AdError's string form is added to the toast, so the reason shows on screen;
        // reportUsage receives only the word ERROR.
        Toast.makeText(activity.getApplicationContext(), "Error banner: " + adError, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onLoggingImpression(Ad ad) {

        activity.adName = "FBBANNER";
        activity.actionName = "IMPRESSION";
        activity.reportUsage();
        Toast.makeText(activity.getApplicationContext(), "Banner Impression  ", Toast.LENGTH_LONG).show();
    }
}
