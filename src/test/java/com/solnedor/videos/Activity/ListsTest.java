/*
 * Robolectric tests of the item lists a signed-in user sees, checking the rows shown in the home
 * list and in category lists against the server's own tables. Before each test, start boots the
 * server, stores a signed-in email in the app's preferences and opens the main screen that the
 * launch path leads to. chooseCategory goes through the side menu's category picker and returns
 * the list once its adapter holds at least five rows. shownIds then lays that list out so row
 * views exist and reads their ids, which are compared in order with ids taken from the server's
 * items table by itemIds. Row taps and the share and favourite buttons are checked through the
 * Intent the activity starts, the url kept in preferences, or a record the server stores.
 */
package com.solnedor.videos.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.solnedor.videos.Phone;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import doPost.go.R;
import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ListsTest {

    private StandInServer server;
    private MainActivity main;

    @Before
    public void start() {
        // Kept so the tests can compare what the screen shows with the server's tables.
        server = Phone.boot();
        // The email has to be stored before the launch, so the splash leads to MainActivity rather
        // than to sign-in, as StartTest checks.
        StartTest.prefs().edit().putString("email1", "ann@mail.example").commit();
        main = Phone.open(MainActivity.class, StartTest.launch());
    }

    /** The ids of the store's items whose field has the value, in store order. */
    private List<String> itemIds(String field, String value) throws Exception {
        List<String> ids = new ArrayList<>();
        JSONArray items = server.table("items");
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.getJSONObject(i);
            // getString throws a JSONException when an item lacks the field, which fails the test
            // instead of skipping that item; the match is exact and case-sensitive.
            if (item.getString(field).equals(value)) {
                ids.add(item.getString("id"));
            }
        }
        return ids;
    }

    /** The ids that the list's rows show, in order, once the RecyclerView is laid out. */
    private List<String> shownIds(RecyclerView list) {
        // Measuring and laying out at a fixed 1080x1920 makes the RecyclerView bind rows for the
        // positions that fit in that area.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Positions that were not bound give a null holder and are skipped, so the result can
            // be shorter than the adapter's count.
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            TextView id = row == null ? null : row.itemView.findViewById(R.id.id1);
            if (id != null) {
                ids.add(id.getText().toString());
            }
        }
        return ids;
    }

    private RecyclerView listOnScreen(int rows) {
        RecyclerView list = main.findViewById(R.id.frameLayout_main).findViewById(R.id.my_recycler_view);
        // The check calls getAdapter() directly, so the adapter is expected to be set before the
        // wait is polled.
        Phone.waitFor(() -> list.getAdapter().getItemCount() >= rows);
        return list;
    }

    /** Opens the side menu's category picker and taps the tile of the named category. */
    private RecyclerView chooseCategory(String name) {
        main.findViewById(R.id.menu_category).performClick();
        ShadowLooper.idleMainLooper();
        // Idling the looper first lets the picker's fragment transaction complete, so the fragment
        // can be found by the selected_category string tag.
        DialogFragment picker = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag(main.getString(R.string.selected_category));
        RecyclerView tiles = picker.getDialog().findViewById(R.id.recyclerView_category);
        Phone.waitFor(() -> tiles.getAdapter() != null);
        // The picker must show one tile for every row of the server's categories table.
        assertEquals(server.table("categories").length(), tiles.getAdapter().getItemCount());
        tiles.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        tiles.layout(0, 0, 1080, 1920);
        // Every tile whose label equals the name is clicked, not only the first. If no label
        // matches, nothing is clicked and the wait for five rows decides the outcome.
        for (int i = 0; i < tiles.getAdapter().getItemCount(); i++) {
            View tile = tiles.findViewHolderForAdapterPosition(i).itemView;
            if (((TextView) tile.findViewById(R.id.textView_category_adapter)).getText().toString().equals(name)) {
                tile.findViewById(R.id.imageView_category_adapter).performClick();
            }
        }
        ShadowLooper.idleMainLooper();
        // Five rows is the first page that the category tests expect.
        return listOnScreen(5);
    }

    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void homeListShowsTheLatestDaysItems() throws Exception {
        RecyclerView list = listOnScreen(5);
        // The expected ids are all items carrying one fixed date value, in table order.
        List<String> latest = itemIds("date", "2026-12-12");
        assertEquals(latest.subList(0, 5), shownIds(list));
        // The first five rows are checked before waiting; three seconds of looper time then let
        // the rest of that day's items arrive, and the whole list must match in order.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(latest, shownIds(list));
    }

    /** The category's list shows its first five items, then the next five after a scroll. */
    private void assertFirstPageThenNextOnScroll(String category) throws Exception {
        RecyclerView list = chooseCategory(category);
        List<String> items = itemIds("category", category);
        assertEquals(items.subList(0, 5), shownIds(list));
        // Scrolling to index 4, the last row of the first page, is what asks for the next page.
        // The three-second idle lets that page load before the first ten shown ids are compared.
        list.scrollToPosition(4);
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(items.subList(0, 10), shownIds(list).subList(0, 10));
    }

    @Test
    public void videoCategoryShowsItsFirstPageThenTheNextOnScroll() throws Exception {
        assertFirstPageThenNextOnScroll("Haryana");
    }

    @Test
    public void videoRowOpensItsEmbedPage() throws Exception {
        RecyclerView list = chooseCategory("Haryana");
        // Called only for its layout, so that row holders exist; the returned ids are not needed.
        shownIds(list);
        row(list, 1).itemView.performClick();
        Intent page = Phone.started(main).intent;
        assertEquals(OpenurlActivity.class.getName(), page.getComponent().getClassName());
        String youtube = server.find("items", "id", itemIds("category", "Haryana").get(1)).getString("youtube");
        // The page address is read from preferences under "url". It is built from the embed prefix
        // and the youtube field of the second Haryana item.
        assertEquals("https://www.youtube.com/embed/" + youtube, StartTest.prefs().getString("url", null));
    }

    @Test
    public void videoRowShareSendsItsLinkThroughAChooser() throws Exception {
        RecyclerView list = chooseCategory("Haryana");
        shownIds(list);
        row(list, 0).itemView.findViewById(R.id.share1).performClick();
        Intent chooser = Phone.started(main).intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        String youtube = server.find("items", "id", itemIds("category", "Haryana").get(0)).getString("youtube");
        // contains only requires the link to appear somewhere in the shared text.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("https://www.youtube.com/embed/" + youtube));
    }

    @Test
    public void imageCategoryShowsItsFirstPageThenTheNextOnScroll() throws Exception {
        assertFirstPageThenNextOnScroll("Punjab");
    }

    @Test
    public void imageRowOpensItsPageOnTheServer() throws Exception {
        RecyclerView list = chooseCategory("Punjab");
        shownIds(list);
        row(list, 2).itemView.performClick();
        assertEquals(OpenurlActivity.class.getName(), Phone.started(main).intent.getComponent().getClassName());
        // The expected address is the image upload base, then proid=0, then the id of the Punjab
        // item at position 2.
        assertEquals(AppConfig.getImageUploadUrl + "proid=0&id=" + itemIds("category", "Punjab").get(2),
                StartTest.prefs().getString("url", null));
    }

    @Test
    public void imageRowShareSendsItsSavedPictureToWhatsApp() throws Exception {
        RecyclerView list = chooseCategory("Punjab");
        shownIds(list);
        row(list, 0).itemView.findViewById(R.id.share1).performClick();
        Intent share = Phone.started(main).intent;
        // The share Intent targets one fixed package and streams a file URI. The file must be
        // non-empty, so the picture was written to storage before the share.
        assertEquals("com.whatsapp", share.getPackage());
        Uri picture = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("file", picture.getScheme());
        assertTrue(new File(picture.getPath()).length() > 0);
    }

    @Test
    public void imageRowFavouriteIsStoredByTheServer() throws Exception {
        RecyclerView list = chooseCategory("Punjab");
        shownIds(list);
        // The id is taken before the tap so that the wait can look up the server's record by item.
        String id = itemIds("category", "Punjab").get(3);
        row(list, 3).itemView.findViewById(R.id.fav1).performClick();
        // The tap gives no result to wait on, so the test polls until the favourites table has a
        // record for the item, then checks whose it is.
        Phone.waitFor(() -> server.find("favourites", "item", id) != null);
        assertEquals("ann@mail.example", server.find("favourites", "item", id).getString("user"));
    }
}
