/*
 * Shows the contact form, posts its three fields as form parameters to AppConfig.contactUrl
 * through an AsyncHttpClient, and loads a Facebook banner into the layout's banner container.
 * onCreate wires the send button to ContactUsSendClickListener, which calls sendMessage;
 * ContactUsSubmitHandler is handed the activity itself to act on the reply.
 */
package com.solnedor.videos.Activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.solnedor.videos.Util.AppState;

import doPost.go.R;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

/**
 * The contact form: name, email and message go to the server, whose answer ContactUsSubmitHandler
 * shows. A Facebook banner sits under the form.
 */
public class ContactUs extends AppCompatActivity {
    ProgressDialog progressDialog;
    EditText nameInput;
    EditText emailInput;
    EditText messageInput;
    AppState alertHelper;
    AdView adView;

    @Override
    protected void attachBaseContext(Context base) {
        // Wraps the base context with ViewPump so its view-inflation interceptors apply to this
        // screen's layout.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(base));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);
        AppState.setupWindow(getWindow(), this);
        alertHelper = new AppState(this);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_contact_us);
        toolbar.setTitle(getResources().getString(R.string.contact_us));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        nameInput = (EditText) findViewById(R.id.editText_name_contact_us);
        emailInput = (EditText) findViewById(R.id.editText_email_contact_us);
        messageInput = (EditText) findViewById(R.id.editText_message_contact_us);
        // Created once and reused for every send; sendMessage shows it before the request starts.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.please_wait));
        findViewById(R.id.button_submit_contact_us).setOnClickListener(new ContactUsSendClickListener(this));
        // Uses the application context rather than the activity, with a 50-dp-high banner size.
        adView = new AdView(getApplicationContext(), getString(R.string.banner_home_footerfb), AdSize.BANNER_HEIGHT_50);
        ((LinearLayout) findViewById(R.id.banner_container)).addView(adView);
        adView.setAdListener(new ContactUsAdListener(this));
        adView.loadAd();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Treats the toolbar's up arrow like the back button and reports the event as handled.
        onBackPressed();
        return true;
    }

    /** Posts the form; the server checks that no field is empty. */
    void sendMessage() {
        progressDialog.show();
        // Reads the fields at send time, so whatever is in the boxes when the button is tapped is
        // what goes out, including empty text.
        RequestParams params = new RequestParams();
        params.put("name", nameInput.getText().toString());
        params.put("email", emailInput.getText().toString());
        params.put("message", messageInput.getText().toString());
        // A new client per send; the reply arrives asynchronously in ContactUsSubmitHandler, given
        // this activity.
        new AsyncHttpClient().post(AppConfig.contactUrl, params, new ContactUsSubmitHandler(this));
    }
}
