/*
 * On an ad error, marks the special activity's ad name and action as an error, calls reportUsage
 * and shows a long toast; the error text itself is not used.
 */
package com.solnedor.videos.Activity;

import android.widget.Toast;

import com.appnext.core.callbacks.OnAdError;

class SpecialAdErrorListener implements OnAdError {
    final special target;

    SpecialAdErrorListener(special target) {
        this.target = target;
    }

    @Override
    public void adError(String error) {
        this.target.adName = "APPNEXTINTERREWARDED";
        this.target.actionName = "ERROR";
        this.target.reportUsage();
        Toast.makeText(this.target.getApplicationContext(), "ERROR ", Toast.LENGTH_LONG).show();
    }
}
