/*
 * Click handler for the Login screen that opens Register; Login is not finished, so it stays on
 * the back stack.
 */
package com.solnedor.videos.Activity;

import android.content.Intent;
import android.view.View;

class LoginRegisterClickListener implements View.OnClickListener {
    final Login activity;

    LoginRegisterClickListener(Login activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, Register.class));
    }
}
