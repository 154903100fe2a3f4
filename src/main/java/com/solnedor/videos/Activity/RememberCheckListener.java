/*
 * Saves or clears the remember-me choice when the login checkbox changes: when checked it stores
 * the current email, the password and a true flag in shared preferences; when unchecked it only
 * sets the flag to false and leaves the stored email and password.
 */
package com.solnedor.videos.Activity;

import android.util.Log;

import cn.refactor.library.SmoothCheckBox;

class RememberCheckListener implements SmoothCheckBox.OnCheckedChangeListener {
    final Login activity;

    RememberCheckListener(Login login) {
        this.activity = login;
    }

    public void onCheckedChanged(SmoothCheckBox smoothCheckBox, boolean checked) {
        Log.d("SmoothCheckBox", String.valueOf(checked));
        if (checked) {
            Login.prefsEditor.putString("pref_email", this.activity.emailField.getText().toString());
            Login.prefsEditor.putString("pref_password", this.activity.passwordField.getText().toString());
            Login.prefsEditor.putBoolean("pref_check", true);
            Login.prefsEditor.commit();
            return;
        }
        Login.prefsEditor.putBoolean("pref_check", false);
        Login.prefsEditor.commit();
    }
}
