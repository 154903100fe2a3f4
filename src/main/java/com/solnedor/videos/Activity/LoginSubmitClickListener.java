/*
 * Submits the login form: it copies the typed email and password into the Login screen, drops
 * focus and hides the keyboard for both fields, then starts the login attempt with the remember-me
 * checkbox.
 */
package com.solnedor.videos.Activity;

import android.view.View;

import cn.refactor.library.SmoothCheckBox;

class LoginSubmitClickListener implements View.OnClickListener {
    final Login login;
    final SmoothCheckBox checkBox;

    LoginSubmitClickListener(Login login, SmoothCheckBox smoothCheckBox) {
        this.login = login;
        this.checkBox = smoothCheckBox;
    }

    public void onClick(View view) {
        this.login.email = this.login.emailField.getText().toString();
        this.login.password = this.login.passwordField.getText().toString();
        this.login.emailField.clearFocus();
        this.login.passwordField.clearFocus();
        this.login.inputMethodManager.hideSoftInputFromWindow(this.login.emailField.getWindowToken(), 0);
        this.login.inputMethodManager.hideSoftInputFromWindow(this.login.passwordField.getWindowToken(), 0);
        // This runs last so that attemptLogin sees the email and password values stored just
        // above.
        this.login.attemptLogin(this.checkBox);
    }
}
