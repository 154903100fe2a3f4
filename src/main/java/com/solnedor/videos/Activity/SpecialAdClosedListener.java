/*
 * Handles the ad library's close event for a special activity: it sets the target's ad name and
 * action to an impression, calls reportUsage, then shows a long toast.
 */
package com.solnedor.videos.Activity;

import android.widget.Toast;

import com.appnext.core.callbacks.OnAdClosed;

class SpecialAdClosedListener implements OnAdClosed {
    final special target;

    SpecialAdClosedListener(special target) {
        this.target = target;
    }

    @Override
    public void onAdClosed() {
        this.target.adName = "APPNEXTINTERREWARDED";
        this.target.actionName = "IMPRESSION";
        this.target.reportUsage();
        Toast.makeText(this.target.getApplicationContext(), "IMPRESSION ", Toast.LENGTH_LONG).show();
    }
}
