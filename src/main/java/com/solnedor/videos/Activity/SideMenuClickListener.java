package com.solnedor.videos.Activity;

import android.content.Intent;
import android.view.View;

import com.solnedor.videos.ads.AdsActivity;

import app.category.CategoryFragment3;
import doPost.go.R;

/**
 * The side menu's entries: the home list, the category picker, the email login and the bus
 * stand site.
 */
class SideMenuClickListener implements View.OnClickListener {
    final MainActivity activity;

    SideMenuClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.menu_home) {
            activity.prepareNavigation();
            activity.showHome();
        } else if (id == R.id.menu_category) {
            new CategoryFragment3().show(activity.getSupportFragmentManager(), activity.getString(R.string.selected_category));
        } else if (id == R.id.menu_login) {
            activity.startActivity(new Intent(activity, Login.class));
        } else if (id == R.id.menu_website) {
            new OpenUrlListener(activity).onResult(AppConfig.govBusUrl);
        } else if (id == R.id.menu_ad_console) {
            activity.startActivity(new Intent(activity, specialclick.class));
        } else if (id == R.id.menu_sponsored) {
            activity.startActivity(new Intent(activity, AdsActivity.class));
        }
        activity.sideMenu.close();
    }
}
