/*
 * Forwards a click on its view to Login1.startGoogleSignIn and passes nothing from the click.
 */
package com.solnedor.videos.Activity;

import android.view.View;

class LoginClickListener implements View.OnClickListener {
    final Login1 login;

    LoginClickListener(Login1 login) {
        this.login = login;
    }

    @Override
    public void onClick(View view) {
        login.startGoogleSignIn();
    }
}
