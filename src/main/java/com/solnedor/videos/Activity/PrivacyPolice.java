/*
 * Shows the privacy policy from ApiKeys.currentVideo as HTML-formatted text under a toolbar with
 * an up arrow, plus a Facebook Audience Network banner in banner_container. The base context is
 * wrapped by ViewPump first, and onDestroy releases the banner if one was created.
 */
package com.solnedor.videos.Activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.common.core.model.CurrentVideo;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.solnedor.videos.Util.ApiKeys;
import com.solnedor.videos.Util.AppState;

import doPost.go.R;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class PrivacyPolice extends androidx.appcompat.app.AppCompatActivity {

    public Toolbar toolbar;
    AdView adView;
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(base));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
        AppState.setupWindow(getWindow(),  this);
        AppState appState =  new AppState(this);
        toolbar = (Toolbar) findViewById(R.id.toolbar_privacy_policy);
        toolbar.setTitle(getResources().getString(R.string.privacy_policy));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        TextView privacyPolicyText = (TextView) findViewById(R.id.textview_privacy_policy);

        // Both branches make the same call, so the banner loads whether or not the dark theme is
        // on.
        if (appState.darkTheme){
            loadBannerAd();
        }else{
            loadBannerAd();
        }

        CurrentVideo currentVideo = ApiKeys.currentVideo;
        // With no current video set, the text view keeps whatever its layout gives it.
        if (currentVideo != null){
            // Html.fromHtml turns the policy's tags into styled text rather than showing them
            // literally.
            privacyPolicyText.setText(Html.fromHtml(currentVideo.getPrivacyPolicy()));
        }

    }

    @Override
    public  boolean onSupportNavigateUp(){
        onBackPressed();
        return  true;
    }
    public void loadBannerAd(){
        // Any exception while building, adding or loading the banner is caught and ignored, so the
        // page still shows without an ad.
        try {
            adView = new AdView(getApplicationContext(),getString(R.string.banner_home_footerfb), AdSize.BANNER_HEIGHT_50);
            LinearLayout adContainer = (LinearLayout)findViewById(R.id.banner_container);
            adContainer.addView(adView);
            adView.setAdListener(new PrivacyAdListener(this));
            adView.loadAd();
        }catch(Exception e){

        }
    }

    @Override
    protected void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}
