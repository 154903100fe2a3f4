package app.category;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.solnedor.videos.Util.ApiKeys;

import cz.msebera.android.httpclient.Header;

import app.model.HistoryItem;

import doPost.go.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles a claim reply. On success it puts a new history entry at the top of the first section
 * for the given date.
 */
class ClaimResponseHandler extends AsyncHttpResponseHandler {
    final CategoryDetailFragment host;
    final String date;

    ClaimResponseHandler(CategoryDetailFragment categoryDetailFragment, String str) {
        this.host = categoryDetailFragment;
        this.date = str;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        // Unlike the other handlers there is no attach check, so host.f() may be null for the
        // toast and x() may throw if the fragment has detached.
        Log.d("Response", new String(responseBody));
        String response = new String(responseBody);
        try {
            JSONArray mainJson = new JSONObject(response).getJSONArray(ApiKeys.responseKey);
            for (int i = 0; i < mainJson.length(); i++) {
                JSONObject jsonObject = mainJson.getJSONObject(i);
                String message = jsonObject.getString("msg");
                String success = jsonObject.getString("success");
                if (success.equals("1")) {
                    Toast.makeText(host.f(), message, Toast.LENGTH_SHORT).show();
                    host.emptyView.setVisibility(View.GONE);
                    String image = host.appState.preferences.getString(host.appState.keyUserImage, null);
                    if (image == null) {
                        // Falls back to an empty image string so HistoryItem never receives a null
                        // image.
                        image = "";
                    }

                    // Assumes sections has at least one element. The entry uses the stored user id
                    // and name, the first section's point value, and the today label.
                    host.sections.get(0).getItems().add(0, new HistoryItem(host.appState.preferences.getString(host.appState.keyUserId, null), host.appState.preferences.getString(host.appState.keyUserName, null), image, this.host.sections.get(0).getPoint(), this.date, host.x().getString(R.string.today)));
                    host.historyAdapter.c();
                    // Example: with 4 items after the insert the label reads view_all text
                    // followed by " (4)".
                    String updateViewAll = host.x().getString(R.string.view_all) + " (" + this.host.sections.get(0).getItems().size() + ")";
                    host.viewAllView.setText(updateViewAll);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
