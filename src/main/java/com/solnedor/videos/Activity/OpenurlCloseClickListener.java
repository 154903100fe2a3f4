/*
 * Close button handler for the web page screen; a click finishes the activity and returns to the
 * previous screen.
 */
package com.solnedor.videos.Activity;

import android.view.View;

class OpenurlCloseClickListener implements View.OnClickListener {
    final OpenurlActivity activity;

    OpenurlCloseClickListener(OpenurlActivity openurlActivity) {
        this.activity = openurlActivity;
    }

    public void onClick(View view) {
        this.activity.finish();
    }
}
