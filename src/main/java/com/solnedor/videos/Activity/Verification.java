/*
 * Stores the code that arrived with the intent, then checks what the user types against it; a
 * match marks the user registered and opens the main screen. A countdown runs first, and after it
 * a new code can be asked for: sendCode posts the phone number and the code to the server.
 */
package com.solnedor.videos.Activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.solnedor.videos.Util.AppState;

import doPost.go.R;

/**
 * Asks for the one-time code sent at registration; a new one can be sent after the countdown.
 */
public class Verification extends Activity {

    AppState session;
    ProgressDialog progressDialog;

    TextView timerTextView;
    String resendText;
    View resendButton;
    View resendLayout;
    EditText codeInput;

    String enteredCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verification);
        session = new AppState(this);
        // commit writes synchronously, so the stored code is already in place before any check can
        // read it.
        session.editor.putString(session.codeKey, getIntent().getStringExtra("otp"));
        session.editor.commit();
        resendText = getString(R.string.resend_code_prompt);
        timerTextView = (TextView) findViewById(R.id.textView_timer_verification);
        codeInput = (EditText) findViewById(R.id.editText_code_verification);
        resendButton = findViewById(R.id.button_resend_verification);
        resendLayout = findViewById(R.id.layout_resend_verification);
        findViewById(R.id.button_submit_verification).setOnClickListener(new SubmitCodeClickListener(this));
        resendButton.setOnClickListener(new VerificationCodeClickListener(this));
        findViewById(R.id.button_register_verification).setOnClickListener(new RegisterRedirectClickListener(this));
        // 90000 ms is 90 seconds, counted down in ticks of one second.
        startCountdown(90000);
    }

    void startCountdown(long millis) {
        new ResendOtpTimer(this, millis, 1000).start();
    }

    /**
     * Compares the typed code with the newest one stored.
     */
    void verifyCode() {
        // The stored code may have been replaced since onCreate. If no code is stored, the
        // comparison fails.
        if (enteredCode.equals(session.preferences.getString(session.codeKey, null))) {
            // The registered flag is saved with commit before this screen leaves, and finish takes
            // this screen off the back stack.
            session.editor.putBoolean(session.registeredKey, true);
            session.editor.commit();
            startActivity(new Intent(this, MainActivity.class));
            finish();
        } else {
            session.showMessage(getString(R.string.wrong_code));
        }
    }

    void sendCode(String phone, String code) {
        // The dialog blocks the screen while the post is in flight.
        progressDialog = ProgressDialog.show(this, null, getString(R.string.please_wait));
        RequestParams params = new RequestParams();
        params.put("phone", phone);
        params.put("code", code);
        new AsyncHttpClient().post(AppConfig.sendCodeUrl, params, new VerificationResponseHandler(this));
    }
}
