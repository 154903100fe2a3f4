package com.solnedor.videos.Activity;

import android.view.View;

import com.solnedor.videos.Activity.ManageRequestFragment.VideoAdapter;
import com.solnedor.videos.Activity.ManageRequestFragment.VideoAdapter.VideoViewHolder;

import doPost.go.R;

/**
 * Marks a video row as liked and sends the like for the id shown in that row.
 */
class LikeClickListener implements View.OnClickListener {
    final VideoViewHolder holder;
    final VideoAdapter adapter;

    LikeClickListener(VideoViewHolder holder, VideoAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        // The icon changes at once, before addFavourite runs, so the row shows liked whatever
        // addFavourite does.
        holder.favButton.setImageResource(R.drawable.like2);
        holder.adapter.fragment.addFavourite(holder.idView.getText().toString());
    }
}
