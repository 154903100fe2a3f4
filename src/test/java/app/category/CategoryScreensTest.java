/*
 * Robolectric tests of the category grid, the category picker, the video detail, the related list
 * and the favourites, all driven through clicks on the main activity. The server object from
 * Phone.boot both serves the app and is read back through server.table to give expected ids. The
 * helpers open each screen, idle the main looper so the fragment transaction commits, and wait for
 * loading to finish. tile lays a list out at a fixed size so its rows exist before one is clicked
 * or inspected.
 */
package app.category;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.solnedor.videos.Activity.MainActivity;
import com.solnedor.videos.Phone;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.model.VideoItem;
import doPost.go.R;
import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class CategoryScreensTest {

    private StandInServer server;
    private MainActivity main;

    /** Ravi logs in with his email and lands on the main screen. */
    @Before
    public void loggedInOnTheMainScreen() {
        server = Phone.boot();
        main = Phone.signIn("ravi@mail.example", "ravi-pass");
    }

    /** The screen on top of the main frame, once the side menu entry or tap has opened it. */
    private Fragment onTop() {
        // The menu click only schedules the fragment transaction, so the looper must run before
        // the frame holds the new screen.
        ShadowLooper.idleMainLooper();
        return main.getSupportFragmentManager().findFragmentById(R.id.frameLayout_main);
    }

    private CategoryFragment grid() {
        main.findViewById(R.id.menu_category_videos).performClick();
        CategoryFragment grid = (CategoryFragment) onTop();
        // The loader turning GONE marks the first page as loaded.
        Phone.waitFor(() -> grid.loader.getVisibility() == View.GONE);
        return grid;
    }

    private CategoryScreen favourites() {
        main.findViewById(R.id.menu_favourites).performClick();
        return (CategoryScreen) onTop();
    }

    private CategoryDetailFragment detail() {
        CategoryDetailFragment detail = (CategoryDetailFragment) onTop();
        // The detail is ready once its video list has been filled from the server.
        Phone.waitFor(() -> !detail.videoList.isEmpty());
        return detail;
    }

    private static View tile(RecyclerView list, int position) {
        // A detached RecyclerView creates no view holders until it is measured and laid out. At
        // 1080×1920, only rows in that area exist, and asking for any other position returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static List<String> ids(List<VideoItem> videos) {
        List<String> ids = new ArrayList<>();
        for (VideoItem video : videos) {
            ids.add(video.getId());
        }
        return ids;
    }

    /** The ids of the store's videos of the category, or of all of them. */
    private List<String> storeIds(String category) throws Exception {
        List<String> ids = new ArrayList<>();
        JSONArray videos = server.table("videos");
        for (int i = 0; i < videos.length(); i++) {
            // A null category keeps every video, in the table's order.
            if (category == null || videos.getJSONObject(i).getString("category_name").equals(category)) {
                ids.add(videos.getJSONObject(i).getString("id"));
            }
        }
        return ids;
    }

    private static int heart(View tile) {
        // Robolectric records the resource a drawable was created from, which tells the filled
        // heart from the empty one.
        return shadowOf(((ImageView) tile.findViewById(R.id.imageView_fav_portrait_adapter)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void gridShowsTheFirstPageThenTheNextAndStopsAtAnEmptyPage() throws Exception {
        CategoryFragment grid = grid();
        List<String> all = storeIds(null);
        // The first page holds the first five store videos.
        assertEquals(all.subList(0, 5), ids(grid.videos));
        grid.recyclerView.scrollToPosition(5);
        // Scrolling to position 5, just past the first page, makes the grid fetch the following
        // page.
        Phone.waitFor(() -> grid.videos.size() == all.size());
        assertEquals(all, ids(grid.videos));
        // The adapter counts one extra item: the footer row holding the progress bar.
        assertEquals(all.size() + 1, grid.adapter.getItemCount());

        grid.recyclerView.scrollToPosition(all.size());
        // Scrolling to the footer asks for one more page; it comes back empty and sets isLastPage,
        // leaving page at 3.
        Phone.waitFor(() -> grid.isLastPage);
        assertEquals(3, grid.page);
        assertEquals(View.GONE, tile(grid.recyclerView, all.size()).findViewById(R.id.progressBar).getVisibility());
        // Scrolling away and back again must not load again: page stays 3 and the list is
        // unchanged, even after a second of idling for a late reply.
        grid.recyclerView.scrollToPosition(0);
        ShadowLooper.idleMainLooper();
        grid.recyclerView.scrollToPosition(all.size());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(3, grid.page);
        assertEquals(all, ids(grid.videos));

        // Leaving for favourites and returning reloads the grid from its first page, so only the
        // first five are shown again.
        favourites();
        main.onBackPressed();
        assertEquals(grid, onTop());
        Phone.waitFor(() -> grid.loader.getVisibility() == View.GONE);
        assertEquals(all.subList(0, 5), ids(grid.videos));
    }

    @Test
    public void gridShowsTheCategoryChosenInThePicker() throws Exception {
        main.findViewById(R.id.menu_category).performClick();
        ShadowLooper.idleMainLooper();
        DialogFragment picker = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag(main.getString(R.string.selected_category));
        RecyclerView tiles = picker.getDialog().findViewById(R.id.recyclerView_category);
        Phone.waitFor(() -> tiles.getAdapter() != null);
        // The second tile of the picker, position 1, is expected to be the Punjab category of the
        // seed data.
        tile(tiles, 1).findViewById(R.id.imageView_category_adapter).performClick();
        ShadowLooper.idleMainLooper();

        CategoryFragment grid = grid();
        assertEquals(storeIds("Punjab"), ids(grid.videos));
        // Laying the list out lets the end-of-list loading run; the empty page that follows must
        // add nothing to the category's videos.
        tile(grid.recyclerView, 0);
        Phone.waitFor(() -> grid.isLastPage);
        assertEquals(storeIds("Punjab"), ids(grid.videos));
    }

    @Test
    public void tileOpensTheVideosDetail() {
        CategoryFragment grid = grid();
        tile(grid.recyclerView, 1).findViewById(R.id.imageView_portrait_adapter).performClick();
        CategoryDetailFragment detail = detail();
        // The tile passes its video id and the source "sub_category" to the detail.
        assertEquals(grid.videos.get(1).getId(), detail.videoId);
        assertEquals("sub_category", detail.source);
        assertEquals(grid.videos.get(1).getTitle(), detail.titleView.getText().toString());
    }

    @Test
    public void seeAllShowsTheRelatedVideosAsLandscapeRowsThatOpenTheirDetail() {
        tile(grid().recyclerView, 0).findViewById(R.id.imageView_portrait_adapter).performClick();
        CategoryDetailFragment detail = detail();
        // The detail's first item is shown as a landscape video, and its related videos feed the
        // see-all list.
        assertEquals("Landscape", detail.videoList.get(0).getOrientation());
        detail.getView().findViewById(R.id.textView_seeAll_related_detail).performClick();
        CategoryScreen related = (CategoryScreen) onTop();
        assertEquals(main.getString(R.string.related_video), MainActivity.toolbar.getTitle().toString());
        List<VideoItem> expected = detail.videoList.get(0).getRelatedVideos();
        assertEquals(ids(expected), ids(related.videos));
        for (int i = 0; i < expected.size(); i++) {
            View row = tile(related.recyclerView, i);
            assertEquals(expected.get(i).getTitle(), ((TextView) row.findViewById(R.id.textView_title_subCat_adapter)).getText().toString());
        }

        // A related row opens the detail when the whole row is clicked, with source "related".
        tile(related.recyclerView, 2).performClick();
        CategoryDetailFragment opened = detail();
        assertEquals(expected.get(2).getId(), opened.videoId);
        assertEquals("related", opened.source);
    }

    @Test
    public void favouritesShowWhatWasFavouritedAsAPortraitGridAndDropAnItemWhoseHeartIsTappedAgain() {
        CategoryScreen favourites = favourites();
        // Before anything is favourited, the favourites screen shows its empty view.
        assertEquals(View.VISIBLE, favourites.emptyView.getVisibility());
        CategoryFragment grid = grid();
        View first = tile(grid.recyclerView, 0);
        View third = tile(grid.recyclerView, 2);
        // Tapping the hearts of tiles 0 and 2 favourites those two videos and fills the heart.
        first.findViewById(R.id.relativeLayout_fav_portrait_adapter).performClick();
        third.findViewById(R.id.relativeLayout_fav_portrait_adapter).performClick();
        assertEquals(R.drawable.ic_fav_hov, heart(first));
        List<String> favourited = List.of(grid.videos.get(0).getId(), grid.videos.get(2).getId());

        // Going back returns the same favourites instance, now listing the two ids in the order
        // they were favourited.
        main.onBackPressed();
        assertEquals(favourites, onTop());
        assertEquals(favourited, ids(favourites.videos));
        assertEquals(View.GONE, favourites.emptyView.getVisibility());
        View tile = tile(favourites.recyclerView, 0);
        assertEquals(R.drawable.ic_fav_hov, heart(tile));
        // Tapping a filled heart on the favourites list removes that item from the data and from
        // the adapter.
        tile.findViewById(R.id.relativeLayout_fav_portrait_adapter).performClick();
        assertEquals(favourited.subList(1, 2), ids(favourites.videos));
        assertEquals(1, favourites.recyclerView.getAdapter().getItemCount());

        tile(favourites.recyclerView, 0).findViewById(R.id.imageView_portrait_adapter).performClick();
        CategoryDetailFragment detail = detail();
        assertEquals(favourited.get(1), detail.videoId);
        assertEquals("favorites", detail.source);
        // Unfavouriting from the detail empties the list once back on favourites; the looper is
        // idled so the change is delivered before the check.
        detail.favoriteButton.performClick();
        main.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertTrue(favourites.videos.isEmpty());
        assertEquals(View.VISIBLE, favourites.emptyView.getVisibility());
    }
}
