/*
 * Closes the progress dialog, then starts a new instance of the profile picture screen and
 * finishes the current one, so the new instance replaces it.
 */
package com.solnedor.videos.Activity;

import android.content.Intent;

class ProfileRestartTask implements Runnable {
    final addprofilepic activity;

    ProfileRestartTask(addprofilepic addProfilePicActivity) {
        this.activity = addProfilePicActivity;
    }

    public void run() {
        this.activity.progressDialog.dismiss();
        Intent intent = new Intent(this.activity.getApplicationContext(), addprofilepic.class);
        this.activity.startActivity(intent);
        this.activity.finish();
    }
}
