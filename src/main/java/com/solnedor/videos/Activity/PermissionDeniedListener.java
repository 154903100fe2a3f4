/*
 * Handles the negative button of a permission prompt: it closes the prompt and shows a dialog
 * saying the user can't continue without the permission.
 */
package com.solnedor.videos.Activity;

import android.content.DialogInterface;

class PermissionDeniedListener implements DialogInterface.OnClickListener {
    final addprofilepic activity;

    PermissionDeniedListener(addprofilepic addProfilePicActivity) {
        this.activity = addProfilePicActivity;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        this.activity.showPlainDialog(0, "Sorry you can't continue without allow required permission");
    }
}
