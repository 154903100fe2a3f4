package com.solnedor.videos.Activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import doPost.go.R;

/**
 * Shows the splash layout, then runs SplashRedirectRunnable, which picks the first screen; opened from
 * a push notification, it opens the notification page instead.
 */
public class SplashScreen extends AppCompatActivity {

    /**
     * Time in milliseconds before SplashRedirectRunnable runs: 1500 is one and a half seconds on
     * screen.
     */
    static final int SPLASH_DELAY = 1500;

    SharedPreferences prefs;
    SharedPreferences.Editor editor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // A push notification opens the app with noti=1: it lands on the notification page.
        if ("1".equals(getIntent().getStringExtra("noti"))) {
            startActivity(new Intent(this, website.class));
            finish();
            return;
        }
        // Posted on the main looper, so the runnable runs on the UI thread. A launch with noti
        // returns above and never posts it.
        new Handler(Looper.getMainLooper()).postDelayed(new SplashRedirectRunnable(this), SPLASH_DELAY);
    }
}
