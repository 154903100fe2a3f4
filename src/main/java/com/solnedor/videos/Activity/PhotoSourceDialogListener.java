/*
 * Acts on the choice made in a photo-source dialog: index 0 takes a camera photo into a file, 1
 * opens the crop library's image picker and 2 only closes, and the dialog is dismissed in every
 * case.
 */
package com.solnedor.videos.Activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class PhotoSourceDialogListener implements DialogInterface.OnClickListener {
    final addprofilepic activity;

    PhotoSourceDialogListener(addprofilepic addProfilePicActivity) {
        this.activity = addProfilePicActivity;
    }

    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case 0:
                this.activity.photoUri = Uri.fromFile(this.activity.getImageFile(this.activity.getApplicationContext()));
                Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                // The camera app writes to photoUri, which is kept on the activity; its result
                // returns with request code 1.
                intent.putExtra("output", this.activity.photoUri);
                this.activity.startActivityForResult(intent, 1);
                break;
            case 1:
                com.soundcloud.android.crop.Crop.pickImage(this.activity);
                break;
            case 2:
                dialog.dismiss();
                break;
        }
        dialog.dismiss();
    }
}
