/*
 * When a StartApp video finishes, records an IMPRESSION under STARTAPPREWARDED through the special
 * host's reportUsage() and shows a long toast, with the host as its context.
 */
package com.solnedor.videos.Activity;

import android.widget.Toast;

import com.startapp.android.publish.adsCommon.VideoListener;

class StartAppVideoListener implements VideoListener {

    final special host;

    StartAppVideoListener(special host) {
        this.host = host;
    }


    @Override
    public void onVideoCompleted() {

        host.adName="STARTAPPREWARDED";
        host.actionName="IMPRESSION";
        host.reportUsage();
        Toast.makeText(host, "IMPRESSION " , Toast.LENGTH_LONG).show();
    }
}
