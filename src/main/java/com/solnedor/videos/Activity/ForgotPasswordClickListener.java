/*
 * Opens the forgot-password dialog from the Login screen. The dialog has no title, spans the full
 * width and holds an email field and a submit button. The button's ForgotPasswordSubmitListener
 * receives the field and the dialog so it can validate the email and close the dialog.
 */
package com.solnedor.videos.Activity;

import android.app.ActionBar;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import doPost.go.R;

class ForgotPasswordClickListener implements View.OnClickListener {
	final Login login;

	ForgotPasswordClickListener(Login login) {
		this.login = login;
	}

	@Override
	public void onClick(View v) {
		Dialog dialog = new Dialog(login);
		// Must come before setContentView, because Android rejects window feature requests once
		// content has been added.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialogbox_forgetpassword);
		dialog.getWindow().setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
		final EditText emailText = dialog.findViewById(R.id.editText_forget_password);
		Button submitButton = dialog.findViewById(R.id.button_forgetPassword);
		submitButton.setOnClickListener(new ForgotPasswordSubmitListener(ForgotPasswordClickListener.this, emailText, dialog));
		dialog.show();
	}
}
