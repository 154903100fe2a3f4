/*
 * Handles taps on the call view: from API 23 it checks CALL_PHONE through
 * AdsActivity.hasAllPermissions and either asks for it or places the call, and below that it calls
 * straight away.
 */
package com.solnedor.videos.ads;

import android.Manifest;
import android.os.Build;
import android.view.View;

//event when clicked on call icon
class CallClickListener implements View.OnClickListener {


    final AdsActivity activity;

    CallClickListener(AdsActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] permissionArray = {
                    Manifest.permission.CALL_PHONE,
            };
            if (!AdsActivity.hasAllPermissions(activity.context, permissionArray ) ) {
                // After asking, no call is placed; the result lands in onRequestPermissionsResult
                // and the user taps again.
                activity.requestCallPermission();
            } else {

                activity.placeCall();

            }
        } else {

            activity.placeCall();
        }



    }
}
