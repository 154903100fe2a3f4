/*
 * Handles the server reply to a registration request sent by Register, together with the otp that
 * request used. A success entry saves the login flag and profile to shared preferences, clears the
 * form and opens Verification with the details and the otp. A failure entry shows the server's
 * msg. An HTTP failure shows a timeout message, and unparsable JSON sends the user back to
 * SplashLauncherActivity.
 */
package com.solnedor.videos.Activity;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import doPost.go.R;

import com.solnedor.videos.Util.ApiKeys;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class RegisterResponseHandler extends AsyncHttpResponseHandler {
	/**
	 * Passed to Verification unchanged as the otp extra.
	 */
	final String otp;
	final Register register;

	RegisterResponseHandler(Register register, String otp) {
		this.register = register;
		this.otp = otp;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] response, Throwable throwable) {
		register.util.showMessage(register.getResources().getString(R.string.server_time_out));
		register.progressDialog.dismiss();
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
				if (json.getString("success").equals("1")) {
					Toast.makeText(register, message, Toast.LENGTH_SHORT).show();
					// Logged-in is set to true here, before verification; LogoutClickListener
					// writes the same key back to false.
					register.util.editor.putBoolean(register.util.prefLoggedIn, true);
					register.util.editor.putString(register.util.prefName, register.name);
					register.util.editor.putString(register.util.prefEmail, register.email);
					register.util.editor.putString(register.util.prefPassword, register.password);
					register.util.editor.putString(register.util.prefPhoneNo, register.phoneNo);
					register.util.editor.putString(register.util.prefReference, register.reference);
					register.util.editor.commit();
					// Clearing the views is safe here because Register's copied fields still hold
					// the input used by the Intent below.
					register.editTextName.setText("");
					register.editTextEmail.setText("");
					register.editTextPassword.setText("");
					register.editTextPhone.setText("");
					register.editTextReference.setText("");

					register.startActivity(new Intent(register, Verification.class).putExtra("name", register.name).putExtra("email", register.email).putExtra("password", register.password).putExtra("phoneNo", register.phoneNo).putExtra("otp", otp).putExtra("reference", register.reference));
					// finishAffinity closes every activity in this task, so pressing back in
					// Verification does not return to the registration form.
					register.finishAffinity();
				}
				else {
					register.util.showMessage(message);
				}
			}
			// Runs after the loop even when Verification was started, dismissing the dialog before
			// this activity is torn down.
			register.progressDialog.dismiss();
		} catch (JSONException e) {
			e.printStackTrace();
			register.progressDialog.dismiss();
			// Finishes first and then starts the splash screen, so the app restarts from its entry
			// flow after an unreadable reply.
			register.finish();
			register.startActivity(new Intent(register, SplashLauncherActivity.class));
		}

	}
}
