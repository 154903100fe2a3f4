package com.solnedor.videos.Activity;

import android.widget.Toast;

import com.appnext.core.callbacks.OnAdClicked;

/**
 * Records a click on the Appnext rewarded video under the "APPNEXTINTERREWARDED"/"CLICKED" pair.
 */
class RewardedAdClickedListener implements OnAdClicked {
    final special host;

    RewardedAdClickedListener(special host) {
        this.host = host;
    }

    @Override
    public void adClicked() {
        // The pair is set before reportUsage is called, so it goes with this click.
        host.adName = "APPNEXTINTERREWARDED";
        host.actionName = "CLICKED";
        host.reportUsage();
        Toast.makeText(host.getApplicationContext(), "CLICKED ", Toast.LENGTH_LONG).show();
    }
}
