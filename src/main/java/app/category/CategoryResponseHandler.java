/*
 * Handles the HTTP reply for one page of category videos. It parses a JSON object whose array,
 * under the key from ApiKeys, holds video records and appends each one as a VideoItem to the
 * fragment's shared videos list. It then builds the adapter on the first load that yields items,
 * or notifies the existing one. An empty page or a parse error sets isLastPage. The loader view is
 * hidden on every path except the early return for a detached fragment.
 */
package app.category;

import android.util.Log;
import android.view.View;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.solnedor.videos.Util.ApiKeys;

import cz.msebera.android.httpclient.Header;

import app.model.VideoItem;
import app.adapter.PortraitVideoAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class CategoryResponseHandler extends AsyncHttpResponseHandler {
    final CategoryFragment owner;

    CategoryResponseHandler(CategoryFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // Only the loader is hidden here, while the list, adapter and isLastPage keep their
        // values.
        owner.loader.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        // Stops before touching any view when the fragment has left its activity.
        if (owner.getActivity() == null)
            return;
        Log.d("Response", new String(responseBody));
        String response = new String(responseBody);
        try {
            JSONObject mainJson = new JSONObject(response);
            JSONArray array = mainJson.getJSONArray(ApiKeys.arrayName);
            for (int i = 0; i < array.length(); i++) {
                JSONObject json = array.getJSONObject(i);

                // A missing key throws JSONException and ends the loop, but items already added
                // from this page stay in owner.videos.
                String id = json.getString("id");
                String categoryId = json.getString("cat_id");
                String title = json.getString("video_title");
                String videoUrl = json.getString("video_url");
                String orientation = json.getString("video_layout");
                String bigImage = json.getString("video_thumbnail_b");
                String smallImage = json.getString("video_thumbnail_s");
                String likes = json.getString("total_likes");
                String viewers = json.getString("totel_viewer");
                String categoryName = json.getString("category_name");
                String alreadyLike = json.getString("already_like");

                owner.videos.add(new VideoItem("", id, categoryId, title, videoUrl, orientation,
                        bigImage, smallImage, viewers, likes, categoryName, alreadyLike));


            }
            // An empty array with an adapter in place means paging has run out: isLastPage is set
            // and the adapter's footer loader is hidden. On the first load there is no adapter,
            // and the empty-view branch below handles it instead.
            if (array.length() == 0) {
                if (owner.adapter != null) {
                    owner.isLastPage = true;
                    owner.adapter.hideLoader();
                }
            }
            // The adapter is made once, on the first load with items, and it holds owner.videos
            // itself. For example, a first page of 10 builds it with 10 items. A second page of 10
            // grows the same list to 20, and only a notify is needed.
            if (owner.adapter == null) {
                if (owner.videos.size() == 0) {
                    owner.emptyView.setVisibility(View.VISIBLE);
                } else {
                    owner.emptyView.setVisibility(View.GONE);
                    owner.adapter = new PortraitVideoAdapter(owner.getActivity(), owner.videos, owner.itemClickListener, "sub_category");
                    owner.recyclerView.setAdapter(owner.adapter);
                    owner.recyclerView.setLayoutAnimation(owner.layoutAnimation);
                }
            } else {
                owner.adapter.notifyDataSetChanged();
            }

            owner.loader.setVisibility(View.GONE);

        } catch (JSONException e) {
            e.printStackTrace();
            // After a parse error, emptyView stays shown only when no adapter exists. With an
            // adapter, the list already shown is kept and emptyView is hidden again.
            owner.isLastPage = true;
            owner.loader.setVisibility(View.GONE);
            owner.emptyView.setVisibility(View.VISIBLE);
            if (owner.adapter != null) {
                owner.isLastPage = true;
                owner.adapter.hideLoader();
                owner.emptyView.setVisibility(View.GONE);
            }
        }
    }
}
