package app.category;

import android.util.Log;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.solnedor.videos.Util.ApiKeys;

import cz.msebera.android.httpclient.Header;

import app.adapter.VideoListAdapter;
import app.model.VideoItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses one page of search results, appends it to host.videos, and builds or refreshes the list.
 */
class SearchResponseHandler extends AsyncHttpResponseHandler {

        final SearchFragment host;

        SearchResponseHandler(SearchFragment fragment) {
            host = fragment;
        }

        @Override
        public void onSuccess(int n, Header[] headerArray, byte[] var) {
            JSONArray jSONArray;

            // Returns early once the fragment is detached, so it does not touch views that no
            // longer exist.
            if (host.getActivity() != null) {
                Log.d("Response", new String(var));
                String new_var = new String(var);

                try {
                    JSONObject jSONObject = new JSONObject(new_var);
                    jSONArray = jSONObject.getJSONArray(ApiKeys.arrayName);
                    for (int i2 = 0; i2 < jSONArray.length(); ++i2) {
                        JSONObject videoJsonObject = jSONArray.getJSONObject(i2);
                        String catname = "";
                        // getString throws if any key is absent, and that aborts the whole page
                        // through the catch below.
                        String catid = videoJsonObject.getString("id");
                        String subCatid = videoJsonObject.getString("cat_id");
                        String title = videoJsonObject.getString("video_title");
                        String videoUrl = videoJsonObject.getString("video_url");
                        String videoType = videoJsonObject.getString("video_layout");
                        String bigImage = videoJsonObject.getString("video_thumbnail_b");
                        String smallImage = videoJsonObject.getString("video_thumbnail_s");
                        String likes = videoJsonObject.getString("total_likes");
                        String viewers = videoJsonObject.getString("totel_viewer");
                        String catName = videoJsonObject.getString("category_name");
                        String alreadyLike = videoJsonObject.getString("already_like");
                        // The first argument is always the empty catname, so the item's first
                        // field stays blank.
                        VideoItem newsItem = new VideoItem(catname, catid, subCatid, title, videoUrl, videoType, bigImage, smallImage, viewers, likes, catName, alreadyLike);
                        host.videos.add(newsItem);
                    }
                    // An empty page means there is nothing more to load.
                    if (jSONArray.length() == 0 && host.adapter != null) {
                        host.reachedEnd = true;
                        host.adapter.hideLoader();
                    }
                    // The adapter is created lazily on the first non-empty page. Later pages just
                    // notify the existing one.
                    if (host.adapter == null) {
                        if (host.videos.size() == 0) {
                            host.emptyView.setVisibility(0);
                        } else {
                            host.emptyView.setVisibility(8);
                            host.adapter = new VideoListAdapter(host.getActivity(), host.videos, host.itemClickListener, "search");
                            host.recyclerView.setAdapter(host.adapter);
                            host.recyclerView.setLayoutAnimation(host.layoutAnimation);
                        }
                    } else {
                        host.adapter.notifyDataSetChanged();
                    }
                    host.progressBar.setVisibility(8);
                } catch (JSONException ex) {
                    ex.printStackTrace();
                    // A malformed response stops paging. The empty view is shown only when nothing
                    // has been displayed yet.
                    host.reachedEnd = true;
                    host.progressBar.setVisibility(8);
                    host.emptyView.setVisibility(0);
                    if (host.adapter != null) {
                        host.reachedEnd = true;
                        host.adapter.hideLoader();
                        host.emptyView.setVisibility(8);
                    }
                }
            }
        }

        @Override
        public void onFailure(int n, Header[] headerArray, byte[] var, Throwable throwable) {
            // On failure only the spinner is hidden. reachedEnd stays false, so scrolling can try
            // again.
            host.progressBar.setVisibility(8);
        }
    }
