/*
 * Handles the async-http reply to the ContactUs form. The body is parsed as a JSON object, and its
 * array under ApiKeys.arrayName holds entries with msg and success fields. Each entry's msg is
 * shown as a toast, and a success value of "1" also clears the name, email and message inputs. The
 * ContactUs progress dialog is closed on network failure, after parsing, and on a parse error; a
 * parse error also shows the failed-try-again message.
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

class ContactUsSubmitHandler extends AsyncHttpResponseHandler {

    private final ContactUs contactUs;

    ContactUsSubmitHandler(ContactUs contactUs) {
        this.contactUs = contactUs;
    }

    @Override
    public void onFailure(int statusCode,
                          Header[] headers,
                          byte[] body,
                          Throwable e) {

        // A network failure only closes the dialog: no message is shown and the form keeps its
        // input.
        contactUs.progressDialog.dismiss();

    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] body) {

        Log.d("Response", new String(body));
        String response = new String(body);
        String isSuccessStatus, message;
        JSONArray entries;

        try {
            JSONObject reply = new JSONObject(response);
            entries = reply.getJSONArray(ApiKeys.arrayName);

            for (int k = 0; k < entries.length(); k++) {
                JSONObject entry = entries.getJSONObject(k);
                message = entry.getString("msg");
                isSuccessStatus = entry.getString("success");
                // Only the exact string "1" counts as success; any other value shows the message
                // and leaves the inputs as typed.
                if (isSuccessStatus.equals("1")) {
                    contactUs.nameInput.setText("");
                    contactUs.emailInput.setText("");
                    contactUs.messageInput.setText("");
                    Toast.makeText(contactUs, message, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(contactUs, message, Toast.LENGTH_SHORT).show();
                }
            }

            // An empty array shows no toast and only closes the dialog.
            contactUs.progressDialog.dismiss();

        } catch (JSONException e) {

            e.printStackTrace();
            contactUs.progressDialog.dismiss();
            // A malformed body or a missing field lands here, so the user sees the generic failure
            // text instead of a server message.
            contactUs.alertHelper.showMessage(contactUs.getResources().getString(R.string.failed_try_again));

        }

    }
}
