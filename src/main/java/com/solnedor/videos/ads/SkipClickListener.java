/*
 * Handles taps on the skip view exactly as the close view does: opens MainActivity and finishes
 * the ad screen so Back cannot return to it.
 */
package com.solnedor.videos.ads;

import android.content.Intent;
import android.view.View;

import com.solnedor.videos.Activity.MainActivity;

class SkipClickListener implements View.OnClickListener {

    final AdsActivity activity;

    SkipClickListener(AdsActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {

        //goto MainActivity Activity
        Intent intent = new Intent(activity.getApplicationContext(), MainActivity.class);
        activity.startActivity(intent);
        activity.finish();

    }
}
