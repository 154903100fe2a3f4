/*
 * Parses the categories reply into CategoryItem objects appended to the picker's categoryList,
 * then sets a CategoryAdapter on the grid with the selected-category text and a select listener.
 * The progress bar is hidden on both success and failure. A broken reply leaves the grid without
 * an adapter.
 */
package app.category;

import android.view.View;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.solnedor.videos.Util.ApiKeys;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.adapter.CategoryAdapter;
import app.model.CategoryItem;
import cz.msebera.android.httpclient.Header;
import doPost.go.R;

/**
 * Fills the category picker from the server's category list.
 */
class CategoryPickerResponseHandler extends AsyncHttpResponseHandler {
    final CategoryPickerFragment fragment;

    CategoryPickerResponseHandler(CategoryPickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        // A reply that arrives after the picker has left its activity is ignored.
        if (fragment.getActivity() == null)
            return;
        fragment.progressBar.setVisibility(View.GONE);
        try {
            JSONArray jsonArray = new JSONObject(new String(responseBody)).getJSONArray(ApiKeys.arrayName);
            // Each entry must have cid, category_name, category_image and type; a missing key
            // stops the loop, keeps the items already added and sets no adapter.
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject category = jsonArray.getJSONObject(i);
                fragment.categoryList.add(new CategoryItem(category.getString("cid"), category.getString("category_name"),
                        category.getString("category_image"), category.getString("type"), ""));
            }
            // The adapter is set only once every entry has been read.
            fragment.recyclerView.setAdapter(new CategoryAdapter(fragment.getActivity(), fragment.categoryList,
                    fragment.getString(R.string.selected_category), new CategorySelectListener(fragment)));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        fragment.progressBar.setVisibility(View.GONE);
    }
}
