/*
 * Robolectric tests of the status saver. It lists image and video files from a status folder on
 * external storage, copies chosen files into a download folder, and shows those copies on a second
 * "download status" screen built from the same StatusSaver class. The @Before method opens
 * MainActivity as a signed-in user and empties the download folder. Tests then write files, open
 * the saver from the side menu, reach each tab's list through grid, and open viewers by tapping
 * tiles. Each file's content is its own name, so a saved copy can be traced by reading it back.
 * The ApiKeys lists are read after a tap to learn which File a viewer is on.
 */
package com.solnedor.videos.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Environment;
import android.view.View;
import android.view.WindowManager;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.solnedor.videos.Phone;
import com.solnedor.videos.Util.ApiKeys;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;

import app.category.ImageListFragment;
import app.category.MediaListFragment;
import doPost.go.R;

@RunWith(RobolectricTestRunner.class)
public class StatusSaverTest {

    private MainActivity main;
    private File statuses;
    private File downloads;

    @Before
    public void signedInUserWithWhatsAppStatuses() {
        Phone.boot();
        StartTest.prefs().edit().putString("email1", "ravi@mail.example").commit();
        main = Phone.open(MainActivity.class, StartTest.launch());
        // The status folder lies under the external storage root, while downloadFolder is used as
        // a full path.
        statuses = new File(Environment.getExternalStorageDirectory(), ApiKeys.statusFolder);
        downloads = new File(ApiKeys.downloadFolder);
        // The download folder is set once per test run, so it keeps what earlier tests saved there.
        File[] kept = downloads.listFiles();
        // listFiles returns null when the folder does not exist yet, which the loop treats as
        // nothing to delete.
        for (int i = 0; kept != null && i < kept.length; i++) {
            kept[i].delete();
        }
    }

