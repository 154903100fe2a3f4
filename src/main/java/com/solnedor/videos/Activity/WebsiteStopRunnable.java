/*
 * Runnable that stops the website screen's mediaPlayer and ignores any exception the stop call
 * throws.
 */
package com.solnedor.videos.Activity;

class WebsiteStopRunnable implements Runnable {
    final website host;

    WebsiteStopRunnable(website host) {
        this.host = host;
    }

    @Override
    public void run() {
        try {
            host.mediaPlayer.stop();
        } catch (Exception error) {
        }
    }
}
