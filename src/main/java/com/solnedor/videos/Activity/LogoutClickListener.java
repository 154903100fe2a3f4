/*
 * Logs the user out from Register: it clears the logged-in flag, commits it synchronously, opens
 * Login and finishes every activity in the task so back can't return.
 */
package com.solnedor.videos.Activity;

import android.content.Intent;
import android.view.View;

class LogoutClickListener implements View.OnClickListener {
	final Register register;

	LogoutClickListener(Register register) {
		this.register = register;
	}

	@Override
	public void onClick(View v) {
		register.util.editor.putBoolean(register.util.prefLoggedIn, false);
		register.util.editor.commit();
		register.startActivity(new Intent(register, Login.class));
		register.finishAffinity();
	}
}
