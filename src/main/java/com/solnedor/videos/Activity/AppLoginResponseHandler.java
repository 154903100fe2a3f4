/*
 * Handles the login reply for Login: the progress dialog is dismissed on every outcome, and a
 * reply entry with success "1" saves the session to preferences and replaces Login with
 * MainActivity.
 */
package com.solnedor.videos.Activity;

import android.content.Intent;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.solnedor.videos.Util.ApiKeys;

import cz.msebera.android.httpclient.Header;

import doPost.go.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The login reply: a good login stores the logged-in flag, user id, name and email and opens MainActivity;
 * otherwise the server's message is shown and Login stays.
 */
class AppLoginResponseHandler extends AsyncHttpResponseHandler {
    final Login login;

    AppLoginResponseHandler(Login login) {
        this.login = login;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] response, Throwable throwable) {
        login.util.showMessage(login.getResources().getString(R.string.server_time_out));
        login.progressDialog.dismiss();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] response) {
        // Dismissed before parsing, so the dialog closes even when the body is not valid JSON.
        login.progressDialog.dismiss();
        try {
            JSONArray jsonArray = new JSONObject(new String(response)).getJSONArray(ApiKeys.arrayName);
            // Every entry in the array is toasted with its msg, not just the first.
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject entry = jsonArray.getJSONObject(i);
                Toast.makeText(login, entry.getString("msg"), Toast.LENGTH_SHORT).show();
                if (entry.getString("success").equals("1")) {
                    login.util.editor.putBoolean(login.util.prefLoggedIn, true);
                    login.util.editor.putString(login.util.prefUserId, entry.getString("user_id"));
                    login.util.editor.putString(login.util.prefName, entry.getString("name"));
                    // The email saved is the one the user typed into Login, not a value from the
                    // reply.
                    login.util.editor.putString(login.util.prefEmail, login.email);
                    // commit writes synchronously, so the session is stored before MainActivity
                    // starts.
                    login.util.editor.commit();
                    login.startActivity(new Intent(login, MainActivity.class));
                    // finish removes Login from the back stack, so back from MainActivity does not
                    // return to the login form.
                    login.finish();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            login.util.showMessage(login.getResources().getString(R.string.failed_try_again));
        }
    }
}
