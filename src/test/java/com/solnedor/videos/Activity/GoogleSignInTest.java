/*
 * Covers Login1's Google sign-in button against the local server in four cases: a picked account,
 * a server error, a cancelled picker and an account already cached. Each test taps the login
 * button and answers the picker through Robolectric's receiveResult, using an intent whose extras
 * carry id, email, display name and photo URL. It then checks the next screen, the preferences the
 * profile was copied into, the server's users table and whether DialogHelper's dialog has closed.
 */
package com.solnedor.videos.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.solnedor.videos.Phone;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class GoogleSignInTest {

    private StandInServer server;
    private Login1 login;

    @Before
    public void launch() {
        server = Phone.boot();
        login = Phone.open(Login1.class, StartTest.launch());
    }

    /**
     * Builds the result the picker is answered with. Only the email changes between tests.
     */
    private static Intent pickedAccount(String email) {
        return new Intent().putExtra("id", "g-77").putExtra("email", email)
                .putExtra("displayName", "Meera").putExtra("photoUrl", "http://media.example/meera.png");
    }

    @Test
    public void signInWithPickedAccountStoresProfileAndOpensMainScreen() throws Exception {
        login.findViewById(doPost.go.R.id.login).performClick();
        ShadowActivity.IntentForResult picker = Phone.started(login);
        // The picker is expected to be started for a result under request code 123.
        assertEquals(123, picker.requestCode);
        shadowOf(login).receiveResult(picker.intent, Activity.RESULT_OK, pickedAccount("meera@mail.example"));

        Intent next = Phone.nextScreen(login);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The flags are compared exactly, so any flag other than FLAG_ACTIVITY_CLEAR_TOP fails the
        // check.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, next.getFlags());
        // The main screen is opened before the checks below, which read what sign-in stored.
        Phone.open(MainActivity.class, next);
        assertEquals("meera@mail.example", StartTest.prefs().getString("email1", null));
        assertEquals("Meera", StartTest.prefs().getString("name1", null));
        assertEquals("http://media.example/meera.png", StartTest.prefs().getString("photo1", null));
        JSONObject user = server.find("users", "email", "meera@mail.example");
        assertEquals("Meera", user.getString("name"));
        assertTrue(server.askedOverTls.contains("adduser.php"));
        assertFalse(DialogHelper.dialog.isShowing());
        // No signed-in account is expected to remain on the device after the flow.
        assertNull(GoogleSignIn.getLastSignedInAccount(login));
    }

    @Test
    public void aServerErrorClosesTheDialogTellsThePersonAndStaysOnLogin() {
        String addUserUrl = AppConfig.addUserUrl;
        // The static URL is pointed at a page expected to fail. finally puts the old value back,
        // so later tests see it even if this test fails.
        AppConfig.addUserUrl = "https://portal.example/allusers/missing.php?";
        try {
            login.findViewById(doPost.go.R.id.login).performClick();
            shadowOf(login).receiveResult(Phone.started(login).intent, Activity.RESULT_OK, pickedAccount("meera@mail.example"));
            // Waits for the progress dialog to close, which marks the end of the failed request.
            Phone.waitFor(() -> !DialogHelper.dialog.isShowing());
        } finally {
            AppConfig.addUserUrl = addUserUrl;
        }
        assertEquals(login.getString(doPost.go.R.string.server_time_out), ShadowToast.getTextOfLatestToast());
        assertNull(Phone.started(login));
        assertFalse(login.isFinishing());
    }

    @Test
    public void cancelledSignInStaysOnLogin() {
        login.findViewById(doPost.go.R.id.login).performClick();
        ShadowActivity.IntentForResult picker = Phone.started(login);
        shadowOf(login).receiveResult(picker.intent, Activity.RESULT_CANCELED, null);
        // Idling the looper runs any posted work before the checks that nothing happened.
        ShadowLooper.idleMainLooper();

        assertNull(Phone.started(login));
        assertFalse(login.isFinishing());
        assertNull(StartTest.prefs().getString("email1", null));
    }

    @Test
    public void cachedAccountSignsInWithoutPicker() throws Exception {
        // With an account cached, the tap is expected to skip the picker altogether. The server
        // row then gets the display name from the cached extras.
        GoogleSignIn.cacheAccount(login, pickedAccount("ravi@mail.example"));
        login.findViewById(doPost.go.R.id.login).performClick();

        assertNull(Phone.started(login));
        assertEquals(MainActivity.class.getName(), Phone.nextScreen(login).getComponent().getClassName());
        assertEquals("ravi@mail.example", StartTest.prefs().getString("email1", null));
        assertEquals("Meera", server.find("users", "email", "ravi@mail.example").getString("name"));
    }
}
