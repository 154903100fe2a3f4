/*
 * Parses the "single_video" reply for the detail screen. The first entry of the reply's array
 * becomes a VideoItem carrying its owner's id, related videos and comments, and it is added to the
 * host's videoList. Its description, owner name and follow state go straight to views, and then
 * showVideo takes over. An empty array, a JSON error or a failed request hides the loading view
 * and shows the empty view. video() is the field mapping used for both the main video and each
 * related one.
 */
package app.category;

import android.util.Log;
import android.view.View;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.solnedor.videos.Util.ApiKeys;

import cz.msebera.android.httpclient.Header;

import app.model.CommentItem;
import app.model.VideoItem;
import doPost.go.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the video's detail (its fields, description, owner, whether the user follows the owner, the
 * related videos and the comments) into the detail screen; an empty or broken reply shows the empty view.
 */
class DetailResponseHandler extends AsyncHttpResponseHandler {
    private final CategoryDetailFragment host;

    DetailResponseHandler(CategoryDetailFragment host) {
        this.host = host;
    }

    /** A video in the shape of the search and related lists. */
    static VideoItem video(JSONObject json) throws JSONException {
        // The first argument is always empty, and "totel_viewer" is the key exactly as the server
        // spells it. Any missing key throws JSONException, which onSuccess turns into the empty
        // view.
        return new VideoItem("", json.getString("id"), json.getString("cat_id"), json.getString("video_title"),
                json.getString("video_url"), json.getString("video_layout"), json.getString("video_thumbnail_b"),
                json.getString("video_thumbnail_s"), json.getString("totel_viewer"), json.getString("total_likes"),
                json.getString("category_name"), json.getString("already_like"));
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        // A reply that arrives after the screen has left its activity is dropped.
        if (host.getActivity() == null) {
            return;
        }
        Log.d("Response", new String(responseBody));
        // This is the same loading view that playVideo later shows while the player buffers.
        host.loadingView.setVisibility(View.GONE);
        try {
            JSONArray array = new JSONObject(new String(responseBody)).getJSONArray(ApiKeys.arrayName);
            // With no entry, showVideo never runs, so videoList stays empty and the buttons stay
            // unwired.
            if (array.length() == 0) {
                host.emptyView.setVisibility(View.VISIBLE);
                return;
            }
            // Only the first entry is read; any others are ignored.
            JSONObject json = array.getJSONObject(0);
            VideoItem video = video(json);
            // The owner id is set only on the main video, so the related videos built by video()
            // carry none.
            video.setUserId(json.getString("user_id"));
            List<VideoItem> related = new ArrayList<>();
            JSONArray relatedArray = json.getJSONArray("related");
            for (int i = 0; i < relatedArray.length(); i++) {
                related.add(video(relatedArray.getJSONObject(i)));
            }
            video.setRelatedVideos(related);
            List<CommentItem> comments = new ArrayList<>();
            JSONArray commentArray = json.getJSONArray("comments");
            for (int i = 0; i < commentArray.length(); i++) {
                JSONObject comment = commentArray.getJSONObject(i);
                comments.add(new CommentItem(comment.getString("user_id"), comment.getString("user_name"), comment.getString("user_image"),
                        comment.getString("video_id"), comment.getString("comment_text"), comment.getString("comment_date")));
            }
            video.setComments(comments);
            // Added before showVideo, which reads index 0; a key missing before this point leaves
            // videoList empty.
            host.videoList.add(video);
            host.descriptionView.setText(json.getString("video_description"));
            host.userNameView.setText(json.getString("user_name"));
            // Only the exact string "true" shows the unfollow label.
            host.followButton.setText(json.getString("already_follow").equals("true") ? R.string.unfollow : R.string.follow);
            host.showVideo();
        } catch (JSONException e) {
            e.printStackTrace();
            host.emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        host.loadingView.setVisibility(View.GONE);
        host.emptyView.setVisibility(View.VISIBLE);
    }
}
