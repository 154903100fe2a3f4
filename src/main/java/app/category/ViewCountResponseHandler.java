/*
 * Handles the reply after a view is reported for the first video on the detail screen. As long as
 * the reply parses into the expected array, it raises the stored view count by one, whatever the
 * entries' success values say. The new count updates the video model and the view label, is posted
 * on the event bus to the list screen named by the fragment's source, and is written to the local
 * favorites store when that store has no record of the video.
 */
package app.category;

import android.util.Log;

import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import com.solnedor.videos.Util.ApiKeys;
import com.solnedor.videos.Util.EventBusHolder;
import com.solnedor.videos.Util.NamedCount;
import com.solnedor.videos.Util.FavoriteEvent;
import com.solnedor.videos.Util.HomeSubEvent;
import com.solnedor.videos.Util.MyVideoEvent;
import com.solnedor.videos.Util.RelatedEvent;
import com.solnedor.videos.Util.SearchEvent;
import com.solnedor.videos.Util.SubCategoryEvent;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ViewCountResponseHandler extends AsyncHttpResponseHandler {

    private final CategoryDetailFragment playerFragment;

    ViewCountResponseHandler(CategoryDetailFragment playerFragment) {
        this.playerFragment = playerFragment;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        // Returning early when the fragment is detached means no view, model or store is touched.
        if(playerFragment.getActivity() == null){
            return;
        }
        Log.d("Response", new String(responseBody));
        String body = new String(responseBody);
        try {
            JSONObject response = new JSONObject(body);
            JSONArray postArray = response
                    .getJSONArray(ApiKeys.arrayName);
            // Each entry's msg and success fields are read, but the increment below runs once per
            // reply after the loop. A missing field throws JSONException and skips the increment.
            for (int i = 0; i < postArray.length(); i++) {
                JSONObject post = postArray.getJSONObject(i);

                String message = post
                        .getString("msg");
                String success = post
                        .getString("success");

            }
            int newCount = 0;
            // Example: a stored count of "41" becomes 42, which is written back to the model as
            // "42" and shown through formatCount.
            int oldCount = Integer.parseInt(playerFragment.videoList.get(0).getTotalViews());
            oldCount = oldCount + 1;
            newCount = oldCount;
            playerFragment.videoList.get(0).setTotalViews(
                    String.valueOf(oldCount));
            playerFragment.viewCountText
                    .setText(playerFragment.appState.formatCount(Double
                            .parseDouble(String.valueOf(oldCount))));
            // Events go out only when the fragment's videoId matches the first video. The slider
            // screen gets a NamedCount with the count and row position, while the list screens get
            // the count in the first slot with the kind "view" and empty like slots.
            if (playerFragment.videoId
                    .equals(playerFragment.videoList.get(0).getId())) {
                if (playerFragment.source.equals("slider")) {
                    NamedCount event = new NamedCount(
                            String.valueOf(newCount), playerFragment.position);
                    EventBusHolder.getEventBus().post(event);
                }
                if (playerFragment.source.equals("my_video")) {
                    MyVideoEvent event = new MyVideoEvent(
                            String.valueOf(newCount), "", "",
                            "view", playerFragment.position);
                    EventBusHolder.getEventBus().post(event);
                }
                if (playerFragment.source.equals("related")) {
                    RelatedEvent event = new RelatedEvent(
                            String.valueOf(newCount), "", "",
                            "view", playerFragment.position);
                    EventBusHolder.getEventBus().post(event);
                }
                if (playerFragment.source.equals("sub_category")) {
                    SubCategoryEvent event = new SubCategoryEvent(
                            String.valueOf(newCount), "", "",
                            "view", playerFragment.position);
                    EventBusHolder.getEventBus().post(event);
                }
                if (playerFragment.source.equals("home_sub")) {
                    HomeSubEvent event = new HomeSubEvent(
                            String.valueOf(newCount), "", "",
                            "view", playerFragment.position);
                    EventBusHolder.getEventBus().post(event);
                }
                // As with likes, the favorites screen only gets an event with empty fields.
                if (playerFragment.source.equals("favorites")) {
                    FavoriteEvent event = new FavoriteEvent("", "");
                    EventBusHolder.getEventBus().post(event);
                }
                if (playerFragment.source.equals("search")) {
                    SearchEvent event = new SearchEvent(
                            String.valueOf(newCount), "", "",
                            "view", playerFragment.position);
                    EventBusHolder.getEventBus().post(event);
                }
            }
            // The view count is stored only for a video that has no local record yet.
            if (!playerFragment.favoriteDb
                    .hasRecord(playerFragment.videoList.get(0).getId())) {
                playerFragment.favoriteDb.addViewRecord(
                        playerFragment.videoList.get(0).getId(),
                        String.valueOf(newCount));
            }

        } catch (JSONException e) {
            e.printStackTrace();

        }
    }

    /**
     * A failed request leaves the count and label unchanged.
     */
    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

    }
}
