/*
 * Shows one test ad chosen by the integer stored under 'id' in the shared preferences. onCreate
 * fills in the ad ids, initialises the StartApp, Appnext, Audience Network and Mobile Ads SDKs,
 * then calls the show method for a value from 0 to 7 and shows nothing for any other value. Each
 * show method builds its ad and attaches listener objects that take this activity. reportUsage
 * sends an ad event with package, version, profile id, IP address and device model to the ads
 * update endpoint through Volley. The 'id' value is written before launch, for example as 7 by the
 * specialclick click handler.
 */
package com.solnedor.videos.Activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.appnext.ads.fullscreen.RewardedVideo;
import com.appnext.ads.interstitial.Interstitial;
import com.appnext.banners.BannerAdRequest;
import com.appnext.banners.BannerSize;
import com.appnext.banners.BannerView;
import com.appnext.banners.BaseBannerView;
import com.appnext.base.Appnext;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.startapp.android.publish.ads.nativead.NativeAdPreferences;
import com.startapp.android.publish.ads.nativead.StartAppNativeAd;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.startapp.android.publish.adsCommon.VideoListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import app.database.DatabaseHelper;
import doPost.go.R;

public class special extends Activity {

    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;

    /**
     * These ids are set in onCreate and read by the show methods, though showAppnextBanner and
     * showAppnextRewarded take their ids straight from string resources.
     */
    String fbBannerId,fbInterstitialId,adMobAppId,adMobBannerId,adMobInterstitialId,appnextBannerId,appnextInterstitialId,interstitialPlacementId;

    private final String logTag = MainActivity.class.getSimpleName();
    IpInfoProvider ipProvider = new IpInfoProvider();
    DeviceUtils deviceProvider = new DeviceUtils();
    /**
     * adName and actionName are not set in this class; reportUsage concatenates them, so an unset
     * one appears as the text 'null' in the query.
     */
    String versionName,adName,actionName,packageName,profileId;
    int versionCode;

    InterstitialAd fbInterstitial;
    RewardedVideo rewardedVideo;
    /**
     * These ads are created when the activity object is constructed, before onCreate runs;
     * startAppAd is also used by onBackPressed.
     */
    private StartAppAd startAppAd = new StartAppAd(this);
    StartAppNativeAd startAppNativeAd = new StartAppNativeAd(this);

