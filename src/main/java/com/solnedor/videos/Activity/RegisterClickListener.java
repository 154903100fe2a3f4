/*
 * Copies the five registration fields' text into Register's name, email, password, phoneNo and
 * reference, then calls submitRegistration. The copy comes first so those fields hold this tap's
 * input when submission starts.
 */
package com.solnedor.videos.Activity;

import android.view.View;

class RegisterClickListener implements View.OnClickListener {
	final Register register;

	RegisterClickListener(Register register) {
		this.register = register;
	}

	@Override
	public void onClick(View v) {
		register.name = register.editTextName.getText().toString();
		register.email = register.editTextEmail.getText().toString();
		register.password = register.editTextPassword.getText().toString();
		register.phoneNo = register.editTextPhone.getText().toString();
		register.reference = register.editTextReference.getText().toString();
		register.submitRegistration();
	}
}
