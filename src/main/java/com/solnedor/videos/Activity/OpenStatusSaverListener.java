/*
 * Side-menu click handler: runs MainActivity.prepareNavigation, starts StatusSaver with type
 * "status", then closes the side menu after the launch.
 */
package com.solnedor.videos.Activity;

import android.content.Intent;
import android.view.View;

class OpenStatusSaverListener implements View.OnClickListener {

    private final MainActivity activity;

    OpenStatusSaverListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.prepareNavigation();
        activity.startActivity(new Intent(activity, StatusSaver.class).putExtra("type","status"));
        activity.sideMenu.close();
    }
}
