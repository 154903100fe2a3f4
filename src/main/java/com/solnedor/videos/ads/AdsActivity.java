/*
 * Shows a full-screen sponsored page. onCreate starts Unity Ads with a bottom banner and begins
 * loading a Facebook interstitial, which InterstitialListener shows as soon as it loads. It then
 * wires four text views to listeners in this package. Skip and close both move to MainActivity and
 * finish this screen, the WhatsApp view opens a wa.me link, and the call view passes a CALL_PHONE
 * permission check before dialing. The permission result goes into the static flag
 * AppState.callPermissionGranted, and the listeners reach back into this activity through
 * package-level members such as context and interstitialAd.
 */
package com.solnedor.videos.ads;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.solnedor.videos.Activity.AppConfig;
import com.solnedor.videos.Activity.DeviceUtils;
import com.solnedor.videos.Util.AppState;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.UnityBanners;
import com.unity3d.services.banners.view.BannerPosition;

import doPost.go.R;

public class AdsActivity extends AppCompatActivity {

    TextView whatsappButton;
    TextView closeButton;
    TextView callButton;
    TextView skipButton;

    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;
    int clickCount = 0;


    DeviceUtils helper = new DeviceUtils();
    /**
     * Request code sent by requestCallPermission and matched in onRequestPermissionsResult;
     * results that carry any other code are ignored.
     */
    final int permissionRequestCode = 101;


    /**
     * A field initializer runs during construction, so this holds the activity itself;
     * CallClickListener passes it to the permission check.
     */
    Context context = this;

    //facebook
    InterstitialAd interstitialAd;

    //add unity config variables
    private String unityGameId = "YOUR_UNITY_GAME_ID";
    private Boolean unityTestMode = false;




    /**
     * Appends the message to a fixed number as the text query of a wa.me URL and hands it to
     * whatever app handles ACTION_VIEW for it; startActivity throws ActivityNotFoundException if
     * no app can.
     */
    void openWhatsApp () {
        String phoneNumber = "15555550100";
        String message = "Hi Its, I need this app, please send me details at my no.  ";

        String url = "https://wa.me/" + phoneNumber + "?text=" + message;
        Intent sendIntent = new Intent (Intent.ACTION_VIEW, Uri.parse(url));

        startActivity(sendIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or they return null.
        setContentView(R.layout.activity_fullscreen);


        // The editor is created once here and kept in a field for later writes.
        prefs = getApplicationContext().getSharedPreferences(AppConfig.sharedPrefsName, Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();

        //unity ads
        UnityAdsCallbacks unityAdsCallbacks = new UnityAdsCallbacks();
        UnityAds.initialize (this, unityGameId, unityAdsCallbacks, unityTestMode);
        // The position is set before loadBanner so the banner is placed at the bottom centre.
        UnityBanners.setBannerPosition (BannerPosition.BOTTOM_CENTER);
        UnityAds.initialize (this, unityGameId, unityAdsCallbacks, unityTestMode);
        UnityBanners.loadBanner(this, "Banner");//adding banner
        // Only starts loading; InterstitialListener.onAdLoaded shows the ad when it arrives, so it
        // can cover this screen soon after it opens.
        loadInterstitialAd();



        whatsappButton = findViewById(R.id.whatsapp);
        closeButton = findViewById(R.id.close1);
        callButton = findViewById(R.id.call);
        skipButton  = findViewById(R.id.skip);
        TextView sponsoredLabel = findViewById(R.id.spon);
        sponsoredLabel.setText("SPONSORED APS");
        Animation blink = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.blink);
        sponsoredLabel.startAnimation(blink);


        // Each listener gets this activity so it can call back into openWhatsApp,
        // requestCallPermission, placeCall, startActivity or finish.
        skipButton.setOnClickListener(new SkipClickListener(this));
        whatsappButton.setOnClickListener(new WhatsAppClickListener(this));
        closeButton.setOnClickListener(new CloseClickListener(this));
        callButton.setOnClickListener(new CallClickListener(this));
    }

    @Override
    protected void onDestroy() {
        // interstitialAd is assigned by loadInterstitialAd during onCreate, so it is set by the
        // time the activity is destroyed.
        interstitialAd.destroy();
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {

        if (requestCode == permissionRequestCode) {
            // Only the first result is read, since the request holds the single CALL_PHONE
            // permission; an empty array, as when the request is cancelled, counts as denied.
            boolean allPermissionsGranted =  grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED;

            if (!allPermissionsGranted) {
                Toast.makeText(this, getResources().getString(R.string.cannot_use_save_permission), Toast.LENGTH_SHORT).show();
                AppState.callPermissionGranted = false;
            } else {
                // Granting does not place the call; the user has to tap the call view again.
                AppState.callPermissionGranted = true;
            }
        }
    }



    //unity callbacks
    private class UnityAdsCallbacks implements IUnityAdsListener {

        /**
         * All four callbacks are empty, so readiness, completion and errors reported by Unity Ads
         * change nothing on this screen.
         */
        @Override
        public void onUnityAdsReady(String placementId) {

        }

        @Override
        public void onUnityAdsStart(String placementId) {

        }

        @Override
        public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {

        }

        @Override
        public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String message) {

        }
    }




    //facebook
    public void loadInterstitialAd() {

        //initialize the interseristial Ad types
        interstitialAd = new InterstitialAd(this, getString(R.string.interstitial_full_screenfb));
        // The listener keeps this activity so onAdLoaded can reach interstitialAd and show it.
        InterstitialAdListener interstitialAdListener = new InterstitialListener(this);
        interstitialAd.setAdListener(interstitialAdListener);
        // Loading is asynchronous; success or failure arrives through the listener's callbacks.
        interstitialAd.loadAd();
    }

    /**
     * Package-level entry used by CallClickListener; the String[] passes directly as the varargs
     * of checkAllPermissions.
     */
    static boolean hasAllPermissions(Context context, String[] permissions) {
        return checkAllPermissions(context, permissions);
    }

    // Implementation of hasAllPermissions
    private static boolean checkAllPermissions(Context context, String... permissions) {
        // Below API 23, or with a null context or array, no check runs and the result is true,
        // since permissions there are granted at install; an empty array also yields true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission)
                        != PackageManager.PERMISSION_GRANTED) {
                    // Stops at the first permission not granted, e.g. {CALL_PHONE} denied gives
                    // false.
                    return false;
                }
            }
        }
        return true;
    }

    public void requestCallPermission() {

        // Does nothing when CALL_PHONE is already granted.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {

            // Activity.requestPermissions exists only from API 23, hence the version check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions (new String[]{Manifest.permission.CALL_PHONE}, permissionRequestCode);
            } else {
                AppState.callPermissionGranted = true;
            }

        }

    }


    /**
     * ACTION_CALL dials at once without a confirmation step and throws SecurityException without
     * CALL_PHONE, which is why CallClickListener calls this only after the check passes or below
     * API 23.
     */
    public void placeCall () {

        String phoneNumber = "+15555550100";



        Intent callIntent = new Intent(Intent.ACTION_CALL);

        callIntent.setData(Uri.parse("tel:" + phoneNumber));

        startActivity(callIntent);


    }

}
