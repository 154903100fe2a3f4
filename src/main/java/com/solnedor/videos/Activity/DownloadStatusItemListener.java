package com.solnedor.videos.Activity;

import android.content.Intent;

import com.solnedor.videos.Util.ApiKeys;

import app.listener.ItemClickListener;

/**
 * Plays the tapped downloaded video through its local file path.
 */
class DownloadStatusItemListener implements ItemClickListener {

    private final DownloadStatusDetail detail;

    DownloadStatusItemListener(DownloadStatusDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onItemClick(int position, String name, String url) {
        detail.startActivity(
                new Intent(detail, VideoPlayer.class)
                        .putExtra(
                                "Video_url",
                                "file://" + ApiKeys.videoFiles.get(position).toString()
                        )
                        .putExtra("video_type", "abcd")
        );
    }
}
