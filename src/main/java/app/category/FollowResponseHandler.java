/*
 * Handles the server reply to a follow or unfollow request made from CategoryDetailFragment. Each
 * reply entry's message is shown to the user, and on success the follow button text is chosen by
 * comparing that message. The host's progress dialog is dismissed on network failure, after all
 * entries are read, and on a JSON error.
 */
package app.category;

import android.util.Log;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.solnedor.videos.Util.ApiKeys;

import cz.msebera.android.httpclient.Header;

import doPost.go.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class FollowResponseHandler extends AsyncHttpResponseHandler {
    final CategoryDetailFragment host;

    FollowResponseHandler(CategoryDetailFragment categoryDetailFragment) {
        this.host = categoryDetailFragment;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        this.host.progressDialog.dismiss();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        // When the fragment is detached, no view is touched and the progress dialog is left as it
        // is.
        if (host.getActivity() != null) {
            Log.d("Response", new String(responseBody));
            String response = new String(responseBody);
            try {
                JSONArray array = new JSONObject(response).getJSONArray(ApiKeys.arrayName);
                for (int i = 0; i < array.length(); i++) {
                    JSONObject jsonObject = array.getJSONObject(i);
                    String message = jsonObject.getString("msg");
                    String success = jsonObject.getString("success");
                    if (success.equals("1")) {
                        host.appState.showMessage(message);
                        // The button state comes from the exact message text: "Following!" means
                        // the user now follows, so the button offers unfollow, and any other
                        // success message sets it back to follow.
                        if (message.equals("Following!")) {
                            host.followButton.setText(host.getResources().getString(R.string.unfollow));
                        } else {
                            host.followButton.setText(host.getResources().getString(R.string.follow));
                        }
                    } else {
                        // A success value other than "1" still shows the server's message but
                        // leaves the button unchanged.
                        host.appState.showMessage(message);
                    }
                }
                // Dismissed once after the loop, so an empty array still closes the dialog.
                host.progressDialog.dismiss();
            } catch (JSONException e) {
                e.printStackTrace();
                host.progressDialog.dismiss();
            }
        }
    }
}
