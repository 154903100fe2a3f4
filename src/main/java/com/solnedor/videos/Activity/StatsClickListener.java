/*
 * On click, has specialclick show its nag dialog for a statistics page, passing the stored
 * 'proid', or '0' when none is saved.
 */
package com.solnedor.videos.Activity;

import android.view.View;

class StatsClickListener implements View.OnClickListener {
    final specialclick activity;

    StatsClickListener(specialclick activity) {
        this.activity = activity;
    }

    @Override
    public void onClick( View view) {
        activity.showNagDialog("http://appserver.example/AdminStatus/statstics.php?id="+activity.prefs.getString("proid", "0"));
    }
}
