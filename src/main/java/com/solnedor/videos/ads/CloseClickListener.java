/*
 * Handles taps on the close view by opening MainActivity and finishing this ad screen.
 */
package com.solnedor.videos.ads;

import android.content.Intent;
import android.view.View;

import com.solnedor.videos.Activity.MainActivity;

//click on close icon
class CloseClickListener implements View.OnClickListener {

    final AdsActivity activity;

    CloseClickListener(AdsActivity activity) {
        this.activity = activity;
    }
    public void onClick(View v) {

        //goto MainActivity Activity
        Intent intent = new Intent(activity.getApplicationContext(), MainActivity.class);
        activity.startActivity(intent);
        // Finishing after starting MainActivity removes the ad screen from the back stack, so Back
        // does not return to it.
        activity.finish();

    }
}
