/*
 * Appnext ad error callback tied to MainActivity; it keeps the activity but ignores the error
 * string.
 */
package com.solnedor.videos.Activity;

import com.appnext.core.callbacks.OnAdError;

class AppnextAdErrorListener implements OnAdError {
    final MainActivity activity;

    AppnextAdErrorListener(MainActivity activity) {


        this.activity = activity;
    }

    @Override
    public void adError(String error) {

    }
}
