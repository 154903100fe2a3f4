/*
 * Drives the app's upload screens as a signed-in user and checks the rows that reach the server's
 * tables. Each test signs in first, then reaches a screen by clicking a side-menu entry and
 * opening the Intent that the main screen started. No gallery, camera or crop app runs here. The
 * tests play those apps by writing files to external storage and handing results back with
 * receiveResult. Uploads finish on other threads, so the tests run the main looper, or hold it,
 * until a table grows or a dialog appears.
 */
package com.solnedor.videos.Util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.solnedor.videos.Activity.MainActivity;
import com.solnedor.videos.Activity.UploadActivity;
import com.solnedor.videos.Activity.addchallan;
import com.solnedor.videos.Activity.addprofilepic;
import com.solnedor.videos.Activity.view_attendance;
import com.solnedor.videos.Phone;
import com.soundcloud.android.crop.Crop;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Base64;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import doPost.go.R;
import okhttp3.Call;
import server.StandInServer;

/** The crop result is shown in an ImageView, which decodes its file natively. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UploadsTest {

    /**
     * Built anew for each test. Tests read a table's length before an action and compare it
     * afterwards. One test also edits a row in place to change what the server answers.
     */
    private StandInServer server;
    private MainActivity main;

    /** Ravi has logged in and is on the main screen. */
    @Before
    public void signedIn() {
        server = Phone.boot();
        // The rows checked below expect this user to have id 1.
        main = Phone.signIn("ravi@mail.example", "ravi-pass");
    }

    /** The screen that the side menu's entry opens. */
    private <T extends Activity> T openFromMenu(int entry, Class<T> screen) {
        main.findViewById(entry).performClick();
        // Phone.started takes the next started Intent off the record, so a second call would see
        // the one after it. If the click started nothing, the null makes .intent throw
        // NullPointerException.
        Intent intent = Phone.started(main).intent;
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Phone.open(screen, intent);
    }

    private static JSONObject last(JSONArray rows) throws Exception {
        // Rows are appended, so the last one is the newest. On an empty array the index is -1 and
        // getJSONObject throws.
        return rows.getJSONObject(rows.length() - 1);
    }

    /** A JPEG file, as a camera writes one. */
    private static File picture(File file, int width, int height) throws Exception {
        file.getParentFile().mkdirs();
        // The directory is created first because ImageIO.write cannot create one. The picture
        // written is an all-black JPEG of the given size.
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "jpg", file);
        return file;
    }

    /** Plays the gallery and the crop screen: picks a photo, and the crop screen writes a square one where asked. */
    private static void pickAndCrop(Activity screen) throws Exception {
        Intent pick = Phone.started(screen).intent;
        File photo = picture(new File(Environment.getExternalStorageDirectory(), "DCIM/photo.jpg"), 80, 60);
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The crop request exists only after the pick result has been handled. Without the step
        // above, this would be null. Its EXTRA_OUTPUT names where the cropped 60 by 60 file must
        // be written before the result is returned.
        Intent crop = Phone.started(screen).intent;
        Uri output = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        picture(new File(output.getPath()), 60, 60);
        shadowOf(screen).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(MediaStore.EXTRA_OUTPUT, output));
    }

    /** Waits for the result dialog of an upload and returns its message. */
    private static String resultMessage() {
        // The upload ends on another thread. Its dialog appears only once that result runs on the
        // main looper, and waitFor idles the looper until then.
        Phone.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.msg) != null);
        return ((Button) ShadowDialog.getLatestDialog().findViewById(R.id.msg)).getText().toString().trim();
    }

    /** Waits with the main looper held, so that what the other threads send it queues up. */
    private static void holdMainLooperUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        // Unlike Phone.waitFor, this never idles the looper and gives up silently after ten
        // seconds. Progress and the end of the upload therefore stay queued in order, and they run
        // later together.
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
    }

    /** Whether the upload's notification is gone once what is still queued has run. */
    private static boolean noNotificationStays() {
        // Runs the queued work first, so a notification cancel posted from the upload's thread
        // takes effect before the check.
        ShadowLooper.idleMainLooper();
        return shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class)).getAllNotifications().isEmpty();
    }

    @Test
    public void aVideoFromTheFormReachesTheServerThroughTheServiceStampedWhenTheWatermarkIsOnAndItsNotificationStopsOne() throws Exception {
        // Granting before the form opens means it neither asks for the permission nor refuses to
        // select. The second test shows the refusal.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        UploadActivity form = openFromMenu(R.id.menu_upload, UploadActivity.class);
        Spinner categories = form.findViewById(R.id.spinner_category_upload);
        // The adapter is set after the form has been built, so the test waits for it instead of
        // reading it at once.
        Phone.waitFor(() -> categories.getAdapter() != null);
        assertEquals(3, categories.getAdapter().getCount());
        // Worked case: position 2 of the three categories comes back as cat_id "2", and option
        // position 1 comes back as layout_type "Portrait".
        categories.setSelection(2);
        ((Spinner) form.findViewById(R.id.spinner_option_upload)).setSelection(1);
        ((EditText) form.findViewById(R.id.editText_title_upload)).setText("Evening bus");
        ((EditText) form.findViewById(R.id.editText_description_upload)).setText("Route 9 at six");

        form.findViewById(R.id.textView_select_upload).performClick();
        form.findViewById(R.id.textView_gallery_upload).performClick();
        Intent pick = Phone.started(form).intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File video = new File(Environment.getExternalStorageDirectory(), "DCIM/clip.mp4");
        video.getParentFile().mkdirs();
        // A real MP4 gives the service bytes to send. Those exact bytes are compared later with
        // the decoded video_local field. The source path is relative to the working directory.
        Files.copy(Paths.get("stubs/server/files/status.mp4"), video.toPath());
        // Robolectric's retriever reads nothing from the file, so the duration is registered under
        // its path. The 5000 reappears as video_duration.
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "5000");
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
        form.findViewById(R.id.button_submit_upload).performClick();

        // Robolectric only records startService, so the test takes the Intent here and creates and
        // starts the service by hand.
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals("com.myupload.action.START", start.getAction());
        int uploaded = server.table("uploads").length();
        UploadService service = Robolectric.buildService(UploadService.class, start).create().startCommand(0, 1).get();
        // The end of the upload queues up behind its last progress.
        holdMainLooperUntil(() -> server.table("uploads").length() > uploaded && service.client.dispatcher().runningCallsCount() == 0);
        // waitFor idles the looper, so the queued end of the upload runs here and leads the
        // service to stop itself.
        Phone.waitFor(() -> shadowOf(service).isStoppedBySelf());
        assertTrue(noNotificationStays());
        JSONObject upload = last(server.table("uploads"));
        assertEquals("1", upload.getString("user_id"));
        assertEquals("2", upload.getString("cat_id"));
        assertEquals("Evening bus", upload.getString("video_title"));
        assertEquals("Route 9 at six", upload.getString("video_description"));
        assertEquals("Portrait", upload.getString("layout_type"));
        assertEquals("5000", upload.getString("video_duration"));
        // The server keeps the video Base64-encoded, so decoding must give back the copied bytes
        // exactly.
        assertArrayEquals(Files.readAllBytes(video.toPath()), Base64.getDecoder().decode(upload.getString("video_local")));

        // With the app's watermark on, the stamped copy is what goes up.
        JSONObject settings = server.table("app").getJSONObject(0);
        settings.put("watermark_on_off", "true");
        try {
            // Reopening the main screen fetches the changed settings into ApiKeys.currentVideo,
            // which the service reads.
            Phone.open(MainActivity.class, new Intent());
            Phone.waitFor(() -> ApiKeys.currentVideo.isWatermarkEnabled());
            UploadService stamped = Robolectric.buildService(UploadService.class, start).create().startCommand(0, 4).get();
            int uploads = server.table("uploads").length();
            Phone.waitFor(() -> shadowOf(stamped).isStoppedBySelf() && server.table("uploads").length() == uploads + 1);
            // The stamped copy is written to the service's external cache under the source file's
            // name.
            assertTrue(new File(stamped.getExternalCacheDir(), "clip.mp4").exists());
            assertArrayEquals(Files.readAllBytes(video.toPath()), Base64.getDecoder().decode(last(server.table("uploads")).getString("video_local")));
        } finally {
            // Reset in finally, so a failed check leaves neither the server row nor the static
            // currentVideo set for the steps or tests that follow.
            settings.put("watermark_on_off", "false");
            ApiKeys.currentVideo = null;
        }

        // While the server holds the answer, the notification's Stop cancels the call in flight and ends the service.
        synchronized (server) {
            UploadService second = Robolectric.buildService(UploadService.class, start).create().startCommand(0, 2).get();
            Phone.waitFor(() -> second.client != null && !second.client.dispatcher().runningCalls().isEmpty()
                    && shadowOf(second).getLastForegroundNotification() != null);
            // Captured before Stop so that its cancellation can be checked afterwards.
            Call call = second.client.dispatcher().runningCalls().get(0);
            assertEquals(1003, shadowOf(second).getLastForegroundNotificationId());
            Notification.Action stop = shadowOf(second).getLastForegroundNotification().actions[0];
            assertEquals(second.getString(R.string.stop), stop.title.toString());
            // For a service PendingIntent, Robolectric only records the start. The next line
            // therefore delivers that recorded Intent to the running service itself, with start id
            // 3.
            stop.actionIntent.send();
            second.onStartCommand(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService(), 0, 3);
            assertTrue(call.isCanceled());
            assertTrue(shadowOf(second).isStoppedBySelf());
        }
        assertTrue(noNotificationStays());
    }

    @Test
    public void theFormRefusesWithoutThePermissionAVideoOrANetwork() {
        UploadActivity form = openFromMenu(R.id.menu_upload, UploadActivity.class);
        // Without a grant, opening the form asks for the storage permission. Select then only
        // shows a toast and keeps the source options hidden.
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, shadowOf(form).getLastRequestedPermission().requestedPermissions[0]);
        form.findViewById(R.id.textView_select_upload).performClick();
        assertEquals(form.getString(R.string.cannot_use_upload_allow), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, form.findViewById(R.id.layout_options_upload).getVisibility());

        form.findViewById(R.id.button_submit_upload).performClick();
        assertEquals(form.getString(R.string.upload_fill_form), ShadowToast.getTextOfLatestToast());
        ConnectivityManager network = (ConnectivityManager) form.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(network).setActiveNetworkInfo(null);
        // The form is still empty, yet this click gives the connection toast. So the network check
        // comes before the form check, and the first click only reached the form check because a
        // network was present.
        form.findViewById(R.id.button_submit_upload).performClick();
        assertEquals(form.getString(R.string.internet_connection), ShadowToast.getTextOfLatestToast());
        // Neither refusal started the upload service.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
    }

    @Test
    public void aProfilePictureIsPickedCroppedUploadedAndStored() throws Exception {
        addprofilepic screen = openFromMenu(R.id.menu_profile_picture, addprofilepic.class);
        // The list page is loaded with the signed-in user's id, 1, in its query.
        assertEquals("https://videos.example/apis/weblist.php?username1=1", shadowOf((WebView) screen.findViewById(R.id.weblist)).getLastLoadedUrl());
        int pictures = server.table("pictures").length();
        screen.findViewById(R.id.imageView).performClick();
        AlertDialog source = ShadowAlertDialog.getLatestAlertDialog();
        // Item 1 of the source dialog leads to the pick request that pickAndCrop answers.
        shadowOf(source).clickOnItem(1);
        pickAndCrop(screen);
        assertEquals("Successfully Uploaded!!", resultMessage());
        assertEquals(pictures + 1, server.table("pictures").length());
        JSONObject picture = last(server.table("pictures"));
        assertEquals("1", picture.getString("user"));
        assertTrue(Base64.getMimeDecoder().decode(picture.getString("pic")).length > 0);
    }

    @Test
    public void aPostWithAPhotoUploadsAndTheTextOptionSendsItsText() throws Exception {
        addchallan form = openFromMenu(R.id.menu_add_post, addchallan.class);
        ((EditText) form.findViewById(R.id.name1)).setText("Bus 7 is late today");
        // A category alone is not a remark: the form asks for one.
        ((Spinner) form.findViewById(R.id.vac1)).setSelection(1);
        // The spinner's selection callback runs from the looper, so it is idled before the form's
        // state is used.
        ShadowLooper.idleMainLooper();
        // Kept so that assertSame can prove the refused click opened no new dialog.
        AlertDialog signingIn = ShadowAlertDialog.getLatestAlertDialog();
        form.findViewById(R.id.img).performClick();
        assertEquals("PLEASE ENTER NAME AND CHOOSE SPINNER ", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.msg)).getText().toString());
        assertSame(signingIn, ShadowAlertDialog.getLatestAlertDialog());
        ((Spinner) form.findViewById(R.id.remarking)).setSelection(1);
        ShadowLooper.idleMainLooper();
        form.findViewById(R.id.img).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        // peekNext leaves the pick request on the record for pickAndCrop to take. Item 0 here
        // starts Crop.REQUEST_PICK.
        assertEquals(Crop.REQUEST_PICK, shadowOf(form).peekNextStartedActivityForResult().requestCode);
        pickAndCrop(form);
        assertEquals("Successfully Uploaded!!", resultMessage());
        JSONObject post = last(server.table("posts"));
        assertEquals("photo", post.getString("type"));
        assertEquals("Bus 7 is late today", post.getString("text"));
        // Position 1 of vac1 and position 1 of remarking come back as these two labels.
        assertEquals("CRAZY JOKES", post.getString("category"));
        assertEquals("ANIMAL HEALTHY", post.getString("remark"));
        assertEquals("1", post.getString("user"));
        assertTrue(Base64.getMimeDecoder().decode(post.getString("pic")).length > 0);

        // After the dialog, a first post shows the summary screen.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        Intent summary = Phone.started(form).intent;
        assertEquals(view_attendance.class.getName(), summary.getComponent().getClassName());

        String text = "The evening bus to Ambala now leaves at seven every day";
        ((EditText) form.findViewById(R.id.name1)).setText(text);
        int posts = server.table("posts").length();
        // The text option sends the text without the photo steps. The text box is then hidden.
        form.findViewById(R.id.radio_text).performClick();
        Phone.waitFor(() -> server.table("posts").length() == posts + 1);
        post = last(server.table("posts"));
        assertEquals("text", post.getString("type"));
        assertEquals(text, post.getString("text"));
        assertEquals(View.INVISIBLE, form.findViewById(R.id.name1).getVisibility());

        // Someone not signed in by email still gets the photo dialog.
        AppState state = new AppState(main);
        // commit writes at once, so the form opened next already reads the logged-out flag.
        state.editor.putBoolean(state.prefLoggedIn, false).commit();
        addchallan guest = openFromMenu(R.id.menu_add_post, addchallan.class);
        ((EditText) guest.findViewById(R.id.name1)).setText("Bus 7 is late today");
        ((Spinner) guest.findViewById(R.id.remarking)).setSelection(1);
        ShadowLooper.idleMainLooper();
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        guest.findViewById(R.id.img).performClick();
        // The guest set only a remark, not vac1, and still gets a new dialog after the click.
        assertNotSame(before, ShadowAlertDialog.getLatestAlertDialog());
    }
}
