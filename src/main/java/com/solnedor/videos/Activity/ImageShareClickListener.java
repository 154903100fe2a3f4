/*
 * Builds a plain-text share message for a video row and opens the system chooser so the user can
 * pick an app to send it with.
 */
package com.solnedor.videos.Activity;

import android.content.Intent;
import android.view.View;

class ImageShareClickListener implements View.OnClickListener {
    final VideoListFragment.VideoAdapter.VideoViewHolder viewHolder;
    final VideoListFragment.VideoAdapter adapter;

    ImageShareClickListener(VideoListFragment.VideoAdapter.VideoViewHolder videoViewHolder, VideoListFragment.VideoAdapter videoAdapter) {
        this.viewHolder = videoViewHolder;
        this.adapter = videoAdapter;
    }

    public void onClick(View view) {
        try {
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("text/plain");
            intent.putExtra("android.intent.extra.SUBJECT", "Image Share from " + AppConfig.appName);
            StringBuilder sb = new StringBuilder();
            sb.append("\nURL  ");
            // The row's URL text is split on "==" and the second piece is used as the video id in
            // the embed link; a text without "==" throws here, and the catch below ends the click
            // with nothing shared.
            sb.append("https://www.youtube.com/embed/" + this.viewHolder.urlText.getText().toString().split("==")[1]);
            sb.append("\n\nApp-");
            sb.append(AppConfig.appName);
            sb.append("\nDevice-");
            // Spaces in the device model name become underscores, so "Pixel 7" is sent as
            // "Pixel_7".
            sb.append(this.viewHolder.videoAdapter.fragment.deviceInfo.getDeviceModelName().replaceAll(" ", "_"));
            intent.putExtra("android.intent.extra.TEXT", sb.toString());
            this.viewHolder.videoAdapter.fragment.startActivity(Intent.createChooser(intent, "choose one"));
        } catch (Exception ignored) {
        }
    }
}
