/*
 * Shows a web page saved under the url preference key, surrounded by ads from several networks.
 * onCreate opens the shared preferences, initialises the Facebook, Google and Unity SDKs, runs the
 * showAds rotation, attaches the close button and the Appnext and Google banners, and finally
 * loads the page. The playcountads counter in those preferences persists between visits and
 * decides which extra ad each entry tries. Unity banner callbacks place the loaded banner view
 * into its container and clear the reference on unload.
 */
package com.solnedor.videos.Activity;

import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.appnext.banners.BannerAdRequest;
import com.appnext.banners.BannerSize;
import com.appnext.banners.BannerView;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.IUnityBannerListener;
import com.unity3d.services.banners.UnityBanners;
import com.unity3d.services.banners.view.BannerPosition;

import doPost.go.R;

public class OpenurlActivity extends AppCompatActivity {
    String appnextBannerId;
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;
    MediaPlayer mediaPlayer;
    int playCount = 0;
    DeviceUtils deviceInfo = new DeviceUtils();
    private String unityGameId = "YOUR_UNITY_GAME_ID";
    private Boolean testMode = false;
    private View unityBannerView;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nagifull);

        prefs = this.getApplicationContext().getSharedPreferences(AppConfig.sharedPrefsName,MODE_PRIVATE);
        prefsEditor = prefs.edit();
        appnextBannerId = getResources().getString(R.string.appnextbanner);
        // Tells the Facebook SDK to serve test ads to the device with this hash.
        AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");
        MobileAds.initialize(getApplicationContext(),getResources().getString(R.string.Google_Ads));
        AudienceNetworkAds.initialize(getApplicationContext());

        UnityAdsListener unityListener = new UnityAdsListener();
        UnityAds.initialize(this, unityGameId, unityListener, testMode);
        IUnityBannerListener unityBannerListener = new UnityBannerListener();
        // The banner listener is set before loadBanner so that onUnityBannerLoaded is in place to
        // put the banner into its container.
        UnityBanners.setBannerListener(unityBannerListener);
        UnityAds.initialize(this, "Banner", unityListener, testMode);
        UnityBanners.setBannerPosition(BannerPosition.BOTTOM_CENTER);
        UnityAds.initialize(this, "rewadedVideo", unityListener, testMode);
        UnityBanners.loadBanner(this, "Banner");

        showAds();
        final ProgressBar progressBar;
        progressBar = (ProgressBar) findViewById(R.id.progressBar1);

        ImageView closeImg = (ImageView) findViewById(R.id.close);
        closeImg.setOnClickListener(new OpenurlCloseClickListener(this));
        loadAppnextBanner();
        loadGoogleBanner();
        WebView webView = (WebView) findViewById(R.id.webweb);
        // With no saved url key the web view loads an empty string.
        webView.loadUrl(prefs.getString("url",""));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.setVerticalScrollBarEnabled(false);
        // Replaces the plain WebViewClient set two lines up; from here on page events go to
        // OpenurlWebViewClient, which is given the progress bar.
        webView.setWebViewClient(new OpenurlWebViewClient(this,webView,progressBar));

    }
    protected void onDestroy() {
        finish();
        try {
            // Any exception from stopping the player, including when no player was ever assigned,
            // is caught so teardown goes on.
            mediaPlayer.stop();

        } catch (Exception exp) {
        }
        super.onDestroy();
    }
    protected void onPause() {
        super.onPause();
    }
    protected void onResume() {
        super.onResume();
    }
    protected void onStop() {
        try {
            mediaPlayer.stop();
        } catch (Exception exp) {

        }
        super.onStop();
    }
    public void loadAppnextBanner() {
        BannerView bannerView = new BannerView(getApplicationContext());
        bannerView.setPlacementId(getResources().getString(R.string.appnextbanner));
        bannerView.setBannerSize(BannerSize.MEDIUM_RECTANGLE);

        BannerAdRequest bannerRequest = new BannerAdRequest();
        bannerRequest.setCategories("category1, category2");
        bannerRequest.setPostback("Postback string");
        bannerRequest.setCreativeType("video");
        bannerRequest.setAutoPlay(true);
        bannerRequest.setMute(false);
        bannerRequest.setVideoLength("15");
        // The banner that loads is the one declared in the layout, with a new default request, not
        // the bannerView built above.
        BannerView banner = findViewById(R.id.banner);
        banner.loadAd(new BannerAdRequest());
        bannerView.setBannerListener(new OpenurlBannerListener(this));
    }
    /**
     * Adds a standard-size AdMob banner into the gadView container and requests an ad; gadView
     * must be a RelativeLayout or the cast throws ClassCastException.
     */
    public void loadGoogleBanner() {
        MobileAds.initialize(this,new OpenurlAdsInitListener(this));
        View gadView = findViewById(R.id.gadView);
        AdView adView = new AdView(getApplicationContext());
        adView.setAdSize(AdSize.BANNER);
        String adUnitId = getResources().getString(R.string.google_banner);
        adView.setAdUnitId(adUnitId);
        RelativeLayout layout = (RelativeLayout) gadView;
        layout.addView(adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adView.setAdListener(new OpenurlGoogleAdListener(this));
    }
    /**
     * Ad rotation counter kept in preferences. It starts at 1 the first time and goes on from
     * there on each later entry.
     */
    public void showAds() {
        // Seeds the counter only on the first run; later entries keep the stored value across
        // launches.
        if (!prefs.contains("playcountads")) {
            prefsEditor.putInt("playcountads", 1);
            prefsEditor.commit();
            prefsEditor.apply();
        }
        // These two calls run on every entry whatever the counter holds, so the matching checks
        // below may call the same method again.
        showPlaceholderAd();
        showUnityInterstitial();
        // Any exception inside is caught and ignored, so a preference failure never stops
        // onCreate.
        try {
            // Checks use the value stored by the previous entry: a stored 3 tries the Unity
            // interstitial and then becomes 4, while 1, 7 and 8 trigger nothing extra.
            if (prefs.getInt("playcountads", 0) == 2) {
                showPlaceholderAd();
            }
            if (prefs.getInt("playcountads", 0) == 3) {
                showUnityInterstitial();
            }
            if (prefs.getInt("playcountads", 0) == 4) {
                showPlaceholderAd();
            }
            if (prefs.getInt("playcountads", 0) == 5) {
                showUnityInterstitial();
            }
            if (prefs.getInt("playcountads", 0) == 6) {
               showPlaceholderAd();
            }
            if (prefs.getInt("playcountads", 0) == 9) {
              showUnityInterstitial();
            }
            // At 10 the rewarded video is tried and the counter wraps to 1 instead of 11, so
            // stored values cycle from 1 to 10, e.g. 9 becomes 10 and the next entry resets it.
            if (prefs.getInt("playcountads", 0) == 10) {
                showUnityRewardedVideo();
                prefsEditor.putInt("playcountads", 1);
                prefsEditor.commit();
                prefsEditor.apply();
            } else {
                int count = prefs.getInt("playcountads", 0 );
                count++;
                prefsEditor.putInt("playcountads", count);
                prefsEditor.commit();
                prefsEditor.apply();
            }
        } catch (Exception e) {

        }
    }
    public void showUnityInterstitial() {
        // Shows an ad only when the int placement reports ready; otherwise nothing is shown and no
        // retry is scheduled.
        if (UnityAds.isReady("int")) {
            UnityAds.show(this);
        }
        ;
    }
    public void showUnityRewardedVideo() {
        // Checks the rewadedVideo placement, the same id passed to one of the initialize calls in
        // onCreate.
        if (UnityAds.isReady("rewadedVideo")) {
            UnityAds.show(this);
        }
        ;
    }
    public void showPlaceholderAd() {

    }

    /**
     * Shared by all three UnityAds.initialize calls; each callback has an empty body, so ready,
     * start, finish and error events are ignored.
     */
    private class UnityAdsListener implements com.unity3d.ads.IUnityAdsListener {
        public void onUnityAdsReady(String placementId) {


        }

        public void onUnityAdsStart(String placementId) {

        }

        public void onUnityAdsFinish(String placementId, UnityAds.FinishState result) {
        }

        public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
        }
    }

    /**
     * Class implementing IUnityBannerListener, for banner related events.
     */
    private class UnityBannerListener implements IUnityBannerListener {

        @Override
        public void onUnityBannerLoaded(String placementId, View view) {
            // Keeping the view in the field lets the unload callback drop the reference later.
            unityBannerView = view;
            ((ViewGroup) findViewById(R.id.unity_banner_ad_refresh_container)).addView(unityBannerView);
        }

        @Override
        public void onUnityBannerUnloaded(String placementId) {
            // Only the reference is cleared; the view added to the container on load stays where
            // it is.
            unityBannerView = null;
        }

        @Override
        public void onUnityBannerShow(String placementId) {
        }

        @Override
        public void onUnityBannerClick(String placementId) {
        }

        @Override
        public void onUnityBannerHide(String placementId) {
        }

        @Override
        public void onUnityBannerError(String message) {
        }
    }
}
