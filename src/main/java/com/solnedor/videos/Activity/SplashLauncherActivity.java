/*
 * Launcher activity that starts SplashScreen from onCreate and then finishes at once, so Back
 * never returns to it.
 */
package com.solnedor.videos.Activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class SplashLauncherActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Forward straight to the splash screen.
        Intent intent = new Intent(this, SplashScreen.class);
        startActivity(intent);
        finish();
    }
}
