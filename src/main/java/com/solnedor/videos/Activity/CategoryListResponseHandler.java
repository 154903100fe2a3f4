package com.solnedor.videos.Activity;

import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;

import com.loopj.android.http.AsyncHttpResponseHandler;

import com.solnedor.videos.Util.ApiKeys;

import cz.msebera.android.httpclient.Header;

import app.model.CategoryItem;

import doPost.go.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fills the category and option spinners from the server's category list.
 */
class CategoryListResponseHandler extends AsyncHttpResponseHandler {

    final UploadActivity outer;

    CategoryListResponseHandler(UploadActivity activity) {
        outer = activity;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // On a failed request only the progress bar is hidden, and the spinners stay unset.
        outer.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        Log.d("Response", new String(responseBody));
        String response = new String(responseBody);


        try {
            JSONObject jObjectarray = new JSONObject(response);
            JSONArray jsonArray = jObjectarray.getJSONArray(ApiKeys.arrayName);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                String category_id = jsonObject.getString("cid");
                String category_name = jsonObject.getString("category_name");
                // Entries are appended to the existing list, so a second response would add
                // duplicates.
                outer.categoryList.add(new CategoryItem(category_id, category_name, null, null, ""));
            }
            outer.progressBar.setVisibility(View.GONE);
            // A placeholder is put at index 0, so the real categories start at index 1. For
            // example, 3 server entries give 4 spinner rows.
            outer.categoryList.add(0, new CategoryItem("", outer.getResources().getString(R.string.selected_category), "", "", ""));

            List<String> listSpinner = new ArrayList<>();
            for (int i = 0; i < outer.categoryList.size(); i++) {
                listSpinner.add(outer.categoryList.get(i).getName());
            }
            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(outer, android.R.layout.simple_spinner_item, listSpinner);
            arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            outer.categorySpinner.setAdapter(arrayAdapter);

            ArrayAdapter<String> arrayAdapter1 = new ArrayAdapter<>(outer,
                    android.R.layout.simple_spinner_item, outer.optionList);
            arrayAdapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            outer.optionSpinner.setAdapter(arrayAdapter1);
        } catch (JSONException e) {
            e.printStackTrace();
            // On a parse error the progress bar is hidden, as on a failed request, and the spinners
            // are not set.
            outer.progressBar.setVisibility(View.GONE);
        }
    }
}
