/*
 * Reports an Appnext ad click: it sets the special activity's adName and actionName to the click
 * values, calls its reportUsage, then shows a short toast.
 */
package com.solnedor.videos.Activity;

import android.widget.Toast;

import com.appnext.core.callbacks.OnAdClicked;

class AppnextAdClickedListener implements OnAdClicked {
    final special activity;

    AppnextAdClickedListener(special activity) {


        this.activity = activity;
    }

    @Override
    public void adClicked() {
        activity.adName = "APPNEXTINTER";
        activity.actionName = "CLICKED";
        activity.reportUsage();
        Toast.makeText(activity, "AD CLICKED " + "", Toast.LENGTH_SHORT).show();
    }
}
