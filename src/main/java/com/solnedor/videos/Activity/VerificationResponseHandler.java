/*
 * Handles the response to a Verification request: a failure shows the server time-out message, and
 * a success parses a JSON object, toasts the msg of each element in the array under
 * ApiKeys.arrayName and dismisses the progress dialog.
 */
package com.solnedor.videos.Activity;

import android.util.Log;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.solnedor.videos.Util.ApiKeys;

import cz.msebera.android.httpclient.Header;

import doPost.go.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class VerificationResponseHandler extends AsyncHttpResponseHandler {
    final Verification verification;

    VerificationResponseHandler(Verification verification) {
        this.verification = verification;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        verification.session.showMessage(verification.getResources().getString(R.string.server_time_out));
        verification.progressDialog.dismiss();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        Log.d("Response", new String(responseBody));
        // new String(byte[]) decodes with the platform default charset.
        String result = new String(responseBody);
        try {

            JSONObject json = new JSONObject(result);

            // A missing key or a non-array value throws JSONException and lands in the catch
            // block.
            JSONArray array = json.getJSONArray(ApiKeys.arrayName);
            for (int i = 0; i < array.length(); i++) {

                JSONObject object = array.getJSONObject(i);

                String msg = object.getString("msg");
                String success = object.getString("success");

                // Each element yields its own toast, so an array of three shows three messages in
                // turn.
                if (success.equals("1")) {
                    Toast.makeText(verification, msg, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(verification, msg, Toast.LENGTH_SHORT).show();
                }
            }
            // An empty array reaches here with no toast, only the dismissal.
            verification.progressDialog.dismiss();
        } catch (JSONException e) {
            e.printStackTrace();
            // The dialog is dismissed here too so a malformed body does not leave it showing.
            verification.progressDialog.dismiss();
            verification.session.showMessage(verification.getResources().getString(R.string.failed_try_again));
        }
    }
}
