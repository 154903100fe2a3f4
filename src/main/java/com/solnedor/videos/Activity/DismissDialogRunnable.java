/*
 * Closes the addchallan result dialog when run, and leaves the activity open.
 */
package com.solnedor.videos.Activity;

class DismissDialogRunnable implements Runnable {
    final addchallan challanActivity;

    DismissDialogRunnable(addchallan challanActivity) {
        this.challanActivity = challanActivity;
    }

    @Override
    public void run() {
        challanActivity.resultDialog.dismiss();
    }
}