    private AdEventListener nativeAdListener;

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.special);
        Window window = this.getWindow();
        window.setStatusBarColor(this.getApplicationContext().getResources().getColor(R.color.colorPrimaryDark));
        // The stored 'bus' value is split on '=' and parts 1, 3, 4, 5, 6, 8 and 10 are taken; a
        // null lookup or too few parts throws, and the catch leaves the remaining fields
        // unassigned. Each line repeats the database lookup.
        try {
            fbBannerId=getStoredValue("bus").split("=")[1];
            fbInterstitialId=getStoredValue("bus").split("=")[3];
            interstitialPlacementId=getStoredValue("bus").split("=")[4];
            adMobAppId=getStoredValue("bus").split("=")[5];
            adMobBannerId=getStoredValue("bus").split("=")[6];
            adMobInterstitialId=getStoredValue("bus").split("=")[8];
            appnextBannerId=getStoredValue("bus").split("=")[10];
            appnextInterstitialId=getStoredValue("bus").split("=")[10];
        } catch (Exception error) {
        }
        // fixed ids; these replace the stored values read above
        fbBannerId=getResources().getString(R.string.banner_home_footerfb300);
        fbInterstitialId="YOUR_FB_PLACEMENT_ID";
        interstitialPlacementId=getResources().getString(R.string.interstitial_full_screenfb);
        adMobAppId="YOUR_ADMOB_APP_ID";
        adMobBannerId="ca-app-pub-3940256099942544/6300978111";
        adMobInterstitialId="ca-app-pub-3940256099942544/1033173712";
        appnextBannerId=getResources().getString(R.string.appnextbanner);
        appnextInterstitialId=getResources().getString(R.string.appnext_interstitial);



        // intialise ads
        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);
        // The SDKs are initialised before the mode checks below, which create their ad objects;
        // the Mobile Ads call takes the adMobAppId set just above.
        Appnext.init(getApplicationContext());
        AudienceNetworkAds.initialize(this);
        com.google.android.gms.ads.MobileAds.initialize(this, adMobAppId);
        AudienceNetworkAds.initialize(this);

        prefs=getApplicationContext().getSharedPreferences(AppConfig.sharedPrefsName,MODE_PRIVATE);

        prefsEditor=prefs.edit();

        // profileId is null when 'proid' was never stored, and reportUsage then sends the text
        // 'null' as user1.
        profileId=prefs.getString("proid",null);


        // A missing 'id' reads as 0, so without a stored mode the StartApp native banner is shown;
        // at most one of these branches matches.
        if (prefs.getInt("id",0)==0) {
            Toast.makeText(getApplicationContext(), "STARTAPPNAVIEBANNER:  "+fbBannerId, Toast.LENGTH_LONG).show();
            showStartAppNativeBanner();
        }
        if (prefs.getInt("id",0)==1) {
            Toast.makeText(getApplicationContext(), "FBBANNERCODE:  "+fbBannerId, Toast.LENGTH_LONG).show();
            showFbBanner();

        }
        if (prefs.getInt("id",0)==2) {
            showStartAppInterstitial();
            Toast.makeText(getApplicationContext(), "STARTAPPINTERSTITIAL:  "+fbInterstitialId, Toast.LENGTH_LONG).show();

        }
        if (prefs.getInt("id",0)==3) {
            showFbInterstitial();
            Toast.makeText(getApplicationContext(), "FBINTERADSCODEe:  "+fbBannerId, Toast.LENGTH_LONG).show();

        }
        if (prefs.getInt("id",0)==4) {
            showAppnextBanner();
            Toast.makeText(getApplicationContext(), "APPNEXT BANNER  "+adMobBannerId, Toast.LENGTH_LONG).show();

        }
        if (prefs.getInt("id",0)==5) {
            showAppnextRewarded();
            Toast.makeText(getApplicationContext(), "APPNEXT REWARDED VIDEO  "+adMobBannerId, Toast.LENGTH_LONG).show();

        }
        if (prefs.getInt("id",0)==6) {
            showStartAppRewardedVideo();
            Toast.makeText(getApplicationContext(), "APPNEXTBANNERCODE:  "+appnextBannerId, Toast.LENGTH_LONG).show();
        }
        if (prefs.getInt("id",0)==7) {
            showAppnextInterstitial();
            Toast.makeText(getApplicationContext(), "APPNEXTINTERCODE:  "+appnextInterstitialId, Toast.LENGTH_LONG).show();
        }

    }








    /**
     * Returns the last stored value for the key from a new DatabaseHelper, or null if the lookup
     * throws; System.gc runs after every lookup, whether it succeeded or failed.
     */
    private String getStoredValue(String categoryId) {

        try {
            return new DatabaseHelper(getApplicationContext()).getLastValue(categoryId);
        } catch (Exception error) {
            return null;
        } finally {
            System.gc();
        }
    }




    /**
     * Loads an Appnext video banner into the view with id banner, requesting autoplaying, unmuted
     * video with the listed categories and length.
     */
    public void showAppnextBanner() {

        BaseBannerView bannerView = (BannerView) findViewById(R.id.banner);
        bannerView.setPlacementId(getResources().getString(R.string.appnextbanner));
        bannerView.setBannerSize(BannerSize.BANNER);
        BannerAdRequest bannerRequest = new BannerAdRequest()
                .setCategories("category1, category2")
                .setPostback("Postback string")
                .setCreativeType("video")
                .setAutoPlay(true)
                .setMute(false)
                .setVideoLength("15");
        // The same view is looked up again as a BannerView to load the request and attach the
        // listener.
        BannerView appnextBanner = (BannerView) findViewById(R.id.banner);
        appnextBanner.loadAd(bannerRequest);
        appnextBanner.setBannerListener(new AppnextBannerListener(this));

    }
    /**
     * Creates an interstitial for appnextInterstitialId, calls showAd, then attaches listeners for
     * load, open, click, close and error, each given this activity.
     */
    public void showAppnextInterstitial() {

        Interstitial interstitialAd = new Interstitial(this, appnextInterstitialId);
        interstitialAd.showAd();
        interstitialAd.setOnAdLoadedCallback(new AppnextAdLoadedListener(this));
        interstitialAd.setOnAdOpenedCallback(new AppnextAdOpenedListener(this));
        interstitialAd.setOnAdClickedCallback(new AppnextAdClickedListener(this));
        interstitialAd.setOnAdClosedCallback(new AdClosedListener(this));
        interstitialAd.setOnAdErrorCallback(new AppnextErrorListener(this));
    }
    public void showAppnextRewarded() {

        // Uses the application context and the appnext_rewarded string resource rather than the
        // ids set in onCreate.
        rewardedVideo = new RewardedVideo(getApplicationContext(),
                getResources().getString(R.string.appnext_rewarded));
        rewardedVideo.loadAd();
        // An ad already loaded shows at once; otherwise SpecialAdLoadedListener shows it once it
        // has loaded.
        if (rewardedVideo.isAdLoaded()) {
            rewardedVideo .showAd();
        }
        rewardedVideo.setOnAdLoadedCallback(new SpecialAdLoadedListener(this));
        rewardedVideo.setOnAdOpenedCallback(new AppnextOpenedListener(this));
        rewardedVideo.setOnAdClickedCallback(new RewardedAdClickedListener(this));
        rewardedVideo.setOnAdClosedCallback(new SpecialAdClosedListener(this));
        rewardedVideo.setOnAdErrorCallback(new SpecialAdErrorListener(this));
        rewardedVideo.setOnVideoEndedCallback(new RewardedVideoEndedListener(this));
    }
    /**
     * Builds a 50 dp high Audience Network banner for fbBannerId, adds it to banner_container
     * before loading, and reports results to FacebookBannerListener.
     */
    public void showFbBanner() {
        AdView adView = new AdView(this, fbBannerId, AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container);
        adContainer.addView(adView);
        AdListener adListener = new FacebookBannerListener(this);
        adView.setAdListener(adListener);
        adView.loadAd();
    }

    /**
     * Loads an interstitial for interstitialPlacementId without calling show here; the ad is kept
     * in fbInterstitial, where the listener given this activity can reach it.
     */
    public void showFbInterstitial() {
        fbInterstitial = new InterstitialAd(this, interstitialPlacementId);
        InterstitialAdListener adListener = new FacebookInterstitialListener(this);
        fbInterstitial.setAdListener(adListener);
        fbInterstitial.loadAd();
    }
    /**
     * Shows the ad held by startAppAd straight away and reports to StartAppAdListener.
     */
    public void showStartAppInterstitial() {
        startAppAd.showAd(new StartAppAdListener(this));
    }
    /**
     * Requests a single native ad with automatic bitmap download; the listener is kept in
     * nativeAdListener.
     */
    public void showStartAppNativeBanner() {
        nativeAdListener = new NativeAdListener(this);
        startAppNativeAd.loadAd(new NativeAdPreferences().setAdsNumber(1).setAutoBitmapDownload(true).setPrimaryImageSize(2),nativeAdListener);
    }

    /**
     * Uses a local StartAppAd, separate from startAppAd, loaded in rewarded-video mode; the load
     * listener is given that instance and the video listener is set on it.
     */
    public void showStartAppRewardedVideo() {
        StartAppAd rewardedVideo = new StartAppAd(this);
        VideoListener videoListener = new StartAppVideoListener(this);
        rewardedVideo.setVideoListener(videoListener);
        rewardedVideo.loadAd(StartAppAd.AdMode.REWARDED_VIDEO,new StartAppRewardedListener(this,rewardedVideo));
    }

    // reports the ad event with app and device details to the server
    public void reportUsage() {
        // Fills version name, version code and package name; if the lookup fails they keep their
        // previous values, null or 0 on first use.
        try {
            PackageManager manager = getPackageManager();
            PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
            versionName = info.versionName;
            versionCode=info.versionCode;
            packageName=info.packageName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // The request queue comes from specialclick's static helper.
        RequestQueue queue=specialclick.requestQueue(this);
        // Package name and version name share the appname1 parameter, joined by '='; spaces in the
        // device model become hyphens, and point1 and contact1 are always 0.
        Request<String> request = new StringRequest(
                Request.Method.GET,
                AppConfig.manyAdsUpdateUrl+"?task1=ADS&appname1="+packageName+"="+versionName+"&adname1="+adName+"&action1="+actionName+"&point1="+0+"&user1="+profileId+"&contact1="+0+"&ip1="+ipProvider.getIpAddress()+"&device1="+deviceProvider.getDeviceModelName().replaceAll(" ","-"),
                new ResponseLogListener(this),
                new VolleyErrorListener(this)
        );
        // 50-second timeout with zero retries, so a failed request reaches VolleyErrorListener
        // once and is not sent again.
        request.setRetryPolicy(new DefaultRetryPolicy(
                50000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(request);

    }



    @Override
    public void onBackPressed() {
        // startAppAd gets the back press first; super then handles it as usual.
        startAppAd.onBackPressed();
        super.onBackPressed();
    }

}
