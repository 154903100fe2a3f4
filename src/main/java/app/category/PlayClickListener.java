/*
 * Handles the play button. While ApiKeys.currentVideo is non-null and playing, the press goes
 * through appState.gateAction("video_play"). With no current video, or one that is not playing,
 * playVideo runs at once.
 */
package app.category;

import android.view.View;

import com.solnedor.videos.Util.ApiKeys;

class PlayClickListener implements View.OnClickListener {
    final DetailHolder detailHolder;

    PlayClickListener(DetailHolder detailHolder) {
        this.detailHolder = detailHolder;
    }

    @Override
    public void onClick(View view) {
        detailHolder.fragment.playButton.startAnimation(detailHolder.fragment.clickAnimation);
        if (ApiKeys.currentVideo != null) {
            if (ApiKeys.currentVideo.isPlaying()) {
                detailHolder.fragment.appState.gateAction("video_play");
            } else {
                detailHolder.fragment.playVideo();
            }
        } else {
            detailHolder.fragment.playVideo();
        }
    }
}
