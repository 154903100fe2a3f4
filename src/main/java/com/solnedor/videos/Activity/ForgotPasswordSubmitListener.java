/*
 * Handles the submit tap in the forgot-password dialog. It checks the typed email with
 * Login.isValidEmail and marks the field when the check fails. Otherwise it asks Login to request
 * a reset if the network is up, or shows a connectivity toast if it is not.
 */
package com.solnedor.videos.Activity;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.solnedor.videos.Util.AppState;

import doPost.go.R;

class ForgotPasswordSubmitListener implements View.OnClickListener {
	final EditText emailText;
	final Dialog dialog;
	final ForgotPasswordClickListener clickListener;

	ForgotPasswordSubmitListener(ForgotPasswordClickListener clickListener, EditText emailText, Dialog dialog) {
		this.clickListener = clickListener;
		this.emailText = emailText;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		String email = emailText.getText().toString();
		// Clears any earlier error so only the current attempt's result shows.
		emailText.setError(null);
		if (!clickListener.login.isValidEmail(email) || email.isEmpty()) {
			emailText.requestFocus();
			emailText.setError(clickListener.login.getResources().getString(R.string.please_enter_email));
		} else {
			if (AppState.isNetworkAvailable(clickListener.login)) {
				clickListener.login.requestPasswordReset(email);
			} else {
				Toast.makeText(clickListener.login, clickListener.login.getResources().getString(R.string.internet_connection), Toast.LENGTH_SHORT).show();
			}
			// The dialog closes after any valid email, whether or not a request was sent; invalid
			// input keeps it open for correction.
			dialog.dismiss();
		}

	}
}
