/*
 * Switches the VideoPlayer between portrait windowed mode and landscape fullscreen on each click,
 * and keeps the current mode in the player's isFullscreen flag.
 */
package com.solnedor.videos.Activity;

import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.WindowManager;

class FullscreenToggleListener implements View.OnClickListener {
    final VideoPlayer player;

    FullscreenToggleListener(VideoPlayer player) {
        this.player = player;
    }

    @Override
    public void onClick(View v) {
        // Setting FLAG_FULLSCREEN with a mask of that same flag leaves the other window flags
        // unchanged.
        if (player.isFullscreen) {
            player.isFullscreen = false;
            player.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            player.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            player.isFullscreen = true;
            player.getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
            );
            player.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }
}
