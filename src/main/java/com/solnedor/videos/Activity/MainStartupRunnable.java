package com.solnedor.videos.Activity;

/**
 * Startup task bound to MainActivity; run currently does nothing.
 */
class MainStartupRunnable implements Runnable {

    final MainActivity outer;

    MainStartupRunnable(MainActivity activity) {
        outer = activity;
    }

    @Override
    public void run() {
    }
}
