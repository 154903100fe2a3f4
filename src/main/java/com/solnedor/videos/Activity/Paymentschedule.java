/*
 * Shows the payment schedule web page under a toolbar titled Payment Schedule with an up arrow,
 * plus a Facebook Audience Network banner in banner_container. The base context is wrapped by
 * ViewPump before the activity uses it, and onDestroy releases the banner.
 */
package com.solnedor.videos.Activity;

import android.content.Context;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.solnedor.videos.Util.AppState;

import doPost.go.R;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class Paymentschedule extends androidx.appcompat.app.AppCompatActivity {
    public Toolbar toolbar;
    AdView adView;
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(base));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);
        // Runs before the window and toolbar setup; any failure inside loadBannerAd is caught
        // there, so the page still opens without a banner.
        loadBannerAd();
        AppState.setupWindow(getWindow(),  this);
        AppState appState =  new AppState(this);
        toolbar = (Toolbar) findViewById(R.id.toolbar_privacy_policy);
        toolbar.setTitle("Payment Schedule");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        WebView webView  = (WebView) findViewById(R.id.main_web_view);
        webView.loadUrl("https://www.sample-host.example/paymentschedule.php");
    }
    /**
     * The toolbar's up arrow acts exactly like the back button.
     */
    public  boolean onSupportNavigateUp(){
        onBackPressed();
        return  true;
    }
    public void loadBannerAd(){
        try {
            adView = new AdView(getApplicationContext(),getString(R.string.banner_home_footerfb), AdSize.BANNER_HEIGHT_50);
            LinearLayout adContainer = (LinearLayout)findViewById(R.id.banner_container);
            adContainer.addView(adView);
            adView.setAdListener(new PaymentScheduleAdListener(this));
            adView.loadAd();
        }catch(Exception e){

        }
    }
    @Override
    protected void onDestroy() {
        // adView stays null only when creating it threw inside loadBannerAd.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}
