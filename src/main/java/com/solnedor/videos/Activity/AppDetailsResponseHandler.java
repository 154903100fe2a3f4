package com.solnedor.videos.Activity;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.solnedor.videos.Util.ApiKeys;

import org.json.JSONException;
import org.json.JSONObject;

import app.common.core.model.CurrentVideo;
import cz.msebera.android.httpclient.Header;

/**
 * Keeps the app's details from the server's reply in ApiKeys.currentVideo, where the about and privacy
 * screens read them. Without a reply they stay unknown and those screens show no details.
 */
class AppDetailsResponseHandler extends AsyncHttpResponseHandler {

    @Override
    public void onSuccess(int status, Header[] headers, byte[] body) {
        try {
            // Only the first array element is kept; a reply that fails to parse leaves the
            // previous currentVideo in place.
            ApiKeys.currentVideo = new CurrentVideo(new JSONObject(new String(body)).getJSONArray(ApiKeys.arrayName).getJSONObject(0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A failed request is ignored, so the details stay as they were.
     */
    @Override
    public void onFailure(int status, Header[] headers, byte[] body, Throwable error) {
    }
}
