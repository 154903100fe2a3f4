/*
 * Robolectric tests of a video's detail screen, reached by searching and opening the first result.
 * They cover comments on the detail and the all-comments screen, the four share buttons, the share
 * sheet's download and report, and DownloadService with and without the watermark. Each test
 * compares what the screens show with the rows the server stored, read through server.table.
 * Network, permission and login state are switched per test through Robolectric shadows and the
 * app's preferences. Search and list-layout helpers come from SearchDetailTest.
 */
package app.category;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solnedor.videos.Activity.AllComment;
import com.solnedor.videos.Activity.Login;
import com.solnedor.videos.Activity.MainActivity;
import com.solnedor.videos.Phone;
import com.solnedor.videos.Util.ApiKeys;
import com.solnedor.videos.Util.DownloadService;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import doPost.go.R;
import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class CommentShareTest {

    private StandInServer server;
    private MainActivity main;
    private CategoryDetailFragment detail;
    /**
     * A downloaded file lands here: the URL's last path segment, status.mp4, under the
     * Video_Status folder that DownloadService creates.
     */
    private final File saved = new File(Environment.getExternalStorageDirectory(), "Video_Status/status.mp4");

    /** Ravi logs in, searches "Good morning" and opens Meena's video 1, which the seed gives three comments. */
    @Before
    public void signedInUserOnAVideosDetail() {
        server = Phone.boot();
        main = Phone.signIn("ravi@mail.example", "ravi-pass");
        SearchDetailTest.submit("Good morning");
        // The search results fragment is tagged with the query text.
        SearchFragment results = (SearchFragment) main.getSupportFragmentManager().findFragmentByTag("Good morning");
        Phone.waitFor(() -> results.adapter != null);
        SearchDetailTest.layout(results.recyclerView);
        results.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Clicking the result schedules the detail's transaction; idling commits it before the
        // frame is read.
        ShadowLooper.idleMainLooper();
        detail = (CategoryDetailFragment) main.getSupportFragmentManager().findFragmentById(R.id.frameLayout_main);
        Phone.waitFor(() -> !detail.videoList.isEmpty());
    }

    /** The stored comments of video 1, newest first. */
    private JSONArray comments() throws Exception {
        JSONArray found = new JSONArray();
        JSONArray rows = server.table("comments");
        // Walking the table backwards gives newest first, given that new rows are appended.
        for (int i = rows.length() - 1; i >= 0; i--) {
            if (rows.getJSONObject(i).getString("video_id").equals("1")) {
                found.put(rows.getJSONObject(i));
            }
        }
        return found;
    }

    /** The text of the comment row at the position of the list. */
    private static String commentAt(RecyclerView list, int position) {
        SearchDetailTest.layout(list);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.textView_comment_adapter)).getText().toString();
    }

    /** The author shown on the comment row at the position of the laid out list. */
    private static String authorAt(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.textView_userName_comment_adapter)).getText().toString();
    }

    /** Types the comment into the box that the control opens and sends it; returns the box. */
    private static Dialog writeComment(View control, String text) {
        control.performClick();
        // The latest dialog is the comment box that the click just opened.
        Dialog box = ShadowDialog.getLatestDialog();
        ((EditText) box.findViewById(R.id.editText_dialogbox_comment)).setText(text);
        box.findViewById(R.id.imageView_dialogBox_comment).performClick();
        return box;
    }

    private ShareSheetFragment openShareSheet() {
        detail.shareButton.performClick();
        ShadowLooper.idleMainLooper();
        return (ShareSheetFragment) main.getSupportFragmentManager().findFragmentByTag("Bottom Sheet Dialog Fragment");
    }

    private static byte[] video() throws Exception {
        // The file the server serves, read relative to the working directory; a download must
        // match it byte for byte.
        return Files.readAllBytes(Paths.get("stubs/server/files/status.mp4"));
    }

    @Test
    public void aCommentGoesOnTopAndTheCountGrowsAnEmptyOneIsRefused() throws Exception {
        int count = comments().length();
        // The view-all label is the string followed by the count in brackets, so three stored
        // comments read as "... (3)".
        assertEquals(main.getString(R.string.view_all) + " (" + count + ")", detail.viewAllView.getText().toString());
        // The detail shows only two comments, however many are stored.
        assertEquals(2, detail.commentList.getAdapter().getItemCount());
        assertEquals(comments().getJSONObject(0).getString("comment_text"), commentAt(detail.commentList, 0));

        // An empty comment puts an error on the field and leaves the box open.
        Dialog box = writeComment(detail.commentButton, "");
        assertEquals(main.getString(R.string.please_enter_comment), ((EditText) box.findViewById(R.id.editText_dialogbox_comment)).getError().toString());
        assertTrue(box.isShowing());

        writeComment(detail.commentButton, "Nice one");
        // A sent comment raises the count by one and goes on top with the signed-in user's name,
        // while the detail still shows two rows.
        Phone.waitFor(() -> detail.viewAllView.getText().toString().endsWith("(" + (count + 1) + ")"));
        assertEquals("Nice one", commentAt(detail.commentList, 0));
        assertEquals("Ravi", authorAt(detail.commentList, 0));
        assertEquals(2, detail.commentList.getAdapter().getItemCount());
        JSONObject stored = comments().getJSONObject(0);
        assertEquals("Nice one", stored.getString("comment_text"));
        // The stored row carries the signed-in user's id, "1", and name.
        assertEquals("1", stored.getString("user_id"));
        assertEquals("Ravi", stored.getString("user_name"));
    }

    @Test
    public void leavingTheDetailBeforeTheReplyKeepsTheCommentAndTheAppRunning() throws Exception {
        // Counting the whole table keeps the check from depending on which video the row belongs
        // to.
        int count = server.table("comments").length();
        writeComment(detail.commentButton, "See you");
        // Leaving before the reply must not lose the comment; idling a second lets any late
        // callback run against the removed fragment.
        main.onBackPressed();
        Phone.waitFor(() -> server.table("comments").length() == count + 1);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("See you", comments().getJSONObject(0).getString("comment_text"));
        assertFalse(detail.isAdded());
    }

    @Test
    public void offlineTheCommentIsNotSentAndLoggedOutItAsksToLogIn() throws Exception {
        int count = comments().length();
        ConnectivityManager network = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network reads as offline: the box closes, a toast explains, and nothing is
        // sent.
        shadowOf(network).setActiveNetworkInfo(null);
        assertFalse(writeComment(detail.commentButton, "Hello").isShowing());
        assertEquals(main.getString(R.string.internet_connection), ShadowToast.getTextOfLatestToast());

        // With the logged-in preference cleared, the comment control opens Login instead of the
        // box, and no row is added.
        detail.appState.editor.putBoolean(detail.appState.prefLoggedIn, false).commit();
        detail.commentButton.performClick();
        assertEquals(Login.class.getName(), Phone.started(main).intent.getComponent().getClassName());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(count, comments().length());
    }

    @Test
    public void allCommentsOpenWithTheListAndTakeANewOneOnTop() throws Exception {
        detail.viewAllView.performClick();
        // The view-all control starts AllComment with videoId "1"; Phone.open then builds that
        // activity from the same intent.
        Intent intent = Phone.started(main).intent;
        assertEquals(AllComment.class.getName(), intent.getComponent().getClassName());
        assertEquals("1", intent.getStringExtra("videoId"));
        AllComment all = Phone.open(AllComment.class, intent);
        RecyclerView list = all.findViewById(R.id.recyclerView_allComment);
        int count = comments().length();
        assertEquals(count, list.getAdapter().getItemCount());
        // The all-comments list holds every comment, so its last row is the oldest stored one.
        assertEquals(comments().getJSONObject(count - 1).getString("comment_text"), commentAt(list, count - 1));

        writeComment(all.findViewById(R.id.textView_write_allComment), "Me too");
        Phone.waitFor(() -> list.getAdapter().getItemCount() == count + 1);
        // A comment written here also goes on top of the list and of the table.
        assertEquals("Me too", commentAt(list, 0));
        assertEquals("Me too", comments().getJSONObject(0).getString("comment_text"));
    }

    @Test
    public void eachShareButtonSendsTheVideosLinkToItsApp() {
        // packages and buttons are parallel: each button must send ACTION_SEND to its own package
        // with text containing the video's URL.
        String[] packages = {"com.whatsapp", "com.facebook.katana", "com.instagram.android", "com.twitter.android"};
        View[] buttons = {detail.whatsappButton, detail.facebookButton, detail.instagramButton, detail.twitterButton};
        for (int i = 0; i < buttons.length; i++) {
            buttons[i].performClick();
            Intent sent = Phone.started(main).intent;
            assertEquals(Intent.ACTION_SEND, sent.getAction());
            assertEquals(packages[i], sent.getPackage());
            assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains(detail.videoList.get(0).getUrl()));
        }
    }

    @Test
    public void theShareSheetDownloadsTheFileAndCancelLeavesNone() throws Exception {
        // With the storage permission granted, the sheet's download writes the file and then shows
        // the done toast.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShareSheetFragment sheet = openShareSheet();
        sheet.getView().findViewById(R.id.textView_download_shareSheet).performClick();
        Phone.waitFor(() -> main.getString(R.string.download_done).equals(ShadowToast.getTextOfLatestToast()));
        assertArrayEquals(video(), Files.readAllBytes(saved.toPath()));

        // For the second run, the old file is removed, then the test polls for up to five seconds
        // until the new one appears and presses Cancel. Cancel must close the dialog and remove
        // the partly written file.
        assertTrue(saved.delete());
        sheet.getView().findViewById(R.id.textView_download_shareSheet).performClick();
        AlertDialog progress = ShadowAlertDialog.getLatestAlertDialog();
        for (long end = System.currentTimeMillis() + 5000; !saved.exists() && System.currentTimeMillis() < end; ) {
            Thread.sleep(5);
        }
        progress.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(progress.isShowing());
        assertFalse(saved.exists());
    }

    @Test
    public void withoutTheStoragePermissionOrLoggedOutTheSheetOnlyTells() throws Exception {
        ShareSheetFragment sheet = openShareSheet();
        // Opening the sheet asks for the storage permission; while it is not granted, download
        // only shows a toast.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        sheet.getView().findViewById(R.id.textView_download_shareSheet).performClick();
        assertEquals(main.getString(R.string.cannot_use_save_permission), ShadowToast.getTextOfLatestToast());

        int reports = server.table("reports").length();
        // When logged out, report only toasts: no report row is stored, and no file is written.
        detail.appState.editor.putBoolean(detail.appState.prefLoggedIn, false).commit();
        sheet.getView().findViewById(R.id.textView_report_shareSheet).performClick();
        assertEquals(main.getString(R.string.you_have_not_login), ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(saved.exists());
        assertEquals(reports, server.table("reports").length());
    }

    @Test
    public void aReportIsStoredByTheServerAndTheSheetCloses() throws Exception {
        ShareSheetFragment sheet = openShareSheet();
        sheet.getView().findViewById(R.id.textView_report_shareSheet).performClick();
        Dialog form = ShadowDialog.getLatestDialog();
        // The spam choice is stored as the text of R.string.report_spam, together with the typed
        // text and the ids of the video and the user.
        form.findViewById(R.id.radioButton_spam_report).performClick();
        ((EditText) form.findViewById(R.id.editText_report_bottomSheet)).setText("Not a status video");
        form.findViewById(R.id.button_send_report_bottomSheet).performClick();
        // The sheet closes once the server answers, which makes it the signal that the report was
        // stored.
        Phone.waitFor(() -> !sheet.isAdded());
        JSONArray reports = server.table("reports");
        JSONObject report = reports.getJSONObject(reports.length() - 1);
        assertEquals("1", report.getString("video_id"));
        assertEquals("1", report.getString("user_id"));
        assertEquals(main.getString(R.string.report_spam), report.getString("reason"));
        assertEquals("Not a status video", report.getString("text"));
        assertEquals("Thank you, the video was reported", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isShowing());
    }

    /** Starts the service that the app asked for, as the phone does, and runs it until it stops itself. */
    private DownloadService downloadInTheBackground() {
        detail.downloadButton.performClick();
        // Robolectric records a started service without running it, so the test builds one from
        // the captured intent and calls startCommand itself.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        DownloadService service = Robolectric.buildService(DownloadService.class, started).create().startCommand(0, 1).get();
        // The download is done once the service calls stopSelf; it must have used foreground
        // notification 1002 and then left the foreground.
        Phone.waitFor(() -> shadowOf(service).isStoppedBySelf());
        assertEquals(1002, shadowOf(service).getLastForegroundNotificationId());
        assertTrue(shadowOf(service).isForegroundStopped());
        return service;
    }

    @Test
    public void theBackgroundDownloadWritesTheFileWithTheWatermarkStepWhenEnabled() throws Exception {
        downloadInTheBackground();
        assertArrayEquals(video(), Files.readAllBytes(saved.toPath()));
        assertTrue(saved.delete());

        // Turning the watermark on in the server's settings and reopening MainActivity makes the
        // app fetch the flag into ApiKeys.currentVideo; the finally block turns it off even when
        // an assertion fails.
        JSONObject settings = server.table("app").getJSONObject(0);
        settings.put("watermark_on_off", "true");
        try {
            Phone.open(MainActivity.class, new Intent());
            Phone.waitFor(() -> ApiKeys.currentVideo.isWatermarkEnabled());
            DownloadService stamped = downloadInTheBackground();
            assertArrayEquals(video(), Files.readAllBytes(saved.toPath()));
            // The stamped copy must match the source file, and the cached download must be gone
            // afterwards.
            assertFalse(new File(stamped.getExternalCacheDir(), "status.mp4").exists());
        } finally {
            settings.put("watermark_on_off", "false");
        }
    }

    @Test
    public void theWatermarkedDownloadReleasesThePlayerThatMeasuredTheVideo() throws Exception {
        List<MediaPlayer> players = new ArrayList<>();
        // Every MediaPlayer created is recorded, and each source is given a 1000 ms duration with
        // no preparation delay.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        JSONObject settings = server.table("app").getJSONObject(0);
        settings.put("watermark_on_off", "true");
        try {
            Phone.open(MainActivity.class, new Intent());
            Phone.waitFor(() -> ApiKeys.currentVideo.isWatermarkEnabled());
            downloadInTheBackground();
        } finally {
            settings.put("watermark_on_off", "false");
        }
        MediaPlayer player = players.get(players.size() - 1);
        // the phone's player reports the video's size to the listener the app set
        MediaPlayer.OnVideoSizeChangedListener sized = ReflectionHelpers.getField(player, "mOnVideoSizeChangedListener");
        sized.onVideoSizeChanged(player, 1280, 720);
        // END is the player's state after release, so reaching it proves the listener released the
        // player.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }
}
