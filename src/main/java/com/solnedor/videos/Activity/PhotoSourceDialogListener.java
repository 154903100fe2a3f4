package com.solnedor.videos.Activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class PhotoSourceDialogListener implements DialogInterface.OnClickListener {
    final addprofilepic activity;

    PhotoSourceDialogListener(addprofilepic addProfilePicActivity) {
        this.activity = addProfilePicActivity;
    }

    public void onClick(DialogInterface dialogInterface, int i) {
        switch (i) {
            case 0:
                addprofilepic addProfilePicActivity = this.activity;
                addProfilePicActivity.photoUri = Uri.fromFile(addProfilePicActivity.getImageFile(addProfilePicActivity.getApplicationContext()));
                Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                intent.putExtra("output", this.activity.photoUri);
                this.activity.startActivityForResult(intent, 1);
                break;
            case 1:
                com.soundcloud.android.crop.Crop.pickImage(this.activity);
                break;
            case 2:
                dialogInterface.dismiss();
                break;
        }
        dialogInterface.dismiss();
    }
}
