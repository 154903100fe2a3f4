/*
 * Full-screen activity that plays the default notification sound when the ring volume is above
 * zero. It shows AppConfig.notificationUrl in a WebView with JavaScript enabled and a progress
 * bar. A close button and a Handler task set for one minute are handed to
 * WebsiteCloseClickListener and WebsiteStopRunnable. The first Back press sets a flag, shows a
 * toast and schedules ResetFlagRunnable after two seconds; a press while the flag is set leaves.
 * The MediaPlayer is stopped in onStop, and stopped and released in onDestroy.
 */
package com.solnedor.videos.Activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import doPost.go.R;

public class website extends AppCompatActivity {
    DeviceUtils deviceUtils;
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;
    MediaPlayer mediaPlayer;
    int counter;
    /**
     * Set by the first Back press. A second press while it is still true calls super.onBackPressed
     * and leaves the activity.
     */
    boolean exitPressed;
    public void onBackPressed() {
        if (exitPressed) {
            super.onBackPressed();
            return;
        }
        exitPressed = true;
        Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
        new Handler().postDelayed(new ResetFlagRunnable(this), 2000);
    }

    public website() {
        counter = 0;
        deviceUtils = new DeviceUtils();
        exitPressed = false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nagifull);

        prefs = getApplicationContext().getSharedPreferences(AppConfig.sharedPrefsName, MODE_PRIVATE);
        prefsEditor = prefs.edit();

        mediaPlayer = new MediaPlayer();
        // WebsiteStopRunnable runs on this thread's Handler 60000 ms after creation, which is one
        // minute.
        new Handler().postDelayed(new WebsiteStopRunnable(this), 60000);

        // Any failure while setting up or playing the sound is ignored, so the WebView below still
        // loads.
        try {
            Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            mediaPlayer.setDataSource(this, notification);

            AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            int streamVolume = audioManager.getStreamVolume(AudioManager.STREAM_RING);

            // A zero ring volume skips playback, so the player is never prepared on a muted
            // device.
            if (streamVolume != 0) {
                // The stream type is set before prepare, which is the order MediaPlayer requires.
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_RING);
                mediaPlayer.setLooping(false);
                mediaPlayer.prepare();
                mediaPlayer.start();
                mediaPlayer.start();
            }
        } catch (Exception ignored) {
        }
        final ProgressBar progressBar = findViewById(R.id.progressBar1);
        ImageView close = findViewById(R.id.close);
        close.setOnClickListener(new WebsiteCloseClickListener(this));
        WebView webView = findViewById(R.id.webweb);
        webView.loadUrl(AppConfig.notificationUrl);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.setVerticalScrollBarEnabled(false);
        // WebPageClient receives the WebView and the progress bar. Because it is set last, it is
        // the client the WebView uses.
        webView.setWebViewClient(new WebPageClient(this, webView, progressBar));
    }

    @Override
    protected void onDestroy() {
        finish();
        try {
            // stop() throws IllegalStateException on a player that was never prepared or is
            // already stopped, such as on a muted device or after onStop. The exception is ignored
            // so that release still runs.
            mediaPlayer.stop();
        } catch (Exception ignored) {
        }
        mediaPlayer.release();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        try {
            mediaPlayer.stop();
        } catch (Exception ignored) {
        }
        super.onStop();
    }
}
