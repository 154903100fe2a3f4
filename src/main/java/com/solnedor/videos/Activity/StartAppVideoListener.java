package com.solnedor.videos.Activity;

import android.widget.Toast;

import com.startapp.android.publish.adsCommon.VideoListener;

/**
 * Reports a completed rewarded video as an IMPRESSION for special.
 */
class StartAppVideoListener implements VideoListener {

    final special outer;

    StartAppVideoListener(special outer) {
        this.outer = outer;
    }


    @Override
    public void onVideoCompleted() {

        // Both fields must be set before reportUsage, which reads them.
        outer.adName="STARTAPPREWARDED";
        outer.actionName="IMPRESSION";
        outer.reportUsage();
        Toast.makeText(outer, "IMPRESSION " , Toast.LENGTH_LONG).show();
    }
}
