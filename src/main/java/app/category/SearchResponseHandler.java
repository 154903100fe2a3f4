/*
 * Handles the search request's reply. It parses a JSON object, appends one VideoItem per entry of
 * the array named by ApiKeys.arrayName to the host's videos list, and updates the host's views.
 * The first reply with items creates the VideoListAdapter; later replies only notify it. An empty
 * page with an adapter, or a parse error, sets reachedEnd so that ReloadScrollListener stops
 * requesting pages. A failed request only hides the progress bar.
 */
package app.category;

import android.util.Log;
import android.view.View;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.solnedor.videos.Util.ApiKeys;

import cz.msebera.android.httpclient.Header;

import app.adapter.VideoListAdapter;
import app.model.VideoItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class SearchResponseHandler extends AsyncHttpResponseHandler {

        final SearchFragment host;

        SearchResponseHandler(SearchFragment fragment) {
            host = fragment;
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            JSONArray array;

            // Replies that arrive when the fragment has no activity are ignored entirely, so no
            // view is touched.
            if (host.getActivity() != null) {
                // Both new String calls decode the bytes with the platform's default charset.
                Log.d("Response", new String(responseBody));
                String response = new String(responseBody);

                try {
                    JSONObject json = new JSONObject(response);
                    array = json.getJSONArray(ApiKeys.arrayName);
                    for (int i = 0; i < array.length(); ++i) {
                        JSONObject videoJsonObject = array.getJSONObject(i);
                        String catName = "";
                        // getString throws JSONException if any key is missing, which ends the
                        // loop. Items added before the bad entry stay in videos.
                        String id = videoJsonObject.getString("id");
                        String categoryId = videoJsonObject.getString("cat_id");
                        String title = videoJsonObject.getString("video_title");
                        String videoUrl = videoJsonObject.getString("video_url");
                        String orientation = videoJsonObject.getString("video_layout");
                        String bigImage = videoJsonObject.getString("video_thumbnail_b");
                        String smallImage = videoJsonObject.getString("video_thumbnail_s");
                        String likes = videoJsonObject.getString("total_likes");
                        String viewers = videoJsonObject.getString("totel_viewer");
                        String categoryName = videoJsonObject.getString("category_name");
                        String alreadyLike = videoJsonObject.getString("already_like");
                        // The first argument is always the empty catName, so the item's first
                        // field stays blank.
                        VideoItem video = new VideoItem(catName, id, categoryId, title, videoUrl, orientation, bigImage, smallImage, viewers, likes, categoryName, alreadyLike);
                        host.videos.add(video);
                    }
                    // An empty page means there is nothing more to load.
                    if (array.length() == 0 && host.adapter != null) {
                        host.reachedEnd = true;
                        host.adapter.hideLoader();
                    }
                    // With no adapter yet, an empty first page only shows the empty label and
                    // leaves reachedEnd false.
                    if (host.adapter == null) {
                        if (host.videos.size() == 0) {
                            host.emptyView.setVisibility(View.VISIBLE);
                        } else {
                            host.emptyView.setVisibility(View.GONE);
                            // Created only on the first reply that has items. Later replies take
                            // the else branch and only call notifyDataSetChanged.
                            host.adapter = new VideoListAdapter(host.getActivity(), host.videos, host.itemClickListener, "search");
                            host.recyclerView.setAdapter(host.adapter);
                            host.recyclerView.setLayoutAnimation(host.layoutAnimation);
                        }
                    } else {
                        host.adapter.notifyDataSetChanged();
                    }
                    host.progressBar.setVisibility(View.GONE);
                } catch (JSONException ex) {
                    ex.printStackTrace();
                    // A malformed reply ends paging. On the first page it shows the empty label;
                    // with a grid already showing, it hides the loader and keeps the label hidden.
                    host.reachedEnd = true;
                    host.progressBar.setVisibility(View.GONE);
                    host.emptyView.setVisibility(View.VISIBLE);
                    if (host.adapter != null) {
                        host.reachedEnd = true;
                        host.adapter.hideLoader();
                        host.emptyView.setVisibility(View.GONE);
                    }
                }
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            // Only the spinner is hidden. reachedEnd, the empty label and any adapter loader stay
            // as they were.
            host.progressBar.setVisibility(View.GONE);
        }
    }
