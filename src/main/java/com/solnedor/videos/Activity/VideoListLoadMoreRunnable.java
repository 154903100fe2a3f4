/*
 * Runs after the load-more delay. It replaces the trailing progress row with the next batch of up
 * to five entries from the fragment's videoArray, starting at the index equal to the current item
 * count.
 */
package com.solnedor.videos.Activity;

import org.json.JSONObject;

class VideoListLoadMoreRunnable implements Runnable {
    final LoadMoreTrigger owner;

    VideoListLoadMoreRunnable(LoadMoreTrigger owner) {


        this.owner = owner;
    }

    @Override
    public void run() {
        //Remove loading item
        owner.fragment.videoItems.remove(owner.fragment.videoItems.size() - 1);
        // After removal the size equals the removed row's old index; with ten items plus the
        // progress row, this notifies position 10.
        owner.fragment.adapter.notifyItemRemoved(owner.fragment.videoItems.size());
        int start = owner.fragment. videoItems.size();
        int end = start + 5;
        int entryCount = 0;

        for (int t = start; t < end; t++) {

            try {


                JSONObject jsonObject = new JSONObject(owner.fragment.videoArray.get(t).toString());

                entryCount = entryCount + 1;
                try {
                    owner.fragment.videoId = jsonObject.optString("id");
                    owner.fragment.videoName = jsonObject.optString("name1");
                    owner.fragment.imageUrl = jsonObject.optString("image1");
                    owner.fragment.viewCount = jsonObject.optString("view1");
                    owner.fragment.date = jsonObject.optString("date22");
                    owner.fragment.subtitle = jsonObject.optString("sub1");
                    owner.fragment.itemId = jsonObject.optString("id");
                    owner.fragment.rowType = "0";
                    // The fourth entry of each batch gets row type "1" and every other entry gets
                    // "0".
                    if (entryCount == 4) {
                        owner.fragment.rowType = "1";
                    }
                } catch (Exception ignored) {

                }


                owner.fragment.videoItems.add(new VideoItem(owner.fragment.videoId, owner.fragment.videoName, owner.fragment.imageUrl, owner.fragment.viewCount, owner.fragment.date, owner.fragment.subtitle, owner.fragment.rowType, owner.fragment.itemId, owner.fragment.extraField1, owner.fragment.extraField2, owner.fragment.extraField3, owner.fragment.extraField4, "",""));

            } catch (Exception ignored) {
                // Past the end of the array, get throws JSONException and the batch stops early;
                // for example, with twelve entries and a start of 10, only items 10 and 11 are
                // added.
                break;

            }

        }
        owner.fragment.adapter.stopLoading();
    }
}
