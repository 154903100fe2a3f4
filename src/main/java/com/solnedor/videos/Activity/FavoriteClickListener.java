/*
 * Click handler for a video row's favorite button; it stores the row's view holder and adapter,
 * but a click does nothing.
 */
package com.solnedor.videos.Activity;

import android.view.View;

class FavoriteClickListener implements View.OnClickListener {
    final VideoListFragment.VideoAdapter.VideoViewHolder viewHolder;
    final VideoListFragment.VideoAdapter adapter;

    FavoriteClickListener(VideoListFragment.VideoAdapter.VideoViewHolder videoViewHolder, VideoListFragment.VideoAdapter videoAdapter) {
        this.viewHolder = videoViewHolder;
        this.adapter = videoAdapter;
    }

    public void onClick(View view) {
    }
}
