/*
 * Builds the email login screen and sends its two requests, login and password reset, to the
 * server with AsyncHttpClient. onCreate refills the fields from saved preferences when remember me
 * was stored as on, then gives each button its own listener class, and those listeners call back
 * into this activity. Both attemptLogin and requestPasswordReset open a wait dialog in
 * progressDialog before posting, and their response handlers receive this activity.
 */
package com.solnedor.videos.Activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Patterns;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.solnedor.videos.Util.AppState;

import cn.refactor.library.SmoothCheckBox;

import doPost.go.R;

/**
 * Email and password login: remember me, forgot password, continue without login and register.
 */
public class Login extends Activity {

    /**
     * Static, so it holds the editor of the most recently created Login; onCreate sets it and
     * attemptLogin writes through it.
     */
    static SharedPreferences.Editor prefsEditor;

    AppState util;
    ProgressDialog progressDialog;
    InputMethodManager inputMethodManager;

    EditText emailField;
    EditText passwordField;

    String email;
    String password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        util = new AppState(this);
        prefsEditor = util.editor;
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        emailField = (EditText) findViewById(R.id.editText_email_login);
        passwordField = (EditText) findViewById(R.id.editText_password_login);
        SmoothCheckBox checkBox = (SmoothCheckBox) findViewById(R.id.checkbox_login);
        // The saved email and password are put back, and the box checked, only when pref_check was
        // stored as true; with nothing stored the defaults leave both fields empty and the box
        // unchecked.
        if (util.preferences.getBoolean("pref_check", false)) {
            emailField.setText(util.preferences.getString("pref_email", ""));
            passwordField.setText(util.preferences.getString("pref_password", ""));
            checkBox.setChecked(true);
        }
        checkBox.setOnCheckedChangeListener(new RememberCheckListener(this));
        findViewById(R.id.button_login).setOnClickListener(new LoginSubmitClickListener(this, checkBox));
        findViewById(R.id.textView_forget_password_login).setOnClickListener(new ForgotPasswordClickListener(this));
        findViewById(R.id.button_skip_login).setOnClickListener(new LoginContinueClickListener(this));
        findViewById(R.id.button_register_login).setOnClickListener(new LoginRegisterClickListener(this));
    }

    /**
     * Matches the platform's email pattern against the whole string, so an empty string fails, and
     * a null argument would throw.
     */
    boolean isValidEmail(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Sends the typed email and password; with remember me checked they are the ones kept.
     */
    void attemptLogin(SmoothCheckBox checkBox) {
        // This reads the email and password fields rather than the EditTexts, so they must be set
        // before this call; when the box is unchecked nothing is written and any earlier saved
        // values stay.
        if (checkBox.isChecked()) {
            prefsEditor.putString("pref_email", email);
            prefsEditor.putString("pref_password", password);
            prefsEditor.commit();
        }
        progressDialog = ProgressDialog.show(this, null, getString(R.string.please_wait));
        RequestParams params = new RequestParams();
        params.put("email", email);
        params.put("password", password);
        new AsyncHttpClient().post(AppConfig.appLoginUrl, params, new AppLoginResponseHandler(this));
    }

    /**
     * Posts only the email it is given, not the field's text, to the reset address.
     */
    void requestPasswordReset(String email) {
        progressDialog = ProgressDialog.show(this, null, getString(R.string.please_wait));
        RequestParams params = new RequestParams();
        params.put("email", email);
        new AsyncHttpClient().post(AppConfig.resetPasswordUrl, params, new PasswordResetResponseHandler(this));
    }
}
