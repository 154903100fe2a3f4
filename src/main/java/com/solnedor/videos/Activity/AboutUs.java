/*
 * Shows an About screen built from the static ApiKeys.currentVideo: its name, a Picasso-loaded
 * logo, version, author, contact, email, website and an HTML description in a transparent WebView.
 * onCreate sets up the toolbar with an up arrow and starts the banner ad before filling the views,
 * so the ad loads even when there is no current video. Up navigation falls back to the back
 * action.
 */
package com.solnedor.videos.Activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.solnedor.videos.Util.ApiKeys;
import com.solnedor.videos.Util.AppState;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import doPost.go.R;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class AboutUs extends AppCompatActivity {
    private AppState settings;
    public Toolbar toolbar;
    /**
     * Set by loadBannerAd; stays null if creating the banner throws.
     */
    AdView adView;


    @Override
    protected void attachBaseContext(Context base){
        // Wrapping must happen here, before setContentView inflates any layout, for ViewPump to
        // intercept the inflation of this activity's views.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(base));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        AppState.setupWindow(getWindow(), this);
        this.settings = new AppState(this);
        this.toolbar = (Toolbar) findViewById(R.id.toolbar_about_us);
        this.toolbar.setTitle(getResources().getString(R.string.about_us));
        // setSupportActionBar must run before the getSupportActionBar calls below, which
        // dereference its result; the up arrow they enable is handled by onSupportNavigateUp.
        setSupportActionBar(this.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        TextView textView_app_name = (TextView) findViewById(R.id.textView_app_name_about_us);
        TextView textView_app_version = (TextView) findViewById(R.id.textView_app_version_about_us);
        TextView textView_app_author = (TextView) findViewById(R.id.textView_app_author_about_us);
        TextView textView_app_contact = (TextView) findViewById(R.id.textView_app_contact_about_us);
        TextView textView_app_email = (TextView) findViewById(R.id.textView_app_email_about_us);
        TextView textView_app_website = (TextView) findViewById(R.id.textView_app_website_about_us);
        WebView webView_about_us = (WebView) findViewById(R.id.webView_about_us);
        ImageView app_logo = (ImageView) findViewById(R.id.app_logo_about_us);
        // The banner is loaded whatever the consent state is
        if (settings.consentPersonalized) {
            loadBannerAd();
        } else {
            loadBannerAd();
        }
        // Without a current video every view keeps its layout defaults and the WebView loads
        // nothing.
        if (ApiKeys.currentVideo != null) {
            textView_app_name.setText(ApiKeys.currentVideo.getName());
            // The URL is plain concatenation with no separator added, so a base ending in a slash
            // plus a name like logo.png yields that base followed by logo.png.
            RequestCreator picasso = Picasso.get().load(ApiKeys.imageBaseUrl + ApiKeys.currentVideo.getImage());
            picasso.placeholder(R.drawable.about_logo);
            picasso.into(app_logo);
            textView_app_version.setText(ApiKeys.currentVideo.getVersion());
            textView_app_author.setText(ApiKeys.currentVideo.getAuthor());
            textView_app_contact.setText(ApiKeys.currentVideo.getContact());
            textView_app_email.setText(ApiKeys.currentVideo.getEmail());
            textView_app_website.setText(ApiKeys.currentVideo.getWebsite());
            webView_about_us.setBackgroundColor(Color.TRANSPARENT);
            webView_about_us.setFocusableInTouchMode(false);
            webView_about_us.setFocusable(false);
            webView_about_us.getSettings().setDefaultTextEncodingName("UTF-8");
            // The description goes into the body unescaped, so any markup it holds is rendered;
            // the inline style applies the bundled font and grey text to the whole page.
            webView_about_us.loadDataWithBaseURL(null, "<html><head><style type=\"text/css\">@font-face {font-family: MyFont;src: url(\"file:///android_asset/fonts/montserrat_alternates_medium.otf\")}body{font-family: MyFont;color: #8b8b8b;}</style></head><body>" + ApiKeys.currentVideo.getDescription() + "</body></html>", "text/html", "utf-8", null);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    public void loadBannerAd() {
        // Any exception while creating, attaching or loading the banner is caught and dropped,
        // leaving the screen without an ad.
        try {
            adView = new AdView(getApplicationContext(), getString(R.string.banner_home_footerfb), AdSize.BANNER_HEIGHT_50);
            ((LinearLayout) findViewById(R.id.banner_container)).addView(adView);
            adView.setAdListener(new AboutUsAdListener(this));
            adView.loadAd();
        } catch (Exception e) {
        }
    }
}
