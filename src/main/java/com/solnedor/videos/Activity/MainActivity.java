/*
 * Sets up the main screen in onCreate: the toolbar and drawer, one shared SideMenuClickListener
 * for nearly every menu entry, the home list on a fresh start, then consent, AdMob and Appnext ads
 * and a request for app details. The static toolbar is also read by SideMenuClickListener, which
 * calls showHome and prepareNavigation and uses the sideMenu and prefsEditor fields. Back is
 * handled in layers: close the drawer, then pop fragments, then the two-press exit. While started,
 * the activity listens on the shared event bus for the player's fullscreen changes.
 */
package com.solnedor.videos.Activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.appnext.ads.fullscreen.RewardedVideo;
import com.appnext.ads.interstitial.Interstitial;
import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentInformation;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.loopj.android.http.AsyncHttpClient;
import com.solnedor.videos.Util.AppState;
import com.solnedor.videos.Util.EventBusHolder;
import com.solnedor.videos.Util.Flag;

import org.greenrobot.eventbus.Subscribe;

import java.net.MalformedURLException;
import java.net.URL;

import doPost.go.R;

/**
 * The main screen: toolbar, side menu and the home list in frameLayout_main; ads and the consent
 * form run beside it. Back twice within two seconds leaves the app.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Milliseconds between the first Back press and the posting of MainActivityResetRunnable on
     * handler.
     */
    static final int BACK_RESET_DELAY = 2000;

    public static Toolbar toolbar;
    public static InterstitialAd interstitialAd;

    AppState appState;
    SharedPreferences.Editor prefsEditor;
    /**
     * The first Back press sets this when the drawer is closed and nothing is left to pop; a
     * second press while it is true finishes the activity.
     */
    boolean backPressedOnce;
    DrawerLayout sideMenu;
    ConsentForm consentForm;
    /**
     * Bound to the main looper, so every runnable it posts runs on the UI thread.
     */
    final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        appState = new AppState(this);
        prefsEditor = appState.editor;
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        sideMenu = (DrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, sideMenu, toolbar, R.string.open_menu, R.string.close_menu);
        sideMenu.addDrawerListener(toggle);
        // syncState makes the toolbar's menu icon match the drawer's current open or closed state.
        toggle.syncState();
        // One listener serves every entry below except the status saver, which has its own, and
        // tells the entries apart by view id.
        SideMenuClickListener menuListener = new SideMenuClickListener(this);
        findViewById(R.id.menu_home).setOnClickListener(menuListener);
        findViewById(R.id.menu_category).setOnClickListener(menuListener);
        findViewById(R.id.menu_login).setOnClickListener(menuListener);
        findViewById(R.id.menu_website).setOnClickListener(menuListener);
        findViewById(R.id.menu_about).setOnClickListener(menuListener);
        findViewById(R.id.menu_privacy).setOnClickListener(menuListener);
        findViewById(R.id.menu_contact).setOnClickListener(menuListener);
        findViewById(R.id.menu_faq).setOnClickListener(menuListener);
        findViewById(R.id.menu_payment).setOnClickListener(menuListener);
        findViewById(R.id.menu_notifications).setOnClickListener(menuListener);
        findViewById(R.id.menu_weekly).setOnClickListener(menuListener);
        findViewById(R.id.menu_books).setOnClickListener(menuListener);
        findViewById(R.id.menu_android_methods).setOnClickListener(menuListener);
        findViewById(R.id.menu_ad_console).setOnClickListener(menuListener);
        findViewById(R.id.menu_sponsored).setOnClickListener(menuListener);
        findViewById(R.id.menu_status_saver).setOnClickListener(new OpenStatusSaverListener(this));
        findViewById(R.id.menu_profile).setOnClickListener(menuListener);
        findViewById(R.id.menu_reward).setOnClickListener(menuListener);
        findViewById(R.id.menu_category_videos).setOnClickListener(menuListener);
        findViewById(R.id.menu_favourites).setOnClickListener(menuListener);
        findViewById(R.id.menu_upload).setOnClickListener(menuListener);
        findViewById(R.id.menu_profile_picture).setOnClickListener(menuListener);
        findViewById(R.id.menu_add_post).setOnClickListener(menuListener);
        // On recreation the fragment manager restores the shown fragment itself, so home is added
        // only on a fresh start; otherwise it would replace the screen being restored.
        if (savedInstanceState == null) {
            showHome();
        }

        ConsentInformation.getInstance(this).requestConsentInfoUpdate(new String[]{getString(R.string.admob_publisher_id)}, new ConsentStatusListener(this));
        MobileAds.initialize(this, new MainAdsInitListener(this));
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.google_interstitial));
        interstitialAd.setAdListener(new MainAdListener(this));
        // The interstitial starts loading at once and is kept in the static field interstitialAd.
        interstitialAd.loadAd(new AdRequest.Builder().build());
        loadAppnextAds();
        handler.post(new MainStartupRunnable(this));
        new AsyncHttpClient().get(AppConfig.aboutUrl, new AppDetailsResponseHandler());
    }

    /** The today list, the home list of the app. */
    void showHome() {
        Fragment home = new VideoListFragment();
        Bundle args = new Bundle();
        args.putString("type", "today");
        home.setArguments(args);
        // No back stack entry is added, so once the stack is empty, Back from home reaches the
        // exit logic of onBackPressed.
        getSupportFragmentManager().beginTransaction().replace(R.id.frameLayout_main, home, getString(R.string.home)).commit();
        toolbar.setTitle(R.string.app_name);
    }

    void loadAppnextAds() {
        Interstitial interstitial = new Interstitial(this, getString(R.string.appnext_interstitial));
        interstitial.setOnAdLoadedCallback(new MainAdLoadedListener(this));
        interstitial.setOnAdOpenedCallback(new MainAdOpenedListener(this));
        interstitial.setOnAdClickedCallback(new MainAdClickedListener(this));
        interstitial.setOnAdClosedCallback(new MainAdClosedListener(this));
        interstitial.setOnAdErrorCallback(new AppnextAdErrorListener(this));
        interstitial.loadAd();
        RewardedVideo rewardedVideo = new RewardedVideo(this, getString(R.string.appnext_rewarded));
        rewardedVideo.setOnAdLoadedCallback(new MainRewardedAdLoadedListener(this));
        rewardedVideo.setOnAdClickedCallback(new AdClickedListener(this));
        rewardedVideo.setOnAdClosedCallback(new MainRewardedAdClosedListener(this));
        rewardedVideo.setOnVideoEndedCallback(new VideoEndedListener(this));
        rewardedVideo.loadAd();
    }

    /** Brings the main frame back to the home list before another screen opens. */
    void prepareNavigation() {
        // A null name with POP_BACK_STACK_INCLUSIVE pops every entry, and the pop runs
        // asynchronously rather than before this method returns.
        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        handler.post(new MainActivityNoOpRunnable(this));
    }

    /** Asks for the consent form, which reports back to ConsentFormCallback. */
    void requestConsentForm() {
        URL privacyUrl;
        try {
            privacyUrl = new URL(AppConfig.privacyUrl);
        } catch (MalformedURLException e) {
            // A bad privacy address ends here: no form is built and no error is shown.
            return;
        }
        consentForm = new ConsentForm.Builder(this, privacyUrl)
                .withListener(new ConsentFormCallback(this))
                .withPersonalizedAdsOption()
                .withNonPersonalizedAdsOption()
                .build();
        consentForm.load();
    }

    /** Runs when the consent form has loaded: shows it. */
    void onConsentFormLoaded() {
        // consentForm is set only by requestConsentForm, so this must run after that method has
        // built it.
        consentForm.show();
    }

    @Override
    public void onBackPressed() {
        if (sideMenu.isDrawerOpen(GravityCompat.START)) {
            sideMenu.close();
        } else if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            super.onBackPressed();
        } else if (backPressedOnce) {
            finish();
        } else {
            backPressedOnce = true;
            Toast.makeText(this, R.string.back_again_to_exit, Toast.LENGTH_SHORT).show();
            // A second press before MainActivityResetRunnable runs finishes the activity; the
            // first press only sets the flag and shows the toast.
            handler.postDelayed(new MainActivityResetRunnable(this), BACK_RESET_DELAY);
        }
    }

    MenuItem searchItem;

    /** The toolbar's search, whose submitted query SearchQueryListener opens. */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search, menu);
        // Kept for collapseSearch, which would fail if called before the menu is created.
        searchItem = menu.findItem(R.id.action_search);
        ((SearchView) searchItem.getActionView()).setOnQueryTextListener(new SearchQueryListener(this));
        return true;
    }

    void collapseSearch() {
        searchItem.collapseActionView();
    }

    void hideKeyboard() {
        InputMethodManager keyboard = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Uses the decor view's window token, so the keyboard hides whichever view has focus.
        keyboard.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registration lasts only from onStart to onStop, so only a started activity gets
        // fullscreen events; the register and unregister calls must stay paired.
        EventBusHolder.getEventBus().register(this);
    }

    @Override
    protected void onStop() {
        EventBusHolder.getEventBus().unregister(this);
        super.onStop();
    }

    /** The detail screen's player went fullscreen (the toolbar hides) or left it. */
    @Subscribe
    public void onFullscreenChanged(Flag flag) {
        // getEnabled true hides the toolbar, and false shows it again.
        toolbar.setVisibility(flag.getEnabled() ? View.GONE : View.VISIBLE);
    }
}
