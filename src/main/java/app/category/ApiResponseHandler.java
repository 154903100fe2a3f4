/*
 * Turns a JSON API reply into what its screen shows. The progress bar is hidden on every outcome.
 * The reply object's array goes to the host's show() only when it has entries; an empty array, a
 * parse error or a failed request shows the empty view instead.
 */
package app.category;

import android.util.Log;
import android.view.View;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.solnedor.videos.Util.ApiKeys;

import cz.msebera.android.httpclient.Header;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Hands the array of a JSON API reply to its screen; an empty, broken or failed reply shows the
 * screen's empty view.
 */
class ApiResponseHandler extends AsyncHttpResponseHandler {
    private final ApiFragment host;

    ApiResponseHandler(ApiFragment host) {
        this.host = host;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        // A reply that arrives after the screen has left its activity is dropped before any view
        // is touched.
        if (host.getActivity() == null) {
            return;
        }
        Log.d("Response", new String(responseBody));
        host.progressBar.setVisibility(View.GONE);
        try {
            JSONArray array = new JSONObject(new String(responseBody)).getJSONArray(ApiKeys.arrayName);
            host.emptyView.setVisibility(array.length() == 0 ? View.VISIBLE : View.GONE);
            if (array.length() > 0) {
                host.show(array);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // A reply that is not an object holding the array under ApiKeys.arrayName ends up here
            // as well.
            host.emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        host.progressBar.setVisibility(View.GONE);
        host.emptyView.setVisibility(View.VISIBLE);
    }
}
