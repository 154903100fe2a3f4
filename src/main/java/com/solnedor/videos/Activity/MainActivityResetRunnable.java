/*
 * When run, sets MainActivity's backPressedOnce flag back to false; it touches no other state.
 */
package com.solnedor.videos.Activity;

class MainActivityResetRunnable implements Runnable {

    private final MainActivity activity;

    MainActivityResetRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.backPressedOnce = false;
    }
}
