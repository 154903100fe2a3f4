package com.solnedor.videos.Util;

import android.app.Activity;
import android.app.AlertDialog;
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
import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.solnedor.videos.Activity.AppConfig;

import java.util.List;
import java.util.Locale;

import app.database.FavoriteStore;
import app.listener.ActionListener;
import app.listener.ItemClickListener;
import app.listener.ToggleListener;
import app.model.VideoItem;
import doPost.go.R;

/**
 * The app's shared state: the signed-in user's preferences, network checks, messages and the row taps
 * of the lists.
 */
public class AppState {

    /** Set when a screen opens Login for an action that needs a signed-in user. */
    public static boolean returnAfterLogin;
    public static String selectedTitle;

    /**
     * These name entries in the shared preferences file. Renaming a key loses whatever was saved
     * under the old name.
     */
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
        // One editor lasts for this object's life. Changes written through it take effect only
        // when a caller applies or commits them.
        editor = preferences.edit();
    }

    public AppState(Activity activity, ItemClickListener itemClickListener) {
        this(activity);
        this.itemClickListener = itemClickListener;
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service counts as no network.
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
        // Only the constructor taking an ItemClickListener sets it. Call this only on an AppState
        // built that way.
        itemClickListener.onItemClick(position, type, id);
    }

    public boolean darkTheme;

    /** The answer to the sponsored page's call permission request. */
    public static boolean callPermissionGranted;
    /** The screen's action that the ad gate hands on, and the listener told of fullscreen changes. */
    ActionListener adCallback;
    private ToggleListener toggleListener;

    public AppState(Activity activity, ActionListener adCallback, ToggleListener toggleListener) {
        this(activity);
        this.adCallback = adCallback;
        this.toggleListener = toggleListener;
    }

    /** A count as people read it: 950, 1.2K, 3.4M. */
    public String formatCount(double count) {
        // Below 1000 the fraction is dropped: 950.7 gives "950".
        if (count < 1000) {
            return String.valueOf((long) count);
        }
        // The power of 1000 below the count: 1,234 gives 1 and 3,400,000 gives 2.
        int exponent = (int) (Math.log(count) / Math.log(1000));
        // 1,234 / 1000 gives "1.2K". Locale.US keeps the decimal point a dot. "KMGTPE" covers
        // exponents 1 to 6, which is counts below 10^21.
        return String.format(Locale.US, "%.1f%c", count / Math.pow(1000, exponent), "KMGTPE".charAt(exponent - 1));
    }

    /**
     * The ad gate of a gated action: every ApiKeys.actionsPerAd-th action first shows an interstitial, whose
     * close (or failed load) hands the action on; the others go on at once.
     */
    public void gateAction(String action) {
        ApiKeys.actionCount++;
        if (ApiKeys.actionCount != ApiKeys.actionsPerAd) {
            // adCallback is set only by the three-argument constructor.
            adCallback.handleAction(action);
            return;
        }
        // Reset before the ad loads, so the count restarts whether or not the ad appears.
        ApiKeys.actionCount = 0;
        InterstitialAd interstitial = new InterstitialAd(context);
        String adUnitId = context.getString(R.string.google_interstitial);
        interstitial.setAdUnitId(adUnitId);
        interstitial.setAdListener(new AdMobListener(this, interstitial, ApiKeys.actionsPerAd, adUnitId, action));
        // The action is not handed on here. Only the listener hands it on, after the ad closes or
        // fails.
        interstitial.loadAd(new AdRequest.Builder().build());
    }

    public void addToFavorites(FavoriteStore favorites, List<VideoItem> videos, int position) {
        favorites.addFavorite(videos.get(position));
    }

    public void setFullscreen(boolean fullscreen) {
        // toggleListener is set only by the three-argument constructor.
        toggleListener.postToggleEvent(fullscreen);
    }

    /** An alert with the message and an OK button that closes it. */
    public void showAlert(String message) {
        new AlertDialog.Builder(context).setMessage(message)
                .setPositiveButton(android.R.string.ok, new DismissDialogListener(this)).show();
    }

    /** A call of the JSON API: the signed request naming its method; the caller adds the call's fields. */
    public static JsonObject apiRequest(String methodName) {
        // The signer's fields, as Gson serializes them, start every call. A signer field named
        // method_name would be replaced by addProperty.
        JsonObject request = (JsonObject) new Gson().toJsonTree(new RequestSigner());
        request.addProperty("method_name", methodName);
        return request;
    }

    /** Posts a JSON API call to ApiKeys.apiUrl as its one form field "data", the base64 of the JSON. */
    public static void postApi(JsonObject request, AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        // The whole JSON text is encoded as one value, not field by field.
        params.put("data", RequestSigner.base64Encode(request.toString()));
        new AsyncHttpClient().post(ApiKeys.apiUrl, params, handler);
    }

    /** Gives a screen's status bar the app's dark colour. */
    public static void setupWindow(Window window, Activity activity) {
        // Window.setStatusBarColor exists from API 21 on.
        window.setStatusBarColor(ContextCompat.getColor(activity, R.color.colorPrimaryDark));
    }

    /** Puts the AdMob banner at the foot of a screen. */
    public void showBanner(LinearLayout layout) {
        AdView banner = new AdView(context);
        banner.setAdSize(AdSize.BANNER);
        banner.setAdUnitId(context.getString(R.string.google_banner));
        // The banner is added to the layout before its ad is requested.
        layout.addView(banner);
        banner.loadAd(new AdRequest.Builder().build());
    }

    /** The banner for a person who consented to personalised ads: the ad network picks, not the app. */
    public void showPersonalizedBanner(LinearLayout layout) {
        // Same unit and request as showBanner.
        showBanner(layout);
    }
    /** The signed-in user's picture, "" or absent for none. */
    public final String prefUserImage = "user_image";
    /** Whether the app may write the phone's storage, as the share sheet last learned it. */
    public static boolean storagePermissionGranted;
    /** Set when a background download has ended. */
    public static boolean downloadFinished;

    /** The end of a rewarded ad, closed or failed to load: the ad's action goes on. */
    static void onRewardVideoDone(AppState host, String placementId) {
        // The placement id reaches handleAction in the place where gateAction passes the action
        // name.
        host.adCallback.handleAction(placementId);
    }
    /** Whether the app may read the phone's videos to upload one, as the upload screen last learned it. */
    public static boolean uploadAllowed;
}
