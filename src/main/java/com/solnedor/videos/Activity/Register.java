/*
 * Collects the registration form and posts it, together with a freshly drawn one-time code, to the
 * register address. submitRegistration reads the String fields name to reference, so they must be
 * filled from the EditTexts before it runs, and RegisterResponseHandler receives this activity and
 * the same code that was sent.
 */
package com.solnedor.videos.Activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.EditText;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.solnedor.videos.Util.AppState;

import java.security.SecureRandom;

import doPost.go.R;

/**
 * Email registration: sends the form with a new one-time code, which Verification then asks for.
 */
public class Register extends Activity {

    AppState util;
    ProgressDialog progressDialog;

    EditText editTextName;
    EditText editTextEmail;
    EditText editTextPassword;
    EditText editTextPhone;
    EditText editTextReference;

    String name;
    String email;
    String password;
    String phoneNo;
    String reference;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        util = new AppState(this);
        editTextName = (EditText) findViewById(R.id.editText_name_register);
        editTextEmail = (EditText) findViewById(R.id.editText_email_register);
        editTextPassword = (EditText) findViewById(R.id.editText_password_register);
        editTextPhone = (EditText) findViewById(R.id.editText_phone_register);
        editTextReference = (EditText) findViewById(R.id.editText_reference_register);
        findViewById(R.id.button_register).setOnClickListener(new RegisterClickListener(this));
        findViewById(R.id.button_logout_register).setOnClickListener(new LogoutClickListener(this));
    }

    void submitRegistration() {
        // A four-digit code, as Verification makes on a resend.
        String otp = String.valueOf(1000 + new SecureRandom().nextInt(8999));
        progressDialog = ProgressDialog.show(this, null, getString(R.string.please_wait));
        RequestParams params = new RequestParams();
        params.put("name", name);
        params.put("email", email);
        params.put("password", password);
        params.put("phone", phoneNo);
        params.put("reference", reference);
        params.put("otp", otp);
        new AsyncHttpClient().post(AppConfig.registerUrl, params, new RegisterResponseHandler(this, otp));
    }
}
