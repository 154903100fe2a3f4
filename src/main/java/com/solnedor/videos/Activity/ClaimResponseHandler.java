/*
 * Each entry's msg is shown as a toast. An entry with success "1" also posts an empty Summary and
 * backs out of the claim screen. The progress dialog is closed on failure, after all entries are
 * handled, or when parsing fails; in that last case an alert asks the user to try again.
 */
package com.solnedor.videos.Activity;

import android.util.Log;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import com.solnedor.videos.Util.ApiKeys;
import com.solnedor.videos.Util.EventBusHolder;
import com.solnedor.videos.Util.Summary;

import doPost.go.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the reward claim response: a JSON object whose ApiKeys.arrayName holds entries with
 * msg and success.
 */
class ClaimResponseHandler extends AsyncHttpResponseHandler {
    final RewardPointClaim claim;

    ClaimResponseHandler(RewardPointClaim claim) {
        this.claim = claim;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // A network or status failure only closes the dialog, and no message is shown.
        claim.progressDialog.dismiss();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] response) {
        Log.d("Response", new String(response));
        String res = new String(response);
        try {
            JSONObject reply = new JSONObject(res);
            JSONArray entries = reply.getJSONArray(ApiKeys.arrayName);
            for (int i = 0; i < entries.length(); i++) {
                JSONObject jsonObject = entries.getJSONObject(i);
                String msg = jsonObject.getString("msg");
                // success is compared as the string "1", so any other value, including "0", only
                // shows the message.
                if(jsonObject.getString("success").equals("1")){
                    Toast.makeText(claim, msg, Toast.LENGTH_SHORT).show();
                    Summary summary = new Summary("");
                    // Posts on the shared default EventBus, so every subscriber registered for
                    // Summary events is notified.
                    EventBusHolder.getEventBus().post(summary);
                    claim.onBackPressed();

                }else{
                    Toast.makeText(claim, msg, Toast.LENGTH_SHORT).show();
                }
            }
            claim.progressDialog.dismiss();
        } catch (JSONException e) {
            e.printStackTrace();
            claim.progressDialog.dismiss();
            claim.alertHelper.showMessage(claim.getResources().getString(R.string.failed_try_again));
        }

    }
}
