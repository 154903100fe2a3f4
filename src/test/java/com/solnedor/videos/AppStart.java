/*
 * Boots the phone, opens the splash screen and keeps opening each screen that the current one
 * starts, until one starts nothing within ten one-second steps of main-looper time. It then lays
 * out that last screen's window at 1080 by 1920, draws it into a bitmap, saves it as a PNG and
 * prints the screen's class name.
 */
package com.solnedor.videos;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.solnedor.videos.Activity.SplashLauncherActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * The README's start command: launches the app on Robolectric as a phone does, follows each screen it
 * opens until one stays, prints that screen's name and writes a picture of its window to
 * target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        Phone.boot();
        Activity activity = Robolectric.buildActivity(SplashLauncherActivity.class).setup().get();
        Intent next;
        while ((next = nextScreen(activity)) != null) {
            // The Intent names the next screen only by class name, so the class is loaded by
            // reflection; asSubclass throws ClassCastException if that class is not an Activity.
            Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            // Building with the Intent lets the new screen read the extras its predecessor put
            // there.
            activity = Robolectric.buildActivity(screen, next).setup().get();
        }
        View window = activity.getWindow().getDecorView();
        // Measuring and laying out by hand at exactly the bitmap's size makes the window fill the
        // whole 1080 by 1920 picture.
        window.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        window.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and FileOutputStream fails if the target
        // folder does not exist.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Started: " + activity.getClass().getSimpleName());
    }

    /**
     * Checks before each one-second idle. A screen that posts its successor with a three-second
     * delay is caught at the fourth check. A screen that starts nothing yields null after the
     * tenth idle.
     */
    private static Intent nextScreen(Activity activity) {
        for (int second = 0; second < 10; second++) {
            ShadowActivity.IntentForResult next = Phone.started(activity);
            if (next != null) {
                return next.intent;
            }
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        return null;
    }
}
