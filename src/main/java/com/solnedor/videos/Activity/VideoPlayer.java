/*
 * Plays a video from the address passed in the intent as soon as the screen opens, with a button
 * that switches full screen on and off.
 */
package com.solnedor.videos.Activity;

import android.net.Uri;
import android.os.Bundle;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import doPost.go.R;

/**
 * Plays the video file that "Video_url" names; the button beside it toggles full screen.
 */
public class VideoPlayer extends AppCompatActivity {
    /**
     * Starts false, so the screen opens out of full screen.
     */
    boolean isFullscreen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);
        VideoView videoView = (VideoView) findViewById(R.id.videoView_player);
        videoView.setVideoURI(Uri.parse(getIntent().getStringExtra("Video_url")));
        // Playback is asked for at once; VideoView begins playing as soon as the source is
        // prepared.
        videoView.start();
        findViewById(R.id.imageView_fullscreen_player).setOnClickListener(new FullscreenToggleListener(this));
    }
}
