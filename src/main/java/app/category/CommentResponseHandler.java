package app.category;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.solnedor.videos.Util.ApiKeys;

import cz.msebera.android.httpclient.Header;

import app.model.CommentItem;

import doPost.go.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the reply to a posted comment. On success it puts the comment at the
 * top of the video's comments and updates the "view all" count.
 */
class CommentResponseHandler extends AsyncHttpResponseHandler {
    final CategoryDetailFragment host;
    /**
     * The posted text, kept so the list can show it at once without fetching the comments again.
     */
    final String comment;

    CommentResponseHandler(CategoryDetailFragment categoryDetailFragment, String comment) {
        this.host = categoryDetailFragment;
        this.comment = comment;
    }

    /**
     * A failed post shows nothing and leaves the comment list unchanged.
     */
    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        // Like the other handlers, nothing is shown once the fragment has left its screen.
        if (host.getActivity() == null) {
            return;
        }
        Log.d("Response", new String(responseBody));
        String response = new String(responseBody);
        try {
            JSONArray array = new JSONObject(response).getJSONArray(ApiKeys.arrayName);
            // Every entry with success "1" inserts the comment again, so a reply holding two such
            // entries adds it twice.
            for (int i = 0; i < array.length(); i++) {
                JSONObject jsonObject = array.getJSONObject(i);
                String message = jsonObject.getString("msg");
                String success = jsonObject.getString("success");
                // The flag is compared as a string. Any other value skips the toast and the
                // insert, and its msg is not shown.
                if (success.equals("1")) {
                    Toast.makeText(host.getActivity(), message, Toast.LENGTH_SHORT).show();
                    host.emptyView.setVisibility(View.GONE);
                    // Unlike the image, the stored user id and name are passed on as null when
                    // they are absent.
                    String image = host.appState.preferences.getString(host.appState.prefUserImage, null);
                    if (image == null) {
                        // Falls back to an empty image string so CommentItem never receives a null
                        // image.
                        image = "";
                    }

                    // Assumes videoList has at least one element. The entry uses the stored user id
                    // and name, the video's id, the comment and the today label.
                    host.videoList.get(0).getComments().add(0, new CommentItem(host.appState.preferences.getString(host.appState.prefUserId, null), host.appState.preferences.getString(host.appState.prefName, null), image, this.host.videoList.get(0).getId(), this.comment, host.getResources().getString(R.string.today)));
                    // Redraws after the insert at index 0, so the new comment appears first.
                    host.commentAdapter.notifyDataSetChanged();
                    // Example: with 4 items after the insert the label reads view_all text
                    // followed by " (4)".
                    String updateViewAll = host.getResources().getString(R.string.view_all) + " (" + this.host.videoList.get(0).getComments().size() + ")";
                    host.viewAllView.setText(updateViewAll);
                }
            }
        } catch (JSONException e) {
            // A malformed reply is only logged. The toast, the insert and the count update are all
            // skipped.
            e.printStackTrace();
        }
    }

}
