/*
 * Routes each side menu click by view id: most entries start an activity, some show a fragment in
 * MainActivity's main frame through open, and a few go through MainActivity or another listener.
 * Fragment screens get their arguments in a Bundle and are put on the back stack, which
 * MainActivity's Back handling and prepareNavigation depend on. Whatever the entry, the drawer
 * closes after the click, including for an id with no branch.
 */
package com.solnedor.videos.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import java.io.Serializable;

import androidx.fragment.app.Fragment;
import com.solnedor.videos.ads.AdsActivity;

import app.category.CategoryFragment;
import app.category.CategoryPickerFragment;
import app.category.CategoryScreen;
import app.category.ProfileFragment;
import app.category.RewardPointFragment;
import app.database.FavoriteStore;
import doPost.go.R;

/**
 * The side menu's entries: the home list, the category picker, the email login, the bus
 * stand site, the info and web pages, and the uploads.
 */
class SideMenuClickListener implements View.OnClickListener {
    final MainActivity activity;

    SideMenuClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The back stack is cleared before home is shown.
        if (id == R.id.menu_home) {
            activity.prepareNavigation();
            activity.showHome();
        } else if (id == R.id.menu_category) {
            // Shown as a dialog over the current screen, with no title change and no back stack
            // entry from this code.
            new CategoryPickerFragment().show(activity.getSupportFragmentManager(), activity.getString(R.string.selected_category));
        } else if (id == R.id.menu_login) {
            activity.startActivity(new Intent(activity, Login.class));
        } else if (id == R.id.menu_website) {
            // Opens the bus site by handing its address to OpenUrlListener's onResult.
            new OpenUrlListener(activity).onResult(AppConfig.govBusUrl);
        } else if (id == R.id.menu_about) {
            activity.startActivity(new Intent(activity, AboutUs.class));
        } else if (id == R.id.menu_privacy) {
            activity.startActivity(new Intent(activity, PrivacyPolice.class));
        } else if (id == R.id.menu_contact) {
            activity.startActivity(new Intent(activity, ContactUs.class));
        } else if (id == R.id.menu_faq) {
            activity.startActivity(new Intent(activity, Faq.class));
        } else if (id == R.id.menu_payment) {
            activity.startActivity(new Intent(activity, Paymentschedule.class));
        } else if (id == R.id.menu_notifications) {
            activity.startActivity(new Intent(activity, website.class));
        } else if (id == R.id.menu_weekly) {
            // WeeklyFragment shows the stored "url": the weekly page.
            activity.prefsEditor.putString("url", AppConfig.weeklyUrl).commit();
            Bundle args = new Bundle();
            args.putString("type", "weekly");
            open(new WeeklyFragment(), args, R.string.weekly);
        } else if (id == R.id.menu_books) {
            activity.startActivity(new Intent(activity, booksList.class));
        } else if (id == R.id.menu_android_methods) {
            activity.startActivity(new Intent(activity, AndroidMethods.class));
        } else if (id == R.id.menu_ad_console) {
            activity.startActivity(new Intent(activity, specialclick.class));
        } else if (id == R.id.menu_sponsored) {
            activity.startActivity(new Intent(activity, AdsActivity.class));
        } else if (id == R.id.menu_profile) {
            Bundle args = new Bundle();
            args.putString("type", "user");
            // With no stored user id, the profile gets a null id.
            args.putString("id", activity.appState.preferences.getString(activity.appState.prefUserId, null));
            open(new ProfileFragment(), args, R.string.profile);
        } else if (id == R.id.menu_reward) {
            Bundle args = new Bundle();
            args.putString("payment_withdraw", "false");
            open(new RewardPointFragment(), args, R.string.reward_point);
        } else if (id == R.id.menu_category_videos) {
            open(new CategoryFragment(), null, R.string.category_videos);
        } else if (id == R.id.menu_favourites) {
            Bundle args = new Bundle();
            args.putString("type", "favorites");
            args.putString("typeLayout", "Portrait");
            // FavoriteStore's result is cast to Serializable, so the list it returns must be
            // serializable or the cast throws.
            args.putSerializable("array", (Serializable) new FavoriteStore(activity).getFavorites());
            open(new CategoryScreen(), args, R.string.favourites);
        } else if (id == R.id.menu_upload) {
            activity.startActivity(new Intent(activity, UploadActivity.class));
        } else if (id == R.id.menu_profile_picture) {
            activity.startActivity(new Intent(activity, addprofilepic.class));
        } else if (id == R.id.menu_add_post) {
            activity.startActivity(new Intent(activity, addchallan.class));
        }
        // Runs after every branch, so the drawer closes even when the click opened nothing.
        activity.sideMenu.close();
    }

    /** Shows the screen in the main frame under its title, Back returning to the one before. */
    private void open(Fragment screen, Bundle args, int title) {
        // args may be null, as it is for the category videos.
        screen.setArguments(args);
        MainActivity.toolbar.setTitle(title);
        // The title's string doubles as the fragment tag, and addToBackStack lets Back or
        // prepareNavigation remove this screen.
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.frameLayout_main, screen, activity.getString(title)).addToBackStack(null).commit();
    }
}
