/*
 * Robolectric tests of toolbar search and the video detail screen it opens, run against the server
 * from Phone.boot with Ravi signed in. They cover paged results, the footer loader when two main
 * screens show lists, empty and offline searches, the view count, playback and the watch-to-end
 * report, like, follow, favourite, fullscreen and related videos. Each test submits a query, waits
 * for the results fragment tagged with it, lays out the list so rows exist, taps a row, and waits
 * for the detail's video list to fill. The static submit and layout helpers are also used by
 * ProfileRewardTest.
 */
package app.category;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.Player;
import com.solnedor.videos.Activity.Login;
import com.solnedor.videos.Activity.MainActivity;
import com.solnedor.videos.Phone;
import com.solnedor.videos.Util.AppState;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import doPost.go.R;
import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SearchDetailTest {

    private StandInServer server;
    private MainActivity main;

    /** Ravi logs in with his email, as Login does, and lands on the main screen. */
    @Before
    public void signedInUserOnTheMainScreen() {
        server = Phone.boot();
        main = Phone.signIn("ravi@mail.example", "ravi-pass");
    }

    /** Types the text into the toolbar's search and submits it. */
    static void submit(String text) {
        // Uses the static MainActivity.toolbar.
        MenuItem item = MainActivity.toolbar.getMenu().findItem(R.id.action_search);
        item.expandActionView();
        ((SearchView) item.getActionView()).setQuery(text, true);
        ShadowLooper.idleMainLooper();
    }

    private SearchFragment search(String text) {
        submit(text);
        SearchFragment results = (SearchFragment) main.getSupportFragmentManager().findFragmentByTag(text);
        Phone.waitFor(() -> results.progressBar.getVisibility() == View.GONE);
        return results;
    }

    static void layout(View view) {
        // An exact 1080x1920 measure makes the RecyclerView bind the rows that fit. Without it,
        // view holders can be null.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** The titles the list's rows show, in order. */
    private static List<String> titles(RecyclerView list) {
        // Only rows bound in this pass add a title. Off-screen rows, and rows without a title view
        // such as a footer, are skipped, so the list can be shorter than the item count.
        layout(list);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            TextView title = row == null ? null : row.itemView.findViewById(R.id.textView_title_subCat_adapter);
            if (title != null) {
                titles.add(title.getText().toString());
            }
        }
        return titles;
    }

    /** Taps the row of the "status" search results and waits for the detail screen it opens. */
    private CategoryDetailFragment openResult(int position) {
        RecyclerView list = search("status").recyclerView;
        layout(list);
        // In the seed data, row 0 of "status" is video 1 by another user and row 1 is Ravi's own
        // video. The tests below rely on that order.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        return shownDetail();
    }

    private CategoryDetailFragment shownDetail() {
        ShadowLooper.idleMainLooper();
        // The cast fails if any other fragment is on top.
        CategoryDetailFragment detail = (CategoryDetailFragment) main.getSupportFragmentManager().findFragmentById(R.id.frameLayout_main);
        // The detail has loaded once videoList is non-empty.
        Phone.waitFor(() -> !detail.videoList.isEmpty());
        return detail;
    }

    private JSONObject video(String id) {
        return server.find("videos", "id", id);
    }

    private static int shownResource(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /** Runs the player until it reaches the state, as the phone's playback thread does. */
    private static void playUntil(CategoryDetailFragment detail, int state) {
        // Each poll sleeps 10 ms so the player's own thread can move on. An interrupt is rethrown
        // as AssertionError to fail the test.
        Phone.waitFor(() -> {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            return detail.player.getPlaybackState() == state;
        });
    }

    @Test
    public void searchShowsTheFirstPageThenTheNextOnScroll() throws Exception {
        SearchFragment results = search("status");
        // Titles containing "status" (case-sensitive), in table order, are the full result the
        // pages should add up to.
        List<String> expected = new ArrayList<>();
        for (int i = 0; i < server.table("videos").length(); i++) {
            String title = server.table("videos").getJSONObject(i).getString("title");
            if (title.contains("status")) {
                expected.add(title);
            }
        }
        // The first page holds five results.
        assertEquals(expected.subList(0, 5), titles(results.recyclerView));
        // Scrolling to position 5 asks for the next page. Idling two seconds lets its reply be
        // handled.
        results.recyclerView.scrollToPosition(5);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        Phone.waitFor(() -> results.videos.size() == expected.size());
        assertEquals(expected, titles(results.recyclerView).subList(0, expected.size()));

        // Scrolling past the last result asks once more. An empty page sets reachedEnd and adds
        // nothing.
        results.recyclerView.scrollToPosition(expected.size());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        Phone.waitFor(() -> results.reachedEnd);
        assertEquals(expected.size(), results.videos.size());
    }

    @Test
    public void aListAtItsEndHidesItsOwnLoaderNotAnotherScreens() {
        SearchFragment results = search("status");
        layout(results.recyclerView);
        // Scrolling to position 5 starts the next-page request that the second screen's list then
        // overlaps.
        results.recyclerView.scrollToPosition(5);
        layout(results.recyclerView);
        // While it asks for its next page, a second main screen (as a log-in from a video's like
        // button opens) shows a list of its own.
        MainActivity second = Phone.open(MainActivity.class, new Intent());
        submit("Good morning");
        SearchFragment other = (SearchFragment) second.getSupportFragmentManager().findFragmentByTag("Good morning");
        Phone.waitFor(() -> other.adapter != null);
        layout(other.recyclerView);

        Phone.waitFor(() -> results.videos.size() > 5);
        results.recyclerView.scrollToPosition(results.videos.size());
        Phone.waitFor(() -> results.reachedEnd);
        layout(results.recyclerView);
        // The footer row sits just after the last video. Its loader must be hidden by this list's
        // end, whatever the other list does.
        View footer = results.recyclerView.findViewHolderForAdapterPosition(results.videos.size()).itemView;
        assertEquals(View.GONE, footer.findViewById(R.id.progressBar).getVisibility());
    }

    @Test
    public void searchWithNoMatchShowsTheEmptyView() {
        SearchFragment results = search("no such video");
        assertEquals(View.VISIBLE, results.emptyView.getVisibility());
        // A search with no match sets no adapter.
        assertNull(results.recyclerView.getAdapter());
    }

    @Test
    public void searchOfflineShowsTheAlertAndStays() {
        ConnectivityManager network = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app treat the phone as offline, so the submit shows the
        // alert and adds no results fragment.
        shadowOf(network).setActiveNetworkInfo(null);
        submit("status");
        assertEquals(main.getString(R.string.internet_connection), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertNull(main.getSupportFragmentManager().findFragmentByTag("status"));
    }

    @Test
    public void resultOpensItsDetailWhichCountsOneViewAndPlaysTheFile() throws Exception {
        // Read before opening, because opening the detail adds one view on the server.
        String views = video("1").getString("views");
        CategoryDetailFragment detail = openResult(0);
        assertEquals(video("1").getString("title"), detail.titleView.getText().toString());
        // With "10" stored, both the shown count and the server row must read "11".
        Phone.waitFor(() -> detail.viewCountText.getText().toString().equals(String.valueOf(Integer.parseInt(views) + 1)));
        assertEquals(String.valueOf(Integer.parseInt(views) + 1), video("1").getString("views"));

        detail.playButton.performClick();
        // The play button hides on tap, and the loading view hides once the player is ready.
        assertEquals(View.GONE, detail.playButton.getVisibility());
        playUntil(detail, Player.STATE_READY);
        assertTrue(detail.player.isPlaying());
        assertEquals(View.GONE, detail.loadingView.getVisibility());
    }

    @Test
    public void watchingToTheEndIsReportedOnceAndNotForTheOwner() throws Exception {
        CategoryDetailFragment detail = openResult(0);
        detail.playButton.performClick();
        playUntil(detail, Player.STATE_ENDED);
        // Playing to the end adds one points row, crediting user 1 for video 1.
        Phone.waitFor(() -> server.table("points").length() == 1);
        JSONObject points = server.table("points").getJSONObject(0);
        assertEquals("1", points.getString("user_id"));
        assertEquals("1", points.getString("video_id"));
        server.table("points").remove(0); // so that only the app's own once-rule can keep a second report out
        // Replays from the start. The second end must add no row, since this video was already
        // reported.
        detail.player.seekTo(0);
        playUntil(detail, Player.STATE_READY);
        playUntil(detail, Player.STATE_ENDED);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(0, server.table("points").length());

        main.onBackPressed();
        // Result 1 is Ravi's own video. Ending it adds no points for its owner.
        CategoryDetailFragment own = openResult(1);
        assertEquals("1", own.videoList.get(0).getUserId());
        own.playButton.performClick();
        playUntil(own, Player.STATE_ENDED);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(0, server.table("points").length());
    }

    @Test
    public void likeThenUnlike() throws Exception {
        int likes = video("1").getInt("likes");
        CategoryDetailFragment detail = openResult(0);
        detail.likeButton.performClick();
        Phone.waitFor(() -> detail.likeCountText.getText().toString().equals(String.valueOf(likes + 1)));
        assertEquals(R.drawable.like_video_hov, shownResource(detail.likeButton));
        assertEquals(likes + 1, video("1").getInt("likes"));

        detail.likeButton.performClick();
        Phone.waitFor(() -> detail.likeCountText.getText().toString().equals(String.valueOf(likes)));
        assertEquals(R.drawable.like_video, shownResource(detail.likeButton));
        // Unliking deletes the like row, so video_likes is empty again.
        assertEquals(0, server.table("video_likes").length());
    }

    @Test
    public void likeIsRefusedOnYourOwnVideoAndAsksALoggedOutPersonToLogIn() throws Exception {
        // Liking one's own video only shows a toast.
        CategoryDetailFragment own = openResult(1);
        own.likeButton.performClick();
        assertEquals(main.getString(R.string.you_have_not_like_video), ShadowToast.getTextOfLatestToast());
        main.onBackPressed();

        CategoryDetailFragment detail = openResult(0);
        // Logs out through the detail's own AppState. The like then starts Login and sets
        // returnAfterLogin, and no like is stored.
        detail.appState.editor.putBoolean(detail.appState.prefLoggedIn, false).commit();
        detail.likeButton.performClick();
        assertEquals(Login.class.getName(), Phone.started(main).intent.getComponent().getClassName());
        assertTrue(AppState.returnAfterLogin);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(0, server.table("video_likes").length());
    }

    @Test
    public void followThenUnfollowAndNeverYourself() throws Exception {
        CategoryDetailFragment detail = openResult(0);
        assertEquals(main.getString(R.string.follow), detail.followButton.getText().toString());
        detail.followButton.performClick();
        Phone.waitFor(() -> detail.followButton.getText().toString().equals(main.getString(R.string.unfollow)));
        // The follows row records Ravi ("1") as a follower of user 2. Unfollowing removes it.
        assertEquals("1", server.find("follows", "user", "2").getString("follower"));
        detail.followButton.performClick();
        Phone.waitFor(() -> detail.followButton.getText().toString().equals(main.getString(R.string.follow)));
        assertEquals(0, server.table("follows").length());
        main.onBackPressed();

        // Following oneself shows a toast and stores nothing.
        openResult(1).followButton.performClick();
        assertEquals(main.getString(R.string.you_have_not_onFollow), ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.table("follows").length());
    }

    @Test
    public void favouriteIsStoredOnThePhoneAndShownOnReturn() {
        CategoryDetailFragment detail = openResult(0);
        // The favourite state is kept in the phone's favouriteDb, not on the server.
        assertEquals(R.drawable.ic_fav, shownResource(detail.favoriteButton));
        detail.favoriteButton.performClick();
        assertEquals(R.drawable.ic_fav_hov, shownResource(detail.favoriteButton));
        assertFalse(detail.favoriteDb.isNotFavorite("1"));

        main.onBackPressed();
        ShadowLooper.idleMainLooper();
        // Back on the search results, row 0's heart must show the stored favourite.
        RecyclerView list = ((SearchFragment) main.getSupportFragmentManager().findFragmentByTag("status")).recyclerView;
        layout(list);
        assertEquals(R.drawable.ic_fav_hov, shownResource(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imageView_fav_subCat_adapter)));
        CategoryDetailFragment again = openResult(0);
        assertEquals(R.drawable.ic_fav_hov, shownResource(again.favoriteButton));
        again.favoriteButton.performClick();
        // A second tap removes the favourite.
        assertTrue(again.favoriteDb.isNotFavorite("1"));
    }

    @Test
    public void fullscreenTurnsToLandscapeAndHidesTheRestThenComesBack() {
        CategoryDetailFragment detail = openResult(0);
        detail.fullscreenButton.performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, main.getRequestedOrientation());
        assertEquals(View.GONE, detail.titleView.getVisibility());
        assertEquals(View.GONE, detail.relatedLayout.getVisibility());
        assertEquals(View.GONE, MainActivity.toolbar.getVisibility());
        // -1 is MATCH_PARENT, so the player fills the landscape screen.
        assertEquals(-1, detail.playerLayout.getLayoutParams().height);
        assertEquals(R.drawable.exitfull_screen, shownResource(detail.fullscreenButton));

        detail.fullscreenButton.performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, main.getRequestedOrientation());
        assertEquals(View.VISIBLE, detail.titleView.getVisibility());
        assertEquals(View.VISIBLE, MainActivity.toolbar.getVisibility());
        // Back in portrait the player is half the screen width tall.
        assertEquals(detail.screenWidth / 2, detail.playerLayout.getLayoutParams().height);
    }

    @Test
    public void relatedVideoOpensItsOwnDetail() throws Exception {
        CategoryDetailFragment detail = openResult(0);
        // Lays out the whole detail view so the related list binds its rows.
        layout(detail.getView());
        View row = detail.relatedList.findViewHolderForAdapterPosition(1).itemView;
        String title = ((TextView) row.findViewById(R.id.textView_title_home_adapter)).getText().toString();
        row.performClick();
        CategoryDetailFragment related = shownDetail();
        assertEquals("related", related.source);
        assertEquals(title, related.titleView.getText().toString());
        assertEquals(video(related.videoId).getString("title"), title);
        // The related video shares video 1's category, and its detail opens with source "related".
        assertEquals(video("1").getString("cat_id"), video(related.videoId).getString("cat_id"));
    }
}
