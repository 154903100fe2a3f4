/*
 * Stops playback and opens the full comments screen for the first video in the fragment's list,
 * passing its id as "videoId" and its comment list as "array".
 */
package app.category;

import android.content.Intent;
import android.view.View;

import com.solnedor.videos.Activity.AllComment;

import java.io.Serializable;

class CommentsClickListener implements View.OnClickListener {
    final DetailHolder detailHolder;

    CommentsClickListener(DetailHolder detailHolder) {
        this.detailHolder = detailHolder;
    }

    @Override
    public void onClick(View view) {
        detailHolder.fragment.pausePlayer();
        detailHolder.fragment.releasePlayer();
        // The cast to Serializable throws ClassCastException at click time if the runtime class of
        // the comment list is not serializable.
        detailHolder.fragment.startActivity(new Intent(detailHolder.fragment.getActivity(), AllComment.class).putExtra("videoId", detailHolder.fragment.videoList.get(0).getId()).putExtra("array", (Serializable) detailHolder.fragment.videoList.get(0).getComments()));
    }
}
