package com.solnedor.videos;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.widget.EditText;

import com.solnedor.videos.Activity.Login;
import com.solnedor.videos.Activity.MainActivity;

import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import doPost.go.R;

import server.StandInServer;

/**
 * Makes Robolectric's phone look like one the app is installed on (the app is signed, its servers
 * answer through the stand-in server) and drives it as a person would.
 */
public final class Phone {

    /**
     * Returns the server so tests can read and change its tables.
     */
    public static StandInServer boot() {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        // Gives the installed package a fixed signature so code that reads its signatures finds
        // one.
        info.signatures = new Signature[]{new Signature("0102030405060708")};
        // A phone creates the manifest's content providers when the app starts; Robolectric's tests don't.
        Robolectric.buildContentProvider(PicassoProvider.class).create();
        return StandInServer.start();
    }

    /** Runs the main looper, as the phone does, until the condition holds (at most ten seconds). */
    public static void waitFor(BooleanSupplier condition) {
        // The ten seconds are wall-clock time, while each round advances the looper by 50 ms.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
    }

    /** The next screen the app started, with its request code, or null. */
    public static ShadowActivity.IntentForResult started(Activity activity) {
        // Consumes the entry: a second call returns the one started after it, or null.
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    /** The Intent of the next screen the activity opens, waiting for a timer or a server reply. */
    public static Intent nextScreen(Activity activity) {
        // A one-element array lets the lambda hand out what it found.
        ShadowActivity.IntentForResult[] next = new ShadowActivity.IntentForResult[1];
        waitFor(() -> (next[0] = started(activity)) != null);
        return next[0].intent;
    }

    /** Opens the screen that the Intent names. */
    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup() takes the screen through create, start and resume.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Logs in on the Login screen with the email and password, as a person does, and returns the main screen it opens. */
    public static MainActivity signIn(String email, String password) {
        // Login is opened directly with an empty Intent, without the splash.
        Login login = open(Login.class, new Intent());
        ((EditText) login.findViewById(R.id.editText_email_login)).setText(email);
        ((EditText) login.findViewById(R.id.editText_password_login)).setText(password);
        login.findViewById(R.id.button_login).performClick();
        // Waits for the server's reply that opens the main screen.
        MainActivity main = open(MainActivity.class, nextScreen(login));
        // Runs what the main screen posted while starting.
        ShadowLooper.idleMainLooper();
        return main;
    }
}
