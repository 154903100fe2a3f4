/*
 * Reports that an Appnext ad has loaded. It ignores the placement id and creative type, sets the
 * special activity's adName and actionName, calls reportUsage, then shows a short toast.
 */
package com.solnedor.videos.Activity;

import android.widget.Toast;

import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.callbacks.OnAdLoaded;

class AppnextAdLoadedListener implements OnAdLoaded {
    final special activity;

    AppnextAdLoadedListener(special activity) {


        this.activity = activity;
    }

    @Override
    public void adLoaded(String placementId, AppnextAdCreativeType creativeType) {

        activity.adName = "APPNEXTINTER";
        activity.actionName = "LOADED";
        activity.reportUsage();
        Toast.makeText(activity, "adLoaded " + "", Toast.LENGTH_SHORT).show();
    }
}
