/*
 * Reports that an Appnext ad opened by setting the special activity's adName and actionName to the
 * opened values, calling reportUsage, then showing a short toast.
 */
package com.solnedor.videos.Activity;

import android.widget.Toast;

import com.appnext.core.callbacks.OnAdOpened;

class AppnextAdOpenedListener implements OnAdOpened {
    final special activity;

    AppnextAdOpenedListener(special activity) {


        this.activity = activity;
    }

    @Override
    public void adOpened() {
        activity.adName = "APPNEXTINTER";
        activity.actionName = "OPENED";
        activity.reportUsage();
        Toast.makeText(activity, "adOpened " + "", Toast.LENGTH_SHORT).show();
    }
}
