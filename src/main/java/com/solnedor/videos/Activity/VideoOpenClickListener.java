/*
 * Opens a video row in the in-app web page screen: it turns the row's URL text into an embed link,
 * stores it under the "url" preference, starts the screen and sets the toolbar title.
 */
package com.solnedor.videos.Activity;

import android.content.Intent;
import android.view.View;

class VideoOpenClickListener implements View.OnClickListener {
    final VideoListFragment.VideoAdapter.VideoViewHolder viewHolder;
    final VideoListFragment.VideoAdapter adapter;

    VideoOpenClickListener(VideoListFragment.VideoAdapter.VideoViewHolder videoViewHolder, VideoListFragment.VideoAdapter videoAdapter) {
        this.viewHolder = videoViewHolder;
        this.adapter = videoAdapter;
    }

    public void onClick(View view) {
        Intent intent = new Intent(this.viewHolder.videoAdapter.fragment.getActivity(), OpenurlActivity.class);
        // The second "=="-separated piece of the URL text is the video id; for example
        // "pic.jpg==abc" gives an embed link ending in abc, and a text without "==" throws here.
        this.viewHolder.videoAdapter.fragment.prefsEditor.putString("url", "https://www.youtube.com/embed/" + this.viewHolder.urlText.getText().toString().split("==")[1]);
        this.viewHolder.videoAdapter.fragment.prefsEditor.apply();
        // commit writes synchronously, so the link is stored before the new screen starts.
        this.viewHolder.videoAdapter.fragment.prefsEditor.commit();
        this.viewHolder.videoAdapter.fragment.startActivity(intent);
        MainActivity.toolbar.setTitle("Image");
    }
}
