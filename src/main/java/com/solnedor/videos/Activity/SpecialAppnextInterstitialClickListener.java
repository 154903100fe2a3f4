/*
 * Click handler on the specialclick screen that stores ad mode 7 under the preferences key 'id'
 * and then opens special, whose onCreate reads that key and, for 7, shows the Appnext
 * interstitial.
 */
package com.solnedor.videos.Activity;

import android.content.Intent;
import android.view.View;

class SpecialAppnextInterstitialClickListener implements View.OnClickListener {
    final specialclick activity;

    SpecialAppnextInterstitialClickListener(specialclick activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        Intent intent = new Intent(activity.getApplicationContext(), special.class);

        activity.prefsEditor.remove("id");
        activity.prefsEditor.apply();
        activity.prefsEditor.commit();
        activity.prefsEditor.putInt("id", 7);
        activity.prefsEditor.apply();
        activity.prefsEditor.commit();
        activity.startActivity(intent);
    }
}
