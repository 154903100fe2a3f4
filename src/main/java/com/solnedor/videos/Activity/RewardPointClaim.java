/*
 * Shows the point total passed in the intent and, when ClaimFocusClickListener calls submitClaim,
 * sends the claim through AppState's API helpers.
 */
package com.solnedor.videos.Activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonObject;
import com.solnedor.videos.Util.AppState;

import doPost.go.R;

/**
 * The claim screen (extras "total_point", "user_id"): claims the user's points, to be paid where the
 * user says; a claim the server takes closes the screen and reloads the reward screen.
 */
public class RewardPointClaim extends AppCompatActivity {
    EditText inputField;
    InputMethodManager inputMethodManager;
    ProgressDialog progressDialog;
    AppState alertHelper;
    String userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reward_point_claim);
        alertHelper = new AppState(this);
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // A missing extra comes back null; in the label below, string concatenation would then
        // show it as "null" before the point word.
        userId = getIntent().getStringExtra("user_id");
        ((TextView) findViewById(R.id.textView_point_claim)).setText(getIntent().getStringExtra("total_point") + " " + getString(R.string.point));
        inputField = (EditText) findViewById(R.id.editText_claim);
        // Built once here and only shown in submitClaim; ClaimResponseHandler receives this
        // activity to act on the result.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.please_wait));
        findViewById(R.id.button_claim).setOnClickListener(new ClaimFocusClickListener(this));
    }

    void submitClaim() {
        progressDialog.show();
        JsonObject request = AppState.apiRequest("user_redeem_request");
        request.addProperty("user_id", userId);
        // The payment detail is sent as typed with no check here, so an empty field goes out as an
        // empty string.
        request.addProperty("payment_detail", inputField.getText().toString());
        AppState.postApi(request, new ClaimResponseHandler(this));
    }
}
