/*
 * When the Appnext interstitial closes, records the ad name and action on the owning special
 * instance, reports usage through it, then shows a short toast.
 */
package com.solnedor.videos.Activity;

import android.widget.Toast;

import com.appnext.core.callbacks.OnAdClosed;

class AdClosedListener implements OnAdClosed {
    final special owner;

    AdClosedListener(special owner) {
        this.owner = owner;
    }

    @Override
    public void onAdClosed() {
        this.owner.adName = "APPNEXTINTER";
        this.owner.actionName = "CLOSED";
        this.owner.reportUsage();
        Toast.makeText(this.owner, "onAdClosed ", Toast.LENGTH_SHORT).show();
    }
}
