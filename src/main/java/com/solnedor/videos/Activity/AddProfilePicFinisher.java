/*
 * Runnable that closes the given addprofilepic activity by calling its finish method when run.
 */
package com.solnedor.videos.Activity;

class AddProfilePicFinisher implements Runnable {
    final addprofilepic activity;

    AddProfilePicFinisher(addprofilepic activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.finish();
    }
}
