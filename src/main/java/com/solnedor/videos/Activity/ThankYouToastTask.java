package com.solnedor.videos.Activity;

import doPost.go.R;

class ThankYouToastTask implements Runnable {
    final addprofilepic activity;

    ThankYouToastTask(addprofilepic addProfilePicActivity) {
        this.activity = addProfilePicActivity;
    }

    public void run() {
        addprofilepic addProfilePicActivity = this.activity;
        addProfilePicActivity.showShortDialog(1, "Thank You for using " + this.activity.getResources().getString(R.string.app_name));
    }
}
