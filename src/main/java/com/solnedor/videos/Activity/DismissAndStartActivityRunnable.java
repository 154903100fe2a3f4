/*
 * Closes the addchallan result dialog, then starts a new addchallan with a left slide animation
 * and finishes the current one, so the new screen replaces it.
 */
package com.solnedor.videos.Activity;

import android.content.Intent;

import doPost.go.R;

class DismissAndStartActivityRunnable implements Runnable {
    final addchallan challanActivity;

    DismissAndStartActivityRunnable(addchallan challanActivity) {
        this.challanActivity = challanActivity;
    }

    @Override
    public void run() {
        challanActivity.resultDialog.dismiss();

        Intent intent = new Intent(challanActivity.getApplicationContext(), addchallan.class);
        challanActivity.startActivity(intent);
        // overridePendingTransition has to follow startActivity for the animation to apply to this
        // switch.
        challanActivity.overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
        challanActivity.finish();
    }
}
