/*
 * Opens the special screen with 6 stored under the "id" preference key. The old value is removed
 * and saved, then the new one is put and saved; commit blocks until it is written, so it is stored
 * before the screen launches.
 */
package com.solnedor.videos.Activity;

import android.content.Intent;
import android.view.View;

class SpecialStartAppRewardedClickListener implements View.OnClickListener {
    final specialclick activity;

    SpecialStartAppRewardedClickListener(specialclick specialClickActivity) {
        this.activity = specialClickActivity;
    }

    public void onClick(View view) {
        Intent intent = new Intent(this.activity.getApplicationContext(), special.class);
        this.activity.prefsEditor.remove("id");
        this.activity.prefsEditor.apply();
        this.activity.prefsEditor.commit();
        this.activity.prefsEditor.putInt("id", 6);
        this.activity.prefsEditor.apply();
        this.activity.prefsEditor.commit();
        this.activity.startActivity(intent);
    }
}
