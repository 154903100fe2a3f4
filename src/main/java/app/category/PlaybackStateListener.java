/*
 * Watches the detail screen's player. Once play is requested, it hides the loading view. When
 * playback ends while a watch is still pending, it clears the pending flag and, for a logged-in
 * user who does not own the first video, reports the watch with the stored user id.
 */
package app.category;

import android.view.View;

import com.google.android.exoplayer2.Player;

class PlaybackStateListener implements Player.Listener {

    private final CategoryDetailFragment playerFragment;

    PlaybackStateListener(CategoryDetailFragment playerFragment) {
        this.playerFragment = playerFragment;
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        if (playWhenReady) {
            playerFragment.loadingView.setVisibility(
                    View.GONE);
        }
        // Once the video has ended, report it for a logged-in user who does not own the video
        if (playbackState == Player.STATE_ENDED && playerFragment.watchPending) {
            // The flag is cleared before anything else, so the report is sent at most once per
            // pending watch even if the ended state is delivered again.
            playerFragment.watchPending = false;
            if (playerFragment.appState.preferences.getBoolean(
                    playerFragment.appState.prefLoggedIn, false)) {
                if (!playerFragment.appState.preferences.getString(
                        playerFragment.appState.prefUserId, null).equals(
                        playerFragment.videoList.get(0).getUserId())) {
                    playerFragment.onVideoWatched(
                            playerFragment.appState.preferences.getString(playerFragment.appState.prefUserId, null));
                }
            }
        }
        Player.Listener.super.onPlayerStateChanged(playWhenReady, playbackState);
    }
}
