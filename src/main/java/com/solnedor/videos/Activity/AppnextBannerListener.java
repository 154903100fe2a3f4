/*
 * Reports Appnext banner events to the special activity. Each of the four callbacks stores
 * APPNEXTBANNER and an event word (IMPRESSION, CLICKED, LOADED or ERROR) in the activity's adName
 * and actionName, calls reportUsage, shows a long toast naming the event, and then hands the event
 * to the BannerListener base method.
 */
package com.solnedor.videos.Activity;

import android.widget.Toast;

import com.appnext.banners.BannerListener;
import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.AppnextError;

class AppnextBannerListener extends BannerListener {
    final special activity;

    AppnextBannerListener(final special activity) {
        this.activity = activity;
    }

    @Override
    public void adImpression() {
        // Both fields are set before reportUsage is called, and they live on the shared activity,
        // so each event overwrites the pair left by the last one.
        activity.adName = "APPNEXTBANNER";
        activity.actionName = "IMPRESSION";
        activity.reportUsage();
        Toast.makeText(activity.getApplicationContext(), "IMPRESSION ", Toast.LENGTH_LONG).show();
        super.adImpression();
    }

    @Override
    public void onAdClicked() {
        activity.adName = "APPNEXTBANNER";
        activity.actionName = "CLICKED";
        activity.reportUsage();
        Toast.makeText(activity.getApplicationContext(), "CLICKED ", Toast.LENGTH_LONG).show();
        super.onAdClicked();
    }

    @Override
    public void onAdLoaded(String placementId, AppnextAdCreativeType adCreativeType) {
        activity.adName = "APPNEXTBANNER";
        activity.actionName = "LOADED";
        activity.reportUsage();
        Toast.makeText(activity.getApplicationContext(), "LOADED ", Toast.LENGTH_LONG).show();
        super.onAdLoaded(placementId,adCreativeType);
    }

    @Override
    public void onError(AppnextError error) {
        activity.adName = "APPNEXTBANNER";
        activity.actionName = "ERROR";
        activity.reportUsage();
        Toast.makeText(activity.getApplicationContext(), "ERROR ", Toast.LENGTH_LONG).show();
        super.onError(error);
    }
}
