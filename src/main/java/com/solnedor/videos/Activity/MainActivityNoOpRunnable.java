/*
 * Runnable tied to MainActivity whose run does nothing, so posting it has no effect.
 */
package com.solnedor.videos.Activity;

class MainActivityNoOpRunnable implements Runnable {

    private final MainActivity activity;

    MainActivityNoOpRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {}
}
