/*
 * Handles the reply to the category list request for an UploadActivity. It parses the categories
 * into the activity's categoryList, puts a prompt entry first, then fills the category spinner and
 * the option spinner. The progress bar is hidden on a failed request, on success and on a parse
 * error.
 */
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

class CategoryListResponseHandler extends AsyncHttpResponseHandler {

    final UploadActivity activity;

    CategoryListResponseHandler(UploadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        // The body is decoded with the platform default charset twice, once for the log and once
        // for parsing.
        Log.d("Response", new String(responseBody));
        String response = new String(responseBody);


        try {
            JSONObject reply = new JSONObject(response);
            // Each element needs the string fields cid and category_name. A missing one throws
            // JSONException, which stops the loop, keeps the entries already added in categoryList
            // and skips the spinner setup.
            JSONArray jsonArray = reply.getJSONArray(ApiKeys.arrayName);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                String categoryId = jsonObject.getString("cid");
                String categoryName = jsonObject.getString("category_name");
                // Entries are appended to whatever categoryList already holds.
                activity.categoryList.add(new CategoryItem(categoryId, categoryName, null, null, ""));
            }
            activity.progressBar.setVisibility(View.GONE);
            // The prompt is inserted at index 0 after the loop, so spinner positions match list
            // indices. For example, with two categories from the server the list has three items:
            // position 0 is the prompt and position 2 is the second category.
            activity.categoryList.add(0, new CategoryItem("", activity.getResources().getString(R.string.selected_category), "", "", ""));

            List<String> listSpinner = new ArrayList<>();
            for (int i = 0; i < activity.categoryList.size(); i++) {
                listSpinner.add(activity.categoryList.get(i).getName());
            }
            ArrayAdapter<String> categoryAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, listSpinner);
            categoryAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            activity.categorySpinner.setAdapter(categoryAdapter);

            // The option spinner shows optionList as it is, with no prompt inserted.
            ArrayAdapter<String> optionAdapter = new ArrayAdapter<>(activity,
                    android.R.layout.simple_spinner_item, activity.optionList);
            optionAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            activity.optionSpinner.setAdapter(optionAdapter);
        } catch (JSONException e) {
            e.printStackTrace();
            // On a parse error the progress bar is hidden, as on a failed request, and the spinners
            // are not set.
            activity.progressBar.setVisibility(View.GONE);
        }
    }
}
