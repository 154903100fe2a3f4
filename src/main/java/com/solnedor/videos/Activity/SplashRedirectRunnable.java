/*
 * Runs from SplashScreen to choose the next screen. It resets the stored adsshown count to 0, then
 * opens Login1 when no email1 is saved and MainActivity otherwise. The splash screen is finished
 * in either case.
 */
package com.solnedor.videos.Activity;

import android.content.Context;
import android.content.Intent;

class SplashRedirectRunnable implements Runnable {
    final SplashScreen screen;

    SplashRedirectRunnable(SplashScreen screen) {
        this.screen = screen;
    }

    public void run() {
        Intent intent;
        screen.prefs = screen.getApplicationContext().getSharedPreferences(AppConfig.sharedPrefsName, Context.MODE_PRIVATE);
        screen.editor = screen.prefs.edit();
        screen.editor.putInt("adsshown", 0);
        // commit writes synchronously, so the reset is stored before the next screen can read the
        // preferences.
        screen.editor.commit();
        if (screen.prefs.getString("email1", null) == null) {
            intent = new Intent(screen, Login1.class);
            screen.startActivity(intent);
            screen.finish();
        } else {
            intent = new Intent(screen, MainActivity.class);
            screen.startActivity(intent);
            screen.finish();
        }
    }
}
