/*
 * Exercises the ad screens under Robolectric, starting each test from a booted local server and a
 * signed-in MainActivity. The console tests reach specialclick through the menu and compare what
 * the app stored or sent with the server's adconfigs and adreports tables. The showcase test opens
 * special once per format, choosing it through the "id" preference. Other tests cover the
 * install-check dialog, the sponsored page's buttons, and the push service with its notification
 * tap. The screens and the assertions share their state through the preferences, the server tables
 * and the Robolectric shadows.
 */
package com.solnedor.videos.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.NetworkDispatcher;
import com.google.firebase.messaging.RemoteMessage;
import com.solnedor.videos.Phone;
import com.solnedor.videos.Util.AppState;
import com.solnedor.videos.ads.AdsActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.database.DatabaseHelper;
import doPost.go.R;
import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    private StandInServer server;
    private MainActivity main;

    /**
     * Runs before each test. The email is saved with commit, not apply, so it is already written
     * synchronously when MainActivity is created on the next line.
     */
    @Before
    public void signedInUserOnTheMainScreen() {
        server = Phone.boot();
        StartTest.prefs().edit().putString("email1", "ravi@mail.example").commit();
        main = Phone.open(MainActivity.class, StartTest.launch());
    }

    /**
     * Taps the ad-console menu entry on the main screen and opens the screen that tap started.
     * Each call taps the menu again, so the two calls in the first test give two new starts.
     */
    private specialclick openConsole() {
        main.findViewById(R.id.menu_ad_console).performClick();
        return Phone.open(specialclick.class, Phone.nextScreen(main));
    }

    /** The "adname1 action1" of the reports the server got after the first ones, sorted: they travel apart. */
    private List<String> reportsAfter(int first) throws Exception {
        List<String> events = new ArrayList<>();
        JSONArray rows = server.table("adreports");
        // Starts at index first, so reports left by earlier formats or earlier tests are left out.
        // When first equals the row count, the list is empty.
        for (int i = first; i < rows.length(); i++) {
            events.add(rows.getJSONObject(i).getString("adname1") + " " + rows.getJSONObject(i).getString("action1"));
        }
        // Because the list is sorted, a DISMISSED report that arrives before DISPLAYED still
        // matches the sorted expectation.
        Collections.sort(events);
        return events;
    }

    @Test
    public void consoleStoresTheConfigurationAndEachEntryOpensTheShowcaseWithItsFormat() throws Exception {
        specialclick console = openConsole();
        // The stored value is expected to equal the server's config with all whitespace removed,
        // so the expected string is stripped the same way. waitFor then polls until the database's
        // last "bus" value matches it.
        String config = server.find("adconfigs", "app", AppConfig.appName).getString("config").replaceAll("\\s", "");
        DatabaseHelper database = new DatabaseHelper(console);
        Phone.waitFor(() -> config.equals(database.getLastValue("bus")));

        // The array index is the format number, so tapping t3 must start special and leave "id"
        // set to 3 in the preferences.
        int[] entries = {R.id.t0, R.id.t1, R.id.t2, R.id.t3, R.id.t4, R.id.t5, R.id.t6, R.id.t7};
        for (int format = 0; format < entries.length; format++) {
            console.findViewById(entries[format]).performClick();
            assertEquals(special.class.getName(), Phone.started(console).intent.getComponent().getClassName());
            assertEquals(format, StartTest.prefs().getInt("id", 0));
        }
        // A second tap on t0 is expected to remove the key rather than store 0. getInt's default
        // of 0 could not tell those two apart, so the check uses contains.
        console.findViewById(R.id.t0).performClick();
        assertFalse(StartTest.prefs().contains("id"));

        // Opening the console again sends its reports through the same request queue.
        long workers = volleyWorkers();
        openConsole();
        openConsole();
        assertEquals(workers, volleyWorkers());
    }

    /**
     * Counts the live Volley NetworkDispatcher threads in the JVM. Each started RequestQueue runs
     * its own dispatchers, so an unchanged count after two more console openings means no new
     * queue was started.
     */
    private static long volleyWorkers() {
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof NetworkDispatcher && t.isAlive()).count();
    }

    @Test
    public void showcaseReportsTheEventsOfEachFormat() throws Exception {
        // One row per format number. Each inner array lists the "adname1 action1" reports the
        // server should get for that format, in any order.
        String[][] expected = {
                {"STARTAPPNAVIEBANNER IMPRESSION"},
                {"FBBANNER LOADED"},
                {"STARTAPPREWARDED IMPRESSION", "STARTAPPREWARDED LOADED"},
                {"FBINTERADS LOADED", "FBINTERADS DISPLAYED", "FBINTERADS DISMISSED"},
                {"APPNEXTBANNER LOADED"},
                {"APPNEXTINTERREWARDED OPEN", "APPNEXTINTERREWARDED IMPRESSION"},
                {"STARTAPPREWARDED IMPRESSION"},
                {"APPNEXTINTER OPENED", "APPNEXTINTER CLOSED"}};
        for (int format = 0; format < expected.length; format++) {
            int first = server.table("adreports").length();
            // reports is the row count to wait for. For example, with 5 rows already present,
            // format 3 expects three reports and waits for 8.
            int reports = first + expected[format].length;
            // The format is chosen before special is opened, because special is expected to read
            // it while it starts.
            StartTest.prefs().edit().putInt("id", format).commit();
            special showcase = Phone.open(special.class, new Intent(main, special.class));
            Phone.waitFor(() -> server.table("adreports").length() >= reports);
            List<String> events = new ArrayList<>(List.of(expected[format]));
            Collections.sort(events);
            assertEquals(events, reportsAfter(first));
            // Format 2 is also expected to move on to SecondActivity.
            if (format == 2) {
                assertEquals(SecondActivity.class.getName(), Phone.nextScreen(showcase).getComponent().getClassName());
            }
            // Format 7 is also expected to show a toast with its interstitial code string, with
            // two spaces after the colon.
            if (format == 7) {
                assertTrue(ShadowToast.showedToast("APPNEXTINTERCODE:  " + showcase.getString(R.string.appnext_interstitial)));
            }
            // No row of expected is empty, so this check runs for every format. It expects the
            // first new report to carry the package name followed by "=1.0".
            if (reports > first) {
                JSONObject report = server.table("adreports").getJSONObject(first);
                assertEquals(showcase.getPackageName() + "=1.0", report.getString("appname1"));
            }
        }
    }

    @Test
    public void installCheckReportsAnInstalledAndAMissingPackage() throws Exception {
        // A real temporary file serves as the package's source path. Its last-modified time is
        // read back later to build the expected stamp.
        File apk = File.createTempFile("whatsapp", ".apk");
        apk.deleteOnExit();
        PackageInfo whatsApp = new PackageInfo();
        whatsApp.packageName = "com.whatsapp";
        whatsApp.applicationInfo = new android.content.pm.ApplicationInfo();
        whatsApp.applicationInfo.packageName = "com.whatsapp";
        whatsApp.applicationInfo.sourceDir = apk.getPath();
        // Registers the package with Robolectric's package manager so the check finds it
        // installed. com.missing.app is never registered.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(whatsApp);

        specialclick console = openConsole();
        // Entry t8 is expected to open a dialog with a web view showing the statistics page and a
        // field that takes a package name.
        console.findViewById(R.id.t8).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        String statistics = shadowOf((WebView) dialog.findViewById(R.id.webweb)).getLastLoadedUrl();
        assertEquals("http://appserver.example/AdminStatus/statstics.php?id=0", statistics);
        EditText packageField = dialog.findViewById(R.id.edit1);
        int first = server.table("installations").length();
        String[] packages = {"com.whatsapp", "com.whatsapp", "com.missing.app"};
        for (int i = 0; i < packages.length; i++) {
            if (i == 1) {
                // Before the second check, the file's time is set back six hours: 6 * 3600 * 1000L
                // is 21,600,000 ms. The long suffix keeps the product in long arithmetic.
                apk.setLastModified(System.currentTimeMillis() - 6 * 3600 * 1000L);
            }
            packageField.setText(packages[i]);
            // The toast count is read before the tap, so waitFor can tell this submission's toast
            // from earlier ones.
            int toasts = ShadowToast.shownToastCount();
            dialog.findViewById(R.id.submit).performClick();
            Phone.waitFor(() -> ShadowToast.shownToastCount() > toasts);
            // Each submission must add exactly one row. After the i-th tap the table holds first +
            // i + 1 rows, so it holds first + 3 after the last tap.
            assertEquals(first + i + 1, server.table("installations").length());
            TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.msg);
            assertEquals("Record Added-Successfully", toast.getText().toString());
        }
        // Uses the file's final timestamp, which is the one set before the second check.
        String stamp = specialclick.formatDate(apk.lastModified(), "yyyy-MM-dd HH:mm:ss");
        // Each row has its own prefix. The first row only has its start checked. The repeat must
        // carry the exact stamp twice, the second time with slashes in place of dashes, followed
        // by the version name. The missing package must give 0-Not-Installed with the version
        // name.
        assertTrue(server.table("installations").getJSONObject(first).getString("appname1")
                .startsWith("1-INSTALLED-YES~com.whatsapp=SOURCE-GOOGLE STORE="));
        assertEquals("2-INSTALLED-YES~com.whatsapp=SOURCE-GOOGLE STORE=" + stamp + "=" + stamp.replace('-', '/') + "=" + console.versionName,
                server.table("installations").getJSONObject(first + 1).getString("appname1"));
        assertEquals("0-Not-Installed=" + console.versionName, server.table("installations").getJSONObject(first + 2).getString("appname1"));
        // Fetches the statistics page over the network and expects it to list the missing-package
        // row.
        assertTrue(new String(new URL(statistics).openStream().readAllBytes()).contains("<li>0-Not-Installed=1.0</li>"));

        dialog.findViewById(R.id.close).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void sponsoredPageButtonsSendTheirIntentsAndCloseAndSkipReturnToTheMainScreen() {
        main.findViewById(R.id.menu_sponsored).performClick();
        // The started intent is kept so the page can be opened again later for the close and skip
        // buttons.
        Intent opened = Phone.nextScreen(main);
        AdsActivity page = Phone.open(AdsActivity.class, opened);
        assertEquals("SPONSORED APS", ((TextView) page.findViewById(R.id.spon)).getText().toString());

        page.findViewById(R.id.whatsapp).performClick();
        Intent whatsApp = Phone.started(page).intent;
        assertEquals(Intent.ACTION_VIEW, whatsApp.getAction());
        // The number and message are expected word for word in the data URI, including the
        // trailing spaces.
        assertEquals("https://wa.me/15555550100?text=Hi Its, I need this app, please send me details at my no.  ", whatsApp.getDataString());

        page.findViewById(R.id.call).performClick();
        // The first call tap is expected only to ask for CALL_PHONE, tracked under request code
        // 101.
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(page).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(101, Phone.started(page).requestCode);
        // The denial is delivered by calling the callback directly. The page must then keep the
        // flag false, show the permission toast and start nothing.
        page.onRequestPermissionsResult(101, new String[]{Manifest.permission.CALL_PHONE}, new int[]{PackageManager.PERMISSION_DENIED});
        assertFalse(AppState.callPermissionGranted);
        assertEquals(page.getString(R.string.cannot_use_save_permission), ShadowToast.getTextOfLatestToast());
        assertNull(Phone.started(page));
        // Once the application holds the permission, the same tap is expected to dial straight
        // away with ACTION_CALL.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        page.findViewById(R.id.call).performClick();
        Intent call = Phone.started(page).intent;
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:+15555550100", call.getDataString());

        // Each button gets a new page built from the saved intent, because the first button
        // finishes the page it is on.
        for (int button : new int[]{R.id.close1, R.id.skip}) {
            AdsActivity again = Phone.open(AdsActivity.class, opened);
            again.findViewById(button).performClick();
            assertEquals(MainActivity.class.getName(), Phone.nextScreen(again).getComponent().getClassName());
            assertTrue(again.isFinishing());
        }
    }

    @Test
    public void pushSavesItsTokenPostsTheNotificationAndItsTapOpensTheNotificationPage() {
        // Clears activities left queued by the @Before launch, so the null check below only sees
        // what the service starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        // The token is expected under key "token" in a private preferences file that is also named
        // "token".
        service.onNewToken("token-1");
        assertEquals("token-1", service.getSharedPreferences("token", Context.MODE_PRIVATE).getString("token", null));

        service.onMessageReceived(new RemoteMessage(new RemoteMessage.Notification("New status", "A new video is up")));
        // The notification is expected to be posted under id 0.
        Notification notification = shadowOf((NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(0);
        assertEquals("New status", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("A new video is up", notification.extras.getString(Notification.EXTRA_TEXT));
        // Nothing opens until the person taps the notification.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // Reads the intent inside the pending intent without sending it. The test then acts out
        // the tap by opening SplashScreen with that intent, which is expected to lead on to
        // website.
        Intent app = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SplashScreen.class.getName(), app.getComponent().getClassName());
        assertEquals("1", app.getStringExtra("noti"));
        SplashScreen splash = Phone.open(SplashScreen.class, app);
        Intent page = Phone.nextScreen(splash);
        assertEquals(website.class.getName(), page.getComponent().getClassName());
        ActivityController<website> notificationPage = Robolectric.buildActivity(website.class, page).setup();
        assertEquals(AppConfig.notificationUrl, shadowOf((WebView) notificationPage.get().findViewById(R.id.webweb)).getLastLoadedUrl());
        // The player is taken before destroy so its state can still be checked afterwards. END is
        // the state Robolectric gives a released player.
        MediaPlayer sound = notificationPage.get().mediaPlayer;
        notificationPage.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(sound).getState());
    }
}
