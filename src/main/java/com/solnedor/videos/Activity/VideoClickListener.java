/*
 * Item click handler that plays a local video from ApiKeys.videoPaths in VideoPlayer; the type and
 * name arguments are ignored.
 */
package com.solnedor.videos.Activity;

import android.content.Intent;

import com.solnedor.videos.Util.ApiKeys;

import app.listener.ItemClickListener;

class VideoClickListener implements ItemClickListener {
    final StatusDetail detail;

    VideoClickListener(StatusDetail detail){
        this.detail = detail;
    }

    @Override
    public void onItemClick(int position, String type, String name) {
        this.detail.startActivity(new Intent(this.detail, VideoPlayer.class).putExtra("Video_url", "file://" + ApiKeys.videoPaths.get(position).toString()).putExtra("video_type", "abcd"));
    }
}
