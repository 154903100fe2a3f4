/*
 * Drives the email account screens against the local server: Register then Verification, Login
 * with right and wrong passwords, the forgot-password dialog, remember-me, the register and skip
 * buttons, and logout. Small helpers type into fields by id and wait for the latest toast. Results
 * are checked in three places: the screen started next, the preferences read through
 * StartTest.prefs, and the server's tables or its askedOverTls list of endpoints reached over TLS.
 */
package com.solnedor.videos.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.solnedor.videos.Phone;
import com.solnedor.videos.Util.AppState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.TimeUnit;

import doPost.go.R;
import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class EmailAccountTest {

    private StandInServer server;

    /**
     * Only boots the server. No account is signed in, and each test opens its own screen with an
     * empty intent.
     */
    @Before
    public void boot() {
        server = Phone.boot();
    }

    private static EditText type(Activity screen, int id, String text) {
        EditText field = screen.findViewById(id);
        field.setText(text);
        return field;
    }

    /**
     * Returns as soon as any toast has been shown, so a toast from earlier in the same test would
     * satisfy it at once. The verification test resets the toasts first for that reason.
     */
    private static String toast() {
        Phone.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Opens Login, fills both fields and taps login, leaving the outcome to the caller's
     * assertions.
     */
    private Login loginWith(String email, String password) {
        Login login = Phone.open(Login.class, new Intent());
        type(login, R.id.editText_email_login, email);
        type(login, R.id.editText_password_login, password);
        login.findViewById(R.id.button_login).performClick();
        return login;
    }

    @Test
    public void registerThenTypeTheNewestCodeSentLandsVerified() throws Exception {
        Register register = Phone.open(Register.class, new Intent());
        type(register, R.id.editText_name_register, "Nina");
        type(register, R.id.editText_email_register, "nina@mail.example");
        type(register, R.id.editText_password_register, "nina-pass");
        type(register, R.id.editText_phone_register, "5550177");
        type(register, R.id.editText_reference_register, "ravi");
        register.findViewById(R.id.button_register).performClick();
        Intent next = Phone.nextScreen(register);
        assertEquals(Verification.class.getName(), next.getComponent().getClassName());
        // Registering is expected to create the user on the server before Verification is opened.
        assertEquals("Nina", server.find("users", "email", "nina@mail.example").getString("name"));

        Verification verification = Phone.open(Verification.class, next);
        // Advances the main looper by 90 seconds before resend is tapped. The toasts are then
        // reset so toast() waits for the resend's own message.
        ShadowLooper.idleMainLooper(90, TimeUnit.SECONDS);
        ShadowToast.reset();
        verification.findViewById(R.id.button_resend_verification).performClick();
        assertEquals("A code was sent to 5550177", toast());
        // The code typed is the one the server's codes table holds for this phone number.
        type(verification, R.id.editText_code_verification, server.find("codes", "phone", "5550177").getString("code"));
        verification.findViewById(R.id.button_submit_verification).performClick();
        assertEquals(MainActivity.class.getName(), Phone.started(verification).intent.getComponent().getClassName());
        // A correct code is expected to open MainActivity and set "registered".
        assertTrue(StartTest.prefs().getBoolean("registered", false));
        // The account details travel over TLS.
        assertTrue(server.askedOverTls.containsAll(List.of("register.php", "sendcode.php")));
    }

    @Test
    public void rightPasswordLogsInAndOpensMainScreen() {
        Login login = loginWith("ravi@mail.example", "ravi-pass");
        assertEquals(MainActivity.class.getName(), Phone.nextScreen(login).getComponent().getClassName());
        assertTrue(StartTest.prefs().getBoolean("islogin", false));
        // The server's user id is expected to be stored as the string "1".
        assertEquals("1", StartTest.prefs().getString("user_id", null));
        assertTrue(server.askedOverTls.contains("applogin.php"));
    }

    @Test
    public void wrongPasswordShowsServerMessageAndStays() {
        Login login = loginWith("ravi@mail.example", "guess");
        assertEquals("Wrong email or password", toast());
        // A null from Phone.started means no screen was started after the failed login.
        assertNull(Phone.started(login));
        assertFalse(StartTest.prefs().getBoolean("islogin", false));
    }

    @Test
    public void forgotPasswordChecksTheEmailThenShowsServerMessage() {
        Login login = Phone.open(Login.class, new Intent());
        login.findViewById(R.id.textView_forget_password_login).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText email = dialog.findViewById(R.id.editText_forget_password);
        // An address with no domain must put the please_enter_email error on the field. The second
        // try, with a full address, gets the server's message instead.
        email.setText("ravi@");
        dialog.findViewById(R.id.button_forgetPassword).performClick();
        assertEquals(login.getString(R.string.please_enter_email), email.getError().toString());

        email.setText("ravi@mail.example");
        dialog.findViewById(R.id.button_forgetPassword).performClick();
        assertEquals("A reset link was sent to ravi@mail.example", toast());
    }

    @Test
    public void rememberMeKeepsTheEmailAfterRestart() {
        Login login = Phone.open(Login.class, new Intent());
        type(login, R.id.editText_email_login, "ravi@mail.example");
        type(login, R.id.editText_password_login, "ravi-pass");
        // Only the checkbox is tapped, without logging in. A new Login is then expected to show
        // the typed email.
        login.findViewById(R.id.checkbox_login).performClick();

        Login again = Phone.open(Login.class, new Intent());
        assertEquals("ravi@mail.example", ((EditText) again.findViewById(R.id.editText_email_login)).getText().toString());
    }

    @Test
    public void registerOpensRegisterAndContinueReturnsToTheGatedScreen() {
        // The flag is set first so the test can see that skip clears it.
        AppState.returnAfterLogin = true;
        Login login = Phone.open(Login.class, new Intent());
        login.findViewById(R.id.button_register_login).performClick();
        assertEquals(Register.class.getName(), Phone.started(login).intent.getComponent().getClassName());
        login.findViewById(R.id.button_skip_login).performClick();
        assertTrue(login.isFinishing());
        assertFalse(AppState.returnAfterLogin);
    }

    @Test
    public void logoutClearsTheFlagAndOpensLogin() {
        // islogin is set to true first, so logout has a flag to clear.
        StartTest.prefs().edit().putBoolean("islogin", true).commit();
        Register register = Phone.open(Register.class, new Intent());
        register.findViewById(R.id.button_logout_register).performClick();
        assertEquals(Login.class.getName(), Phone.started(register).intent.getComponent().getClassName());
        assertFalse(StartTest.prefs().getBoolean("islogin", false));
    }
}