    /** Writes a file, as WhatsApp or an earlier save would. */
    private static File write(File folder, String name) throws IOException {
        // mkdirs creates any missing parent folders and does nothing harmful when the folder
        // already exists; a file that already exists is overwritten.
        folder.mkdirs();
        File file = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Writing the name as the body lets a later read tell which file a copy came from.
            out.write(name.getBytes());
        }
        return file;
    }

    /** The side menu's status-saver entry, then the screen it opens. */
    private StatusSaver openStatusSaver() {
        main.findViewById(R.id.menu_status_saver).performClick();
        Intent saver = Phone.nextScreen(main);
        // The saver is started with type "status"; the download screen is another StatusSaver
        // started from a different Intent.
        assertEquals("status", saver.getStringExtra("type"));
        return Phone.open(StatusSaver.class, saver);
    }

    /** The status saver's "download status" menu entry, then the screen it opens. */
    private static ActivityController<StatusSaver> openDownloadStatus(StatusSaver saver) {
        // onCreateOptionsMenu is called on a RoboMenu directly, so the items can be checked and
        // selected without a toolbar.
        RoboMenu menu = new RoboMenu(saver);
        saver.onCreateOptionsMenu(menu);
        assertTrue(menu.findItem(R.id.download_status_menu).isVisible());
        saver.onOptionsItemSelected(menu.findItem(R.id.download_status_menu));
        // Selecting the entry only records a started Intent. Building a StatusSaver from that
        // Intent gives the download screen, returned as a controller so that tests can later pause
        // and stop it.
        ActivityController<StatusSaver> downloadStatus = Robolectric.buildActivity(StatusSaver.class, Phone.started(saver).intent).setup();
        RoboMenu downloadMenu = new RoboMenu(downloadStatus.get());
        downloadStatus.get().onCreateOptionsMenu(downloadMenu);
        // The same entry is hidden on the download screen, so its menu cannot open yet another
        // download screen.
        assertFalse(downloadMenu.findItem(R.id.download_status_menu).isVisible());
        return downloadStatus;
    }

    /** Records whether the grid is told that its files changed. */
    private static boolean[] watch(RecyclerView grid) {
        // A one-element array lets the anonymous observer set a flag that the test reads
        // afterwards. Only onChanged is overridden, so item-range notices leave it false.
        boolean[] told = {false};
        grid.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                told[0] = true;
            }
        });
        return told;
    }

    /** The tab's grid, laid out so that its tiles exist. */
    private static RecyclerView grid(StatusSaver saver, Class<? extends Fragment> tab) {
        // Takes the first fragment of the given class among all those the saver's manager holds.
        // Laying it out at 1080x1920 binds the tiles so that tap can find them.
        for (Fragment fragment : saver.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(fragment)) {
                RecyclerView grid = fragment.getView().findViewById(R.id.recyclerView_category);
                grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
                grid.layout(0, 0, 1080, 1920);
                return grid;
            }
        }
        // A missing tab fails as an assertion naming the class instead of as a null pointer.
        throw new AssertionError(tab + " not shown");
    }

    /** Taps the grid's tile and returns the Intent of the viewer it opens. */
    private static Intent tap(StatusSaver saver, RecyclerView grid, int position, Class<?> viewer, String type) {
        // The click goes to the tile's image view, not to the row itself.
        grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.imageView_ss_adapter).performClick();
        Intent intent = Phone.started(saver).intent;
        assertEquals(viewer.getName(), intent.getComponent().getClassName());
        assertEquals(type, intent.getStringExtra("type"));
        // With -1 as the default, a missing position extra fails even when the expected position
        // is 0.
        assertEquals(position, intent.getIntExtra("position", -1));
        return intent;
    }

    private static void tapButton(android.app.Activity screen, int id) {
        screen.findViewById(id).performClick();
        // Idling after each click lets posted work such as pager moves and toasts run before the
        // test asserts.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void tabsListTheStatusFoldersImagesAndVideos() throws IOException {
        write(statuses, "a.jpg");
        write(new File(statuses, "old"), "b.jpg");
        write(statuses, "c.JPG");
        write(statuses, "d.mp4");
        write(statuses, "e.gif");
        write(statuses, ".nomedia");
        StatusSaver saver = openStatusSaver();

        // Only a.jpg and c.JPG count as images, so the extension check ignores case. b.jpg sits in
        // a subfolder and is left out, so only the folder's top level is read.
        RecyclerView images = grid(saver, ImageListFragment.class);
        assertEquals(2, images.getAdapter().getItemCount());
        // Both image tiles must exist as child views, not just be counted by the adapter.
        assertEquals(2, images.getChildCount());
        // d.mp4 and e.gif make up the two entries of the video tab; .nomedia appears in neither
        // tab.
        assertEquals(2, grid(saver, MediaListFragment.class).getAdapter().getItemCount());
        ((TabLayout) saver.findViewById(R.id.tab_layout_ss)).getTabAt(1).select();
        // Selecting the second tab must move the pager to page 1.
        assertEquals(1, ((ViewPager) saver.findViewById(R.id.viewpager_ss)).getCurrentItem());
    }

    @Test
    public void emptyStatusFolderShowsTheEmptyState() {
        StatusSaver saver = openStatusSaver();
        for (Class<? extends Fragment> tab : java.util.Arrays.asList(ImageListFragment.class, MediaListFragment.class)) {
            RecyclerView grid = grid(saver, tab);
            // With no files, each grid gets no adapter at all, and the empty-state text beside it
            // is visible.
            assertNull(grid.getAdapter());
            assertEquals(View.VISIBLE, ((View) grid.getParent()).findViewById(R.id.textView_category).getVisibility());
        }
    }

    @Test
    public void savedStatusAppearsOnTheDownloadStatusScreen() throws IOException {
        write(statuses, "a.jpg");
        write(statuses, "b.jpg");
        StatusSaver saver = openStatusSaver();
        Intent viewer = tap(saver, grid(saver, ImageListFragment.class), 1, StatusDetail.class, "image");
        // statusFiles is read after the tap, once the list has been built, to get the File at
        // position 1.
        File second = ApiKeys.statusFiles.get(1);
        StatusDetail detail = Phone.open(StatusDetail.class, viewer);
        // The viewer opens on the page that was tapped.
        assertEquals(1, ((ViewPager) detail.findViewById(R.id.viewpager_status_detail)).getCurrentItem());

        tapButton(detail, R.id.imageView_save_status_detail);
        assertEquals(detail.getString(R.string.status_saved), ShadowToast.getTextOfLatestToast());
        // The copy keeps the file name and its bytes are that name, which shows that the second
        // file, not the first, was copied.
        assertEquals(second.getName(), new String(Files.readAllBytes(new File(downloads, second.getName()).toPath())));
        tapButton(detail, R.id.imageView_open_status_detail);
        Intent open = Phone.started(detail).intent;
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        // The open button views the same File that statusFiles held at position 1, as a file URI
        // with a generic image type.
        assertEquals("file://" + second, open.getDataString());
        assertEquals("image/*", open.getType());

        StatusSaver downloadStatus = openDownloadStatus(saver).get();
        RecyclerView kept = grid(downloadStatus, ImageListFragment.class);
        // The download screen lists exactly the one saved file, and its tile opens
        // DownloadStatusDetail.
        assertEquals(1, kept.getAdapter().getItemCount());
        tap(downloadStatus, kept, 0, DownloadStatusDetail.class, "image");
    }

    @Test
    public void downloadStatusViewerMovesThroughAndDeletes() throws IOException {
        File first = write(downloads, "a.jpg");
        write(downloads, "b.jpg");
        write(downloads, "c.jpg");
        ActivityController<StatusSaver> controller = openDownloadStatus(openStatusSaver());
        StatusSaver saver = controller.get();
        RecyclerView grid = grid(saver, ImageListFragment.class);
        // The observer is attached before the viewer opens, so a delete made in the viewer can be
        // seen to notify this list.
        boolean[] redrawn = watch(grid);
        DownloadStatusDetail detail = Phone.open(DownloadStatusDetail.class, tap(saver, grid, 0, DownloadStatusDetail.class, "image"));
        // The list screen is paused and stopped as it would be behind the viewer; the later redraw
        // check shows that the notice still reaches it.
        controller.pause().stop();
        ViewPager pager = detail.findViewById(R.id.viewpager_download_status_detail);
        // On an image page the play icon is hidden.
        assertEquals(View.GONE, pager.getChildAt(0).findViewById(R.id.imageView_play_status_detail_adapter).getVisibility());

        // Previous on the first page stays at 0, and three nexts from 0 stop at the last page, 2,
        // instead of running past the end.
        tapButton(detail, R.id.imageView_previous_download_status_detail);
        assertEquals(0, pager.getCurrentItem());
        tapButton(detail, R.id.imageView_next_download_status_detail);
        tapButton(detail, R.id.imageView_next_download_status_detail);
        tapButton(detail, R.id.imageView_next_download_status_detail);
        assertEquals(2, pager.getCurrentItem());
        tapButton(detail, R.id.imageView_previous_download_status_detail);
        assertEquals(1, pager.getCurrentItem());

        // The File on page 1 is taken before the delete removes it from the list.
        File shown = ApiKeys.downloadFiles.get(1);
        tapButton(detail, R.id.imageView_delete_download_status_detail);
        assertFalse(shown.exists());
        // One delete removes the file from disk, drops a page from the pager and notifies the list
        // screen.
        assertEquals(2, pager.getAdapter().getCount());
        assertTrue(redrawn[0]);
        tapButton(detail, R.id.imageView_delete_download_status_detail);
        tapButton(detail, R.id.imageView_delete_download_status_detail);
        // Two more deletes empty the folder, a.jpg among the files removed; with no pages left,
        // the viewer finishes.
        assertFalse(first.exists());
        assertTrue(detail.isFinishing());
    }

    @Test
    public void playIconPlaysTheVideoInVideoPlayer() throws IOException {
        write(statuses, "a.mp4");
        write(statuses, "b.mp4");
        StatusSaver saver = openStatusSaver();
        StatusDetail detail = Phone.open(StatusDetail.class, tap(saver, grid(saver, MediaListFragment.class), 1, StatusDetail.class, "video"));
        // Video viewers take their files from videoPaths, not from statusFiles.
        File video = ApiKeys.videoPaths.get(1);
        ViewPager pager = detail.findViewById(R.id.viewpager_status_detail);
        Intent play = playCurrentPage(detail, R.id.viewpager_status_detail);
        // The player receives the file URI as a string extra named Video_url.
        assertEquals("file://" + video, play.getStringExtra("Video_url"));

        VideoPlayer player = Phone.open(VideoPlayer.class, play);
        VideoView videoView = player.findViewById(R.id.videoView_player);
        assertEquals("file://" + video, shadowOf(videoView).getVideoURIString());
        // The player starts playback as soon as it opens.
        assertTrue(videoView.isPlaying());
        // The fullscreen button toggles: the first tap turns to landscape and sets FLAG_FULLSCREEN
        // on the window, and the second tap returns to portrait.
        player.findViewById(R.id.imageView_fullscreen_player).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, player.getRequestedOrientation());
        assertTrue((player.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        player.findViewById(R.id.imageView_fullscreen_player).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, player.getRequestedOrientation());

        // Saving from the status viewer copies the video into the download folder, so the download
        // screen's video tab has it at position 0.
        tapButton(detail, R.id.imageView_save_status_detail);
        ActivityController<StatusSaver> downloadStatus = openDownloadStatus(saver);
        RecyclerView keptVideos = grid(downloadStatus.get(), MediaListFragment.class);
        boolean[] redrawn = watch(keptVideos);
        DownloadStatusDetail kept = Phone.open(DownloadStatusDetail.class,
                tap(downloadStatus.get(), keptVideos, 0, DownloadStatusDetail.class, "video"));
        // The download viewer plays the copy in the download folder, which keeps the original
        // name.
        assertEquals("file://" + new File(downloads, video.getName()), playCurrentPage(kept, R.id.viewpager_download_status_detail).getStringExtra("Video_url"));
        downloadStatus.pause().stop();
        tapButton(kept, R.id.imageView_delete_download_status_detail);
        assertTrue(redrawn[0]);
        // Deleting the only saved video leaves no pages, so the viewer finishes.
        assertTrue(kept.isFinishing());
    }

    /** Taps the play icon of the viewer's page on screen (the pager adds it first) and returns the player's Intent. */
    private static Intent playCurrentPage(android.app.Activity viewer, int pagerId) {
        ViewPager pager = viewer.findViewById(pagerId);
        // The current page's view is found by its child order, not through getCurrentItem.
        pager.getChildAt(0).findViewById(R.id.imageView_play_status_detail_adapter).performClick();
        Intent play = Phone.started(viewer).intent;
        assertEquals(VideoPlayer.class.getName(), play.getComponent().getClassName());
        return play;
    }
}
