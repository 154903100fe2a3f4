/*
 * Parses the server reply to a message sent from CategoryDetailFragment, only while the fragment
 * is attached. Nothing on screen is changed from the reply, and network failures are ignored.
 */
package app.category;

import android.util.Log;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.solnedor.videos.Util.ApiKeys;

import cz.msebera.android.httpclient.Header;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class MessageResponseHandler extends AsyncHttpResponseHandler {
    final CategoryDetailFragment host;

    MessageResponseHandler(CategoryDetailFragment categoryDetailFragment) {
        this.host = categoryDetailFragment;
    }


    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        if (host.getActivity() != null) {
            Log.d("Response", new String(responseBody));
            String response = new String(responseBody);
            try {
                JSONArray array = new JSONObject(response).getJSONArray(ApiKeys.arrayName);
                for (int i = 0; i < array.length(); i++) {
                    JSONObject jsonObject = array.getJSONObject(i);
                    // getString throws JSONException when an entry lacks "msg" or "success"; the
                    // catch below only prints the stack trace.
                    jsonObject.getString("msg");
                    jsonObject.getString("success");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
