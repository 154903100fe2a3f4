/*
 * Robolectric tests of the main screen that a signed-in user reaches: the toolbar and home list,
 * the side menu drawer, the double-back exit, the ad consent choice, and where each side-menu
 * entry leads. The @Before method stores an email, opens MainActivity through the launch path in
 * StartTest and idles the looper so the first fragment is in place. Entries that open activities
 * are checked through the Intent that MainActivity starts and by opening that screen. Entries that
 * show fragments are checked through what the fragment manager holds and through the toolbar
 * title.
 */
package com.solnedor.videos.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;

import com.google.ads.consent.ConsentStatus;
import com.solnedor.videos.Phone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.category.CategoryFragment;
import app.category.CategoryPickerFragment;
import app.category.CategoryScreen;
import app.category.ProfileFragment;
import app.category.RewardPointFragment;
import com.solnedor.videos.ads.AdsActivity;
import doPost.go.R;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    private MainActivity main;

    @Before
    public void signedInUserStartsTheApp() {
        Phone.boot();
        StartTest.prefs().edit().putString("email1", "ravi@mail.example").commit();
        main = Phone.open(MainActivity.class, StartTest.launch());
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void mainScreenShowsToolbarSideMenuAndTodayList() {
        // MainActivity exposes the toolbar as a static field, and it must be the toolbar view of
        // this activity's layout.
        assertEquals(MainActivity.toolbar, main.findViewById(R.id.toolbar));
        Fragment home = main.getSupportFragmentManager().findFragmentById(R.id.frameLayout_main);
        assertTrue(home instanceof VideoListFragment);
        // The home fragment receives the list it loads through its "type" argument.
        assertEquals("today", home.getArguments().getString("type"));

        ArrayList<View> menuButton = new ArrayList<>();
        // The menu button is found by its content description, matched against the open_menu
        // string; get(0) assumes at least one view matches.
        MainActivity.toolbar.findViewsWithText(menuButton, main.getString(R.string.open_menu), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        menuButton.get(0).performClick();
        // Without running the frames, isDrawerOpen would not yet report the drawer as open.
        animate();
        assertTrue(main.sideMenu.isDrawerOpen(GravityCompat.START));
        main.findViewById(R.id.menu_login).performClick();
        assertEquals(Login.class.getName(), Phone.nextScreen(main).getComponent().getClassName());
        // Tapping an entry starts the drawer closing, and the frames must run again before it
        // reports closed.
        animate();
        assertFalse(main.sideMenu.isDrawerOpen(GravityCompat.START));
    }

    /** Runs the screen's frames for a second: the side menu slides as it is drawn. */
    private void animate() {
        // Sixty steps of 16 ms give 960 ms of looper time. After each step the decor view is drawn
        // into an off-screen 320x470 bitmap, taking the place of the frames a device would draw.
        Canvas canvas = new Canvas(Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888));
        for (int frame = 0; frame < 60; frame++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            main.getWindow().getDecorView().draw(canvas);
        }
    }

    @Test
    public void backTwiceWithinTheDelayLeavesTheApp() {
        main.onBackPressed();
        assertFalse(main.isFinishing());
        assertEquals(main.getString(R.string.back_again_to_exit), ShadowToast.getTextOfLatestToast());
        // The first back press only shows the warning toast. Once BACK_RESET_DELAY has passed the
        // warning lapses, so the next press warns again, and only a second press inside the delay
        // finishes the activity.
        ShadowLooper.idleMainLooper(MainActivity.BACK_RESET_DELAY, TimeUnit.MILLISECONDS);
        main.onBackPressed();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void consentFormChoiceSetsPersonalizedAndIsRememberedAtTheNextStart() {
        assertFalse(main.appState.consentPersonalized);
        // PERSONALIZED sets the flag on appState; the second argument is passed as false in both
        // calls.
        main.consentForm.choose(ConsentStatus.PERSONALIZED, false);
        assertTrue(main.appState.consentPersonalized);

        // A second MainActivity is opened to show that the choice is restored when the screen
        // starts, not just held by the first instance.
        MainActivity next = Phone.open(MainActivity.class, new Intent(main, MainActivity.class));
        ShadowLooper.idleMainLooper();
        assertTrue(next.appState.consentPersonalized);
        // Switching the first instance to NON_PERSONALIZED clears the flag again.
        main.consentForm.choose(ConsentStatus.NON_PERSONALIZED, false);
        assertFalse(main.appState.consentPersonalized);
    }

    @Test
    public void busStandEntryOpensTheWebPageWhichCloses() {
        main.findViewById(R.id.menu_website).performClick();
        Intent page = Phone.nextScreen(main);
        assertEquals(OpenurlActivity.class.getName(), page.getComponent().getClassName());
        // The address reaches OpenurlActivity through preferences under "url". Its WebView must
        // then load exactly that address, and the close button finishes it.
        assertEquals(AppConfig.govBusUrl, StartTest.prefs().getString("url", null));

        OpenurlActivity web = Phone.open(OpenurlActivity.class, page);
        assertEquals(AppConfig.govBusUrl, org.robolectric.Shadows.shadowOf((WebView) web.findViewById(R.id.webweb)).getLastLoadedUrl());
        web.findViewById(R.id.close).performClick();
        assertTrue(web.isFinishing());
    }

    @Test
    public void eachSideMenuEntryOpensItsScreen() {
        // Each pair is a side-menu view id and the Activity or Fragment class that tapping it
        // should show.
        Object[][] entries = {
                {R.id.menu_home, VideoListFragment.class}, {R.id.menu_category, CategoryPickerFragment.class},
                {R.id.menu_login, Login.class}, {R.id.menu_website, OpenurlActivity.class},
                {R.id.menu_about, AboutUs.class}, {R.id.menu_privacy, PrivacyPolice.class},
                {R.id.menu_contact, ContactUs.class}, {R.id.menu_faq, Faq.class},
                {R.id.menu_payment, Paymentschedule.class}, {R.id.menu_notifications, website.class},
                {R.id.menu_weekly, WeeklyFragment.class}, {R.id.menu_books, booksList.class},
                {R.id.menu_android_methods, AndroidMethods.class}, {R.id.menu_ad_console, specialclick.class},
                {R.id.menu_sponsored, AdsActivity.class}, {R.id.menu_status_saver, StatusSaver.class},
                {R.id.menu_profile, ProfileFragment.class}, {R.id.menu_reward, RewardPointFragment.class},
                {R.id.menu_category_videos, CategoryFragment.class}, {R.id.menu_favourites, CategoryScreen.class},
                {R.id.menu_upload, UploadActivity.class}, {R.id.menu_profile_picture, addprofilepic.class},
                {R.id.menu_add_post, addchallan.class}};
        // Only fragments that set a toolbar title are listed; other entries are not checked for a
        // title.
        Map<Class<?>, Integer> titles = Map.of(VideoListFragment.class, R.string.app_name, WeeklyFragment.class, R.string.weekly,
                ProfileFragment.class, R.string.profile, RewardPointFragment.class, R.string.reward_point,
                CategoryFragment.class, R.string.category_videos, CategoryScreen.class, R.string.favourites);
        MainActivity signedIn = Phone.signIn("ravi@mail.example", "ravi-pass");
        // The menu_home parent's child count must equal the number of pairs, so an entry added to
        // the menu layout without a pair here fails the test.
        assertEquals(entries.length, ((ViewGroup) signedIn.findViewById(R.id.menu_home).getParent()).getChildCount());
        for (Object[] entry : entries) {
            Class<?> screen = (Class<?>) entry[1];
            signedIn.findViewById((Integer) entry[0]).performClick();
            ShadowLooper.idleMainLooper();
            // Activity entries are checked by component name, then by opening the screen and
            // seeing that it does not finish straight away.
            if (android.app.Activity.class.isAssignableFrom(screen)) {
                Intent intent = Phone.nextScreen(signedIn);
                assertEquals(screen.getName(), intent.getComponent().getClassName());
                assertFalse(Phone.open(screen.asSubclass(android.app.Activity.class), intent).isFinishing());
            } else {
                // The category picker is looked up by its tag; every other fragment entry is
                // looked up as the content of the main frame.
                Fragment shown = screen == CategoryPickerFragment.class
                        ? signedIn.getSupportFragmentManager().findFragmentByTag(signedIn.getString(R.string.selected_category))
                        : signedIn.getSupportFragmentManager().findFragmentById(R.id.frameLayout_main);
                assertEquals(screen, shown.getClass());
                assertTrue(shown.isAdded());
                if (titles.containsKey(screen)) {
                    assertEquals(signedIn.getString(titles.get(screen)), MainActivity.toolbar.getTitle().toString());
                }
                // After each fragment entry, prepareNavigation runs and the looper is idled before
                // the next entry is clicked.
                signedIn.prepareNavigation();
                ShadowLooper.idleMainLooper();
            }
        }
    }
}
