package com.solnedor.videos.Activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/** "Permit Manually": opens the app's page of the phone's settings, where its permissions are granted. */
class ManualPermitListener implements DialogInterface.OnClickListener {
    final addprofilepic activity;

    ManualPermitListener(addprofilepic activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The "package" Uri points the settings screen at this app's own details page.
        dialog.dismiss();
        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.getPackageName(), null)));
    }
}
