package com.solnedor.videos.Util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import com.solnedor.videos.Activity.AppConfig;

import app.listener.ItemClickListener;
import doPost.go.R;

/**
 * The app's shared state: the signed-in user's preferences, network checks, messages and the row taps
 * of the lists.
 */
public class AppState {

    /** Set when a screen opens Login for an action that needs a signed-in user. */
    public static boolean loggedIn;
    public static String selectedTitle;

    public final String prefLoggedIn = "islogin";
    public final String prefUserId = "user_id";
    public final String prefName = "name";
    public final String prefEmail = "email";
    public final String prefPassword = "password";
    public final String prefPhoneNo = "phone";
    public final String prefReference = "reference";
    public final String codeKey = "otp";
    public final String registeredKey = "registered";

    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;
    public boolean consentPersonalized;

    private final Context context;
    private ItemClickListener itemClickListener;

    public AppState(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences(AppConfig.sharedPrefsName, Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    public AppState(Activity activity, ItemClickListener itemClickListener) {
        this(activity);
        this.itemClickListener = itemClickListener;
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public void showMessage(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public int getScreenWidth() {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** Hands a row tap on to the list's listener. */
    public void onItemClick(int position, String type, String id) {
        itemClickListener.onItemClick(position, type, id);
    }

    /** Gives a screen's status bar the app's dark colour. */
    public static void setupWindow(Window window, Activity activity) {
        window.setStatusBarColor(ContextCompat.getColor(activity, R.color.colorPrimaryDark));
    }

    /** Puts the AdMob banner at the foot of a screen. */
    public void showContent(LinearLayout layout) {
        AdView banner = new AdView(context);
        banner.setAdSize(AdSize.BANNER);
        banner.setAdUnitId(context.getString(R.string.google_banner));
        layout.addView(banner);
        banner.loadAd(new AdRequest.Builder().build());
    }

    /** The banner for a person who consented to personalised ads: the ad network picks, not the app. */
    public void showAltContent(LinearLayout layout) {
        showContent(layout);
    }
}
