package com.solnedor.videos.Activity;

import android.content.Intent;
import android.view.View;

import com.solnedor.videos.Util.AppState;

class LoginContinueClickListener implements View.OnClickListener {
    final Login activity;

    LoginContinueClickListener(Login activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // When login was opened from another screen, clears the flag and returns to it instead of
        // opening MainActivity again.
        if (AppState.returnAfterLogin) {
            AppState.returnAfterLogin = false;
            activity.onBackPressed();
        } else {
            activity.startActivity(new Intent(activity, MainActivity.class));
            activity.finish();
        }
    }
}
