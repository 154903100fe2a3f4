/*
 * Handles the like button. A signed-out user is sent to login after playback stops. A user liking
 * their own video gets a message. Otherwise the like goes through
 * appState.gateAction("like_video") when ApiKeys.currentVideo is non-null and ready, and straight
 * to likeVideo in every other case.
 */
package app.category;

import android.content.Intent;
import android.view.View;

import com.solnedor.videos.Activity.Login;
import com.solnedor.videos.Util.ApiKeys;
import com.solnedor.videos.Util.AppState;

import doPost.go.R;

class LikeClickListener implements View.OnClickListener {
    final DetailHolder detailHolder;

    LikeClickListener(DetailHolder detailHolder) {
        this.detailHolder = detailHolder;
    }

    @Override
    public void onClick(View view) {
        detailHolder.fragment.likeButton.startAnimation(detailHolder.fragment.clickAnimation);
        // Signed-in state comes from shared preferences and counts as false when the key is
        // absent.
        if (detailHolder.fragment.appState.preferences.getBoolean(detailHolder.fragment.appState.prefLoggedIn, false)) {
            // Equal ids mean the viewer uploaded this video, and such likes are refused.
            if (!(detailHolder.fragment.videoList.get(0).getUserId().equals(detailHolder.userId))) {
                // A null or not-ready ApiKeys.currentVideo skips the gate and likes at once.
                if (ApiKeys.currentVideo != null) {
                    if (ApiKeys.currentVideo.isReady()) {
                        // When this like reaches actionsPerAd, playback and the overlay stop first.
                        // For example, with actionCount 4 and a limit of 5, they stop.
                        if ((ApiKeys.actionCount + 1) == ApiKeys.actionsPerAd) {
                            // In this branch the player is released before it is paused, while the
                            // signed-out branch pauses first.
                            detailHolder.fragment.releasePlayer();
                            detailHolder.fragment.pausePlayer();
                        }
                        detailHolder.fragment.appState.gateAction("like_video");
                    } else {
                        detailHolder.fragment.likeVideo();
                    }
                } else {
                    detailHolder.fragment.likeVideo();
                }
            } else {
                detailHolder.fragment.appState.showMessage(detailHolder.fragment.getResources().getString(R.string.you_have_not_like_video));
            }
        } else {
            detailHolder.fragment.pausePlayer();
            detailHolder.fragment.releasePlayer();
            // The static returnAfterLogin flag is set before Login is started, as in
            // CommentClickListener.
            AppState.returnAfterLogin = true;
            detailHolder.fragment.startActivity(new Intent(detailHolder.fragment.getActivity(), Login.class));
        }
    }
}
