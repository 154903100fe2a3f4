/*
 * Robolectric tests of the launch path from the launcher activity through the splash screen. The
 * file also holds two helpers that the other screen tests share: launch, which follows that path
 * and returns the Intent of the screen the splash picks, and prefs, the app's private preferences
 * file. Whether an email is stored in those preferences decides which screen comes next.
 */
package com.solnedor.videos.Activity;

import static org.junit.Assert.assertEquals;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.solnedor.videos.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** Launches the app as the phone does and returns the Intent of the screen the splash opens. */
    static Intent launch() {
        Activity launcher = Robolectric.buildActivity(SplashLauncherActivity.class).setup().get();
        // The launcher's Intent is opened as the splash, and the splash's own next Intent is
        // returned without opening it.
        return Phone.nextScreen(Phone.open(SplashScreen.class, Phone.nextScreen(launcher)));
    }

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication()
                .getSharedPreferences(AppConfig.sharedPrefsName, Context.MODE_PRIVATE);
    }

    @Test
    public void newUserLandsOnGoogleSignIn() {
        assertEquals(Login1.class.getName(), launch().getComponent().getClassName());
    }

    @Test
    public void storedUserLandsOnMainScreenWithAdsCounterReset() {
        prefs().edit().putString("email1", "ann@mail.example").putInt("adsshown", 3).commit();
        Intent next = launch();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Only setting up MainActivity resets the ads counter, so the launch alone is not enough.
        Robolectric.buildActivity(MainActivity.class, next).setup();
        // With -1 as the default, the check also fails if the key was removed instead of set to 0.
        assertEquals(0, prefs().getInt("adsshown", -1));
    }
}
