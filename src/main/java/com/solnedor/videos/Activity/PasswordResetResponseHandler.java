/*
 * Handles the reply to Login's password-reset request. The body is parsed as a JSON object whose
 * array under ApiKeys.arrayName holds entries with msg and success fields, and each msg is shown
 * as a toast. An HTTP failure or bad JSON shows a retry message instead. Every path dismisses
 * Login's progress dialog.
 */
package com.solnedor.videos.Activity;

import android.util.Log;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import doPost.go.R;

import com.solnedor.videos.Util.ApiKeys;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class PasswordResetResponseHandler extends AsyncHttpResponseHandler {
	final Login login;

	PasswordResetResponseHandler(Login login) {
		this.login = login;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] response, Throwable throwable) {

		login.progressDialog.dismiss();
		login.util.showMessage(login.getResources().getString(R.string.failed_try_again));
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] response) {

		Log.d("Response", new String(response));
		String res = new String(response);
		JSONObject json;

		try {
			json = new JSONObject(res);
			JSONArray jsonArray = json.getJSONArray(ApiKeys.arrayName);
			for (int i = 0; i < jsonArray.length(); i++) {
				json = jsonArray.getJSONObject(i);
				String message = json.getString("msg");
				// Both branches show the same toast, so an accepted reset and a rejected one reach
				// the user only through the server's msg text.
				if (json.getString("success").equals("1")) {
					Toast.makeText(login, message, Toast.LENGTH_SHORT).show();
				}
				else {
					Toast.makeText(login, message, Toast.LENGTH_SHORT).show();
				}
			}
			// Reached only if every entry parsed; a missing msg or success key throws and is
			// handled in the catch instead.
			login.progressDialog.dismiss();
		} catch (JSONException e) {
			e.printStackTrace();
			login.progressDialog.dismiss();
			login.util.showMessage(login.getResources().getString(R.string.failed_try_again));
		}

	}
}
