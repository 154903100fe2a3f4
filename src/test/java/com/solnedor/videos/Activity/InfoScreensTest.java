/*
 * Opens the information screens from MainActivity's side menu and checks each against the local
 * server or the app's resources. These are about and privacy, the contact form, the notification
 * page with its sound and back handling, the weekly fragment, the books list with its paging and
 * countdown dialog, and the FAQ, payment and methods screens. The setup clears
 * ApiKeys.currentVideo and stores a signed-in email before opening MainActivity. Web pages are
 * checked through the WebView shadow's last loaded URL, and a shared helper fakes a load failure
 * to check the error asset.
 */
package com.solnedor.videos.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.text.Html;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.solnedor.videos.Phone;
import com.solnedor.videos.Util.ApiKeys;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.concurrent.TimeUnit;

import doPost.go.R;
import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class InfoScreensTest {

    private StandInServer server;
    private MainActivity main;

    @Before
    public void signedInUserOnTheMainScreen() {
        server = Phone.boot();
        // The field is static and would keep a value from an earlier test. That value would let
        // the wait in the about test pass before this run loaded anything.
        ApiKeys.currentVideo = null;
        StartTest.prefs().edit().putString("email1", "ravi@mail.example").commit();
        main = Phone.open(MainActivity.class, StartTest.launch());
    }

    /** Taps the side menu's entry and opens the screen it starts. */
    private <T extends Activity> T openFromMenu(int entry, Class<T> screen) {
        main.findViewById(entry).performClick();
        Intent next = Phone.nextScreen(main);
        // Fails at once if the tap started a different screen, before trying to open it.
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Phone.open(screen, next);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String lastUrl(WebView web) {
        return shadowOf(web).getLastLoadedUrl();
    }

    /** The page fails, as the phone's WebView tells its client; the client shows the error asset. */
    private static void pageFailsAndShowsTheErrorAsset(WebView web) throws Exception {
        // Calls the client's onReceivedError directly with a host-lookup error. The client is then
        // expected to load the error asset. Opening the asset confirms the file is packaged,
        // because open throws when it is missing.
        shadowOf(web).getWebViewClient().onReceivedError(web, WebViewClient.ERROR_HOST_LOOKUP, "host lookup", lastUrl(web));
        assertEquals("file:///android_asset//pic1/error.php", lastUrl(web));
        RuntimeEnvironment.getApplication().getAssets().open("pic1/error.php").close();
    }

    @Test
    public void aboutAndPrivacyShowTheAppsDetailsFromTheServer() throws Exception {
        // Waits for currentVideo, cleared in setup, to be set again before the server's app row is
        // compared.
        Phone.waitFor(() -> ApiKeys.currentVideo != null);
        JSONObject app = server.table("app").getJSONObject(0);
        AboutUs about = openFromMenu(R.id.menu_about, AboutUs.class);
        assertEquals(app.getString("app_name"), text(about, R.id.textView_app_name_about_us));
        assertEquals(app.getString("app_version"), text(about, R.id.textView_app_version_about_us));
        assertEquals(app.getString("app_author"), text(about, R.id.textView_app_author_about_us));
        assertEquals(app.getString("app_contact"), text(about, R.id.textView_app_contact_about_us));
        assertEquals(app.getString("app_email"), text(about, R.id.textView_app_email_about_us));
        assertEquals(app.getString("app_website"), text(about, R.id.textView_app_website_about_us));
        // The description is expected inside the HTML passed to loadDataWithBaseURL, not as a
        // loaded URL.
        String page = shadowOf((WebView) about.findViewById(R.id.webView_about_us)).getLastLoadDataWithBaseURL().data;
        assertTrue(page.contains(app.getString("app_description")));

        PrivacyPolice privacy = openFromMenu(R.id.menu_privacy, PrivacyPolice.class);
        // Html.fromHtml turns the stored HTML into the plain text the view is expected to show.
        assertEquals(Html.fromHtml(app.getString("app_privacy_policy")).toString(), text(privacy, R.id.textview_privacy_policy));
    }

    @Test
    public void contactFormPostsAndShowsTheServersAnswer() throws Exception {
        ContactUs contact = openFromMenu(R.id.menu_contact, ContactUs.class);
        ((EditText) contact.findViewById(R.id.editText_name_contact_us)).setText("Nina");
        // Only the name is filled in, so the server's validation message is expected, no message
        // row is stored and the name field keeps its text.
        contact.findViewById(R.id.button_submit_contact_us).performClick();
        Phone.waitFor(() -> !contact.progressDialog.isShowing());
        assertEquals("Please fill in your name, email and message", ShadowToast.getTextOfLatestToast());
        assertEquals("Nina", text(contact, R.id.editText_name_contact_us));
        assertEquals(0, server.table("messages").length());

        ((EditText) contact.findViewById(R.id.editText_email_contact_us)).setText("nina@mail.example");
        ((EditText) contact.findViewById(R.id.editText_message_contact_us)).setText("The 6 pm bus was late");
        contact.findViewById(R.id.button_submit_contact_us).performClick();
        Phone.waitFor(() -> !contact.progressDialog.isShowing());
        assertEquals("Thank you Nina, we got your message", ShadowToast.getTextOfLatestToast());
        // Joining the two values checks that both the name and the message were cleared. The email
        // field is not checked.
        assertEquals("", text(contact, R.id.editText_name_contact_us) + text(contact, R.id.editText_message_contact_us));
        assertEquals("The 6 pm bus was late", server.find("messages", "email", "nina@mail.example").getString("message"));
    }

    @Test
    public void notificationPagePlaysTheSoundLoadsThePageAndCloses() throws Exception {
        // Registers the default notification sound with a 120,000 ms duration and no preparation
        // delay, so it can play under Robolectric. The ring volume is then raised to 5, a step the
        // silent test below leaves out.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(main, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)),
                new ShadowMediaPlayer.MediaInfo(120000, 0));
        ((AudioManager) main.getSystemService(Context.AUDIO_SERVICE)).setStreamVolume(AudioManager.STREAM_RING, 5, 0);
        website page = openFromMenu(R.id.menu_notifications, website.class);
        assertTrue(page.mediaPlayer.isPlaying());
        WebView web = page.findViewById(R.id.webweb);
        assertEquals(AppConfig.notificationUrl, lastUrl(web));
        pageFailsAndShowsTheErrorAsset(web);

        // After 60 seconds of looper time the sound must have stopped, well before its 120-second
        // length.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertFalse(page.mediaPlayer.isPlaying());
        page.findViewById(R.id.close).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void silentNotificationPageLeavesOnBackTwiceWithinTwoSeconds() {
        // Opened without the sound setup, so the player is expected to stay silent.
        website page = Phone.open(website.class, new Intent(main, website.class));
        assertFalse(page.mediaPlayer.isPlaying());
        page.onBackPressed();
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        // Two seconds pass after the first press, so the second press counts as a new first press.
        // Only the third press, right after it, finishes the page.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        page.onBackPressed();
        assertFalse(page.isFinishing());
        page.onBackPressed();
        assertTrue(page.isFinishing());
    }

    @Test
    public void weeklyPageLoadsTheWeeklyUrlAndBackReturnsHome() throws Exception {
        main.findViewById(R.id.menu_weekly).performClick();
        // Idling runs the fragment transaction so the container holds the new fragment.
        ShadowLooper.idleMainLooper();
        Fragment weekly = main.getSupportFragmentManager().findFragmentById(R.id.frameLayout_main);
        assertTrue(weekly instanceof WeeklyFragment);
        WebView web = weekly.getView().findViewById(R.id.ads);
        assertEquals(AppConfig.weeklyUrl, lastUrl(web));
        pageFailsAndShowsTheErrorAsset(web);

        // Back is expected to swap the weekly fragment for VideoListFragment rather than leave the
        // screen.
        main.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.frameLayout_main) instanceof VideoListFragment);
    }

    @Test
    public void booksListShowsTenPostsThenTheRestOnScroll() throws Exception {
        booksList books = openFromMenu(R.id.menu_books, booksList.class);
        Phone.waitFor(() -> !books.loadingDialog.isShowing());
        RecyclerView list = books.findViewById(R.id.recycler_books);
        // Ten items are expected on the first page. The first item shows the text of the last row
        // in the posts table.
        assertEquals(10, list.getAdapter().getItemCount());
        ShadowLooper.idleMainLooper();
        TextView first = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.text_books);
        int posts = server.table("posts").length();
        assertEquals(server.table("posts").getJSONObject(posts - 1).getString("text"), first.getText().toString());

        // Scrolling to position 9, the tenth item, is expected to add one item first, making 10
        // into 11. After two more seconds the list holds every post.
        list.scrollToPosition(9);
        ShadowLooper.idleMainLooper();
        assertEquals(11, list.getAdapter().getItemCount());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(posts, list.getAdapter().getItemCount());
    }

    @Test
    public void booksCountdownOpensTheWebDialogWhichClosesOnItsButton() throws Exception {
        booksList books = openFromMenu(R.id.menu_books, booksList.class);
        // After 3 seconds the countdown must show less than 8. By 11 seconds in total it must be
        // hidden and the web dialog showing.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertTrue(Integer.parseInt(books.countdownView.getText().toString()) < 8);
        ShadowLooper.idleMainLooper(8, TimeUnit.SECONDS);
        assertEquals(View.INVISIBLE, books.countdownView.getVisibility());
        assertTrue(books.webDialog.isShowing());
        WebView web = books.webDialog.findViewById(R.id.webweb);
        assertEquals(AppConfig.busIndexUrl, lastUrl(web));
        pageFailsAndShowsTheErrorAsset(web);
        books.webDialog.findViewById(R.id.close).performClick();
        assertFalse(books.webDialog.isShowing());
    }

    @Test
    public void faqPaymentScheduleAndAndroidMethodsOpenFromTheMenu() {
        Faq faq = openFromMenu(R.id.menu_faq, Faq.class);
        assertEquals(Html.fromHtml(faq.getString(R.string.faq_text)).toString(), text(faq, R.id.textview_privacy_policy));
        // The FAQ screen uses the same view ids as the privacy screen for its text and toolbar.
        assertEquals(faq.getString(R.string.faq), ((androidx.appcompat.widget.Toolbar) faq.findViewById(R.id.toolbar_privacy_policy)).getTitle());
        Paymentschedule payment = openFromMenu(R.id.menu_payment, Paymentschedule.class);
        assertEquals("https://www.sample-host.example/paymentschedule.php", lastUrl(payment.findViewById(R.id.main_web_view)));
        // Only checks that the menu starts AndroidMethods and that it opens.
        openFromMenu(R.id.menu_android_methods, AndroidMethods.class);
    }
}
