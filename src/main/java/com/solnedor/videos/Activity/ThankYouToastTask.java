/*
 * Runnable that shows a short thank-you dialog naming the app, with the name read from the string
 * resources.
 */
package com.solnedor.videos.Activity;

import doPost.go.R;

class ThankYouToastTask implements Runnable {
    final addprofilepic activity;

    ThankYouToastTask(addprofilepic activity) {
        this.activity = activity;
    }

    public void run() {
        this.activity.showShortDialog(1, "Thank You for using " + this.activity.getResources().getString(R.string.app_name));
    }
}
