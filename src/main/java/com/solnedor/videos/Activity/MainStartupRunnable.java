/*
 * A Runnable holding a MainActivity; run() has an empty body, so scheduling it has no effect.
 */
package com.solnedor.videos.Activity;

class MainStartupRunnable implements Runnable {

    final MainActivity activity;

    MainStartupRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
    }
}
