/*
 * Processes the server's reply to a like toggle on the first video of the detail screen. Each
 * entry of the response array carries a message and a success flag: "1" raises the stored like
 * count by one and marks the video liked, while anything else lowers it, never below zero, and
 * marks it unliked. The new count updates the video model and the like label. It is posted on the
 * event bus to the list screen named by the fragment's source, and it seeds the local favorites
 * store when that store has no record of the video.
 */
package app.category;

import android.util.Log;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import com.solnedor.videos.Util.ApiKeys;
import com.solnedor.videos.Util.EventBusHolder;
import com.solnedor.videos.Util.FavoriteEvent;
import com.solnedor.videos.Util.HomeSubEvent;
import com.solnedor.videos.Util.MyVideoEvent;
import com.solnedor.videos.Util.RelatedEvent;
import com.solnedor.videos.Util.SearchEvent;
import com.solnedor.videos.Util.SubCategoryEvent;

import doPost.go.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class LikeResponseHandler extends AsyncHttpResponseHandler {
    private final CategoryDetailFragment playerFragment;

    LikeResponseHandler(CategoryDetailFragment playerFragment) {
        this.playerFragment = playerFragment;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        // The reply can arrive after the fragment has left its activity; returning early avoids
        // using a null activity for toasts and resources.
        if (playerFragment.getActivity() == null) {
            return;
        }

        Log.d("Response", new String(responseBody));

        String body = new String(responseBody);
        try {
            JSONObject response = new JSONObject(body);
            JSONArray postArray = response
                    .getJSONArray(ApiKeys.arrayName);

            // The update runs once per array entry, so a reply with two entries would change the
            // count twice.
            for (int i = 0; i < postArray.length(); i++) {
                JSONObject post = postArray.getJSONObject(i);
                String message = post
                        .getString("msg");
                String success = post
                        .getString("success");

                int newCount = 0;
                int oldCount = 0;
                String like = "";
                // Example: a stored count of "7" becomes 8 in this branch, while the else branch
                // turns 7 into 6 and leaves 0 at 0.
                if (success.equals("1")) {
                    // The count is held as a string on the video model, so it is parsed, adjusted
                    // and written back as a string before the label is reformatted.
                    oldCount = Integer
                            .parseInt(playerFragment.videoList.get(0).getTotalLikes());
                    oldCount = oldCount + 1;
                    newCount = oldCount;
                    playerFragment.videoList.get(0).setTotalLikes(
                            String.valueOf(oldCount));
                    playerFragment.likeCountText.setText(playerFragment.appState
                            .formatCount(Double.parseDouble(playerFragment.videoList
                                    .get(0).getTotalLikes())));
                    like = "true";
                    Toast.makeText(playerFragment.getActivity(), message,
                            Toast.LENGTH_SHORT).show();
                } else {
                    oldCount = Integer
                            .parseInt(playerFragment.videoList.get(0).getTotalLikes());
                    oldCount = oldCount == 0 ? 0 : oldCount - 1;
                    newCount = oldCount;
                    like = "false";
                    playerFragment.videoList.get(0).setTotalLikes(
                            String.valueOf(oldCount));
                    playerFragment.likeCountText.setText(playerFragment.appState
                            .formatCount(Double.parseDouble(playerFragment.videoList
                                    .get(0).getTotalLikes())));
                    Toast.makeText(playerFragment.getActivity(), message,
                            Toast.LENGTH_SHORT).show();
                }
                // Events are posted only when the fragment's videoId matches the first video in
                // its list. Each one carries the new count in its second slot, the like state, the
                // kind "like" and the row position, with the first slot left empty because the
                // view handler uses only that slot.
                if (playerFragment.videoId
                        .equals(playerFragment.videoList.get(0).getId())) {
                    if (playerFragment.source.equals("sub_category")) {
                        SubCategoryEvent event = new SubCategoryEvent(
                                "",
                                String.valueOf(newCount), like,
                                "like", playerFragment.position);
                        EventBusHolder.getEventBus().post(event);
                    }
                    if (playerFragment.source.equals("home_sub")) {
                        HomeSubEvent event = new HomeSubEvent(
                                "",
                                String.valueOf(newCount), like,
                                "like", playerFragment.position);
                        EventBusHolder.getEventBus().post(event);
                    }
                    if (playerFragment.source.equals("my_video")) {
                        MyVideoEvent event = new MyVideoEvent(
                                "",
                                String.valueOf(newCount), like,
                                "like", playerFragment.position);
                        EventBusHolder.getEventBus().post(event);
                    }
                    if (playerFragment.source.equals("related")) {
                        RelatedEvent event = new RelatedEvent(
                                "",
                                String.valueOf(newCount), like,
                                "like", playerFragment.position);
                        EventBusHolder.getEventBus().post(event);
                    }
                    // The favorites screen receives an event with empty fields, so it gets a
                    // signal but no count.
                    if (playerFragment.source.equals("favorites")) {
                        FavoriteEvent event = new FavoriteEvent("", "");
                        EventBusHolder.getEventBus().post(event);
                    }
                    if (playerFragment.source.equals("search")) {
                        SearchEvent event = new SearchEvent(
                                "",
                                String.valueOf(newCount), like,
                                "like", playerFragment.position);
                        EventBusHolder.getEventBus().post(event);
                    }
                }
                // A record is added only when none exists; an existing record keeps its stored
                // values and is not updated here.
                if (!playerFragment.favoriteDb
                        .hasRecord(playerFragment.videoList.get(0).getId())) {
                    playerFragment.favoriteDb.addLikeRecord(
                            playerFragment.videoList.get(0).getId(),
                            String.valueOf(newCount), like);
                }

                // The icon follows the server's message text, not the success flag: exactly
                // "Like!" shows the highlighted icon and any other message shows the plain one.
                if (message.equals("Like!")) {
                    playerFragment.likeButton.setImageDrawable(playerFragment.getResources()
                            .getDrawable(R.drawable.like_video_hov));
                } else {
                    playerFragment.likeButton.setImageDrawable(playerFragment.getResources()
                            .getDrawable(R.drawable.like_video));
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();

        }
    }

    /**
     * A failed request is ignored, so the count, label and icon stay as they were.
     */
    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

    }
}
