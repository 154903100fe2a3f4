package com.solnedor.videos.Activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import doPost.go.R;

/**
 * Shows the splash layout, then runs SplashRedirectRunnable, which picks the first screen.
 */
public class SplashScreen extends AppCompatActivity {

    static final int SPLASH_DELAY = 1500;

    SharedPreferences prefs;
    SharedPreferences.Editor editor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        new Handler(Looper.getMainLooper()).postDelayed(new SplashRedirectRunnable(this), SPLASH_DELAY);
    }
}
