/*
 * Fragment page that shows a WebView loading the URL saved under url in the app's shared
 * preferences, with an Appnext banner and a Facebook rectangle ad around it. onCreateView inflates
 * the layout, builds the StartApp ad objects and reads the type argument. It also opens the
 * preferences and, for the home_category type, posts an empty Link on the shared event bus. It
 * then loads the banner, points the WebView at the stored URL with JavaScript on, and adds the
 * Facebook ad. The nested client drives the progress bar and shows the bundled error page on
 * failure.
 */
package com.solnedor.videos.Activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import com.appnext.banners.BannerAdRequest;
import com.appnext.banners.BannerSize;
import com.appnext.banners.BannerView;
import com.appnext.banners.BaseBannerView;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.solnedor.videos.Util.EventBusHolder;
import com.solnedor.videos.Util.Link;
import com.startapp.android.publish.ads.nativead.StartAppNativeAd;
import com.startapp.android.publish.adsCommon.StartAppAd;

import doPost.go.R;

import java.util.ArrayList;
import java.util.List;

public class WeeklyFragment extends Fragment {

    /**
     * Value of the type argument; only home_category changes behavior here.
     */
    private String fragmentType;

    /**
     * Created in loadFacebookBanner; it stays null if that call throws before creating it.
     */
    AdView facebookAdView;

    /**
     * Shown while a link loads, and hidden when a page finishes or fails.
     */
    private ProgressBar progressBar;

    SharedPreferences prefs;

    /**
     * Editor taken from prefs once in onCreateView.
     */
    SharedPreferences.Editor prefsEditor;

    /**
     * Built in onCreateView, once the fragment is attached and getActivity() is its activity.
     */
    private StartAppAd startAppAd;

    private StartAppNativeAd startAppNativeAd;

    private List<Object> items;

    String lastUrl = null;

    Handler handler = null;

    Runnable delayedTask = null;

    WebView adsWebView;

    /**
     * Only delegates to the base class, so visibility changes do not reload the page.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Sets the placement id from resources, the banner size and a video request, then loads the
     * ad. R.id.banner is read twice, as the base type and as BannerView, so the layout must hold a
     * BannerView under that id.
     */
    public void loadAppnextBanner(View view) {

        BaseBannerView bannerView = view.findViewById(R.id.banner);
        bannerView.setPlacementId(getResources().getString(R.string.appnextbanner)); // BANNER PLACEMENT ID
        bannerView.setBannerSize(BannerSize.BANNER);
        BannerAdRequest bannerRequest = new BannerAdRequest();
        bannerRequest.setCategories("category1, category2");
        bannerRequest.setPostback("Postback string");
        bannerRequest.setCreativeType("video");
        bannerRequest.setAutoPlay(true);
        bannerRequest.setMute(false);
        bannerRequest.setVideoLength("15");
        BannerView appnextBanner = view.findViewById(R.id.banner);
        appnextBanner.loadAd(bannerRequest);
        // The listener is attached only after loadAd has been called.
        bannerView.setBannerListener(new WeeklyBannerListener(this));
    }

    /**
     * Creates the rectangle ad, adds it to banner_container and loads it. Any exception, such as a
     * missing container, is ignored and the page is left without this ad.
     */
    public void loadFacebookBanner(View view) {
        try {
            // Instantiate an AdView view
            facebookAdView = new AdView(
                    getContext(),
                    getString(R.string.banner_home_footerfb300),
                    AdSize.RECTANGLE_HEIGHT_250
            );

            // Find the Ad Container
            LinearLayout adContainer = (LinearLayout) view.findViewById(R.id.banner_container);
            // Add the ad view to your activity layout
            adContainer.addView(facebookAdView);
            // Request an ad
            facebookAdView.setAdListener(new WeeklyAdListener(this));
            facebookAdView.loadAd();
        } catch (Exception e) {}
    }

    /**
     * Reads the fragment's progressBar and adsWebView, so it must only be used after onCreateView
     * has assigned them.
     */
    public class WeeklyWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // GONE also frees the bar's layout space, unlike INVISIBLE.
            progressBar.setVisibility(View.GONE);

            super.onPageFinished(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every link loads in this view and true is returned, so navigation stays in the
            // fragment; the bar stays visible until the page finishes.
            view.loadUrl(url);
            progressBar.setVisibility(View.VISIBLE);

            return true;
        }

        @Override
        public void onReceivedError(WebView view,
                                    int errorCode,
                                    String description,
                                    String failingUrl) {
            progressBar.setVisibility(View.GONE);
            // Replaces the failed page with the asset page named by AppConfig.errorUrl.
            adsWebView.loadUrl("file:///android_asset/" + AppConfig.errorUrl);
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        LayoutInflater localInflater = LayoutInflater.from(getActivity());

        View view = localInflater.inflate(doPost.go.R.layout.weekly_frag, container, false);

        items = new ArrayList<Object>();
        startAppAd = new StartAppAd(getActivity());
        startAppNativeAd = new StartAppNativeAd(getActivity());

        // Throws if the fragment has no arguments, and the equals below throws if type is missing.
        fragmentType = getArguments().getString("type");

        // The URL loaded below comes from this file.
        prefs = getActivity().getApplicationContext().getSharedPreferences(AppConfig.sharedPrefsName, Context.MODE_PRIVATE);

        prefsEditor = prefs.edit();

        // Post an empty link event when this fragment is the home category page
        if (fragmentType.equals("home_category")) {
            EventBusHolder.getEventBus().post(new Link(""));
        }

        loadAppnextBanner(view);
        progressBar = (ProgressBar) view.findViewById(doPost.go.R.id.progressBar1);
        adsWebView = (WebView) view.findViewById(doPost.go.R.id.ads);
        // Loads the url last saved in prefs; when none is saved, the default empty string is
        // passed.
        adsWebView.loadUrl(prefs.getString("url", ""));
        adsWebView.setWebViewClient(new WeeklyWebViewClient());
        adsWebView.getSettings().setJavaScriptEnabled(true);
        // Added last, so the ad goes into banner_container after the WebView is set up.
        loadFacebookBanner(view);

        return view;
    }

}
