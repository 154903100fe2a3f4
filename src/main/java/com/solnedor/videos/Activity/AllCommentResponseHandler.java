/*
 * Parses the comment-post reply and, when the server reports success, inserts a local CommentItem
 * at the head of the activity's comments list, so the new comment shows without reloading.
 */
package com.solnedor.videos.Activity;

import android.content.SharedPreferences;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.solnedor.videos.Util.ApiKeys;

import org.json.JSONException;
import org.json.JSONObject;

import app.model.CommentItem;
import cz.msebera.android.httpclient.Header;
import doPost.go.R;

/**
 * The reply to a comment posted from AllComment: the server's message, and on success the comment on
 * top of the list, from the signed-in user, dated today.
 */
class AllCommentResponseHandler extends AsyncHttpResponseHandler {
    private final AllComment activity;
    private final String comment;

    AllCommentResponseHandler(AllComment activity, String comment) {
        this.activity = activity;
        this.comment = comment;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        try {
            // Only the first object of the ApiKeys.arrayName array is read; a missing key or
            // malformed body lands in the JSONException branch.
            JSONObject reply = new JSONObject(new String(responseBody)).getJSONArray(ApiKeys.arrayName).getJSONObject(0);
            activity.appState.showMessage(reply.getString("msg"));
            if (reply.getString("success").equals("1")) {
                SharedPreferences preferences = activity.appState.preferences;
                // Built from the stored profile: the user id and name fall back to null and the
                // picture to "", and the date is the localized today string rather than a real
                // date.
                activity.comments.add(0, new CommentItem(preferences.getString(activity.appState.prefUserId, null),
                        preferences.getString(activity.appState.prefName, null), preferences.getString(activity.appState.prefUserImage, ""),
                        activity.videoId, comment, activity.getString(R.string.today)));
                // The list is the one the adapter was built with, so notifying position 0 draws
                // the new row on top.
                activity.adapter.notifyItemInserted(0);
            }
        } catch (JSONException e) {
            activity.appState.showMessage(activity.getString(R.string.failed_try_again));
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        activity.appState.showMessage(activity.getString(R.string.failed_try_again));
    }
}
