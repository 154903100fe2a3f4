/*
 * Runs on the fragment's handler after LoadMoreListenerImpl has added a null placeholder: it
 * removes the placeholder, then parses up to five further entries of videoArray into VideoItem
 * rows and appends them. The fragment's fields such as itemId and videoName serve as scratch
 * space, so afterwards they hold the last parsed item.
 */
package com.solnedor.videos.Activity;

import org.json.JSONObject;

class MoreItemsLoader implements Runnable {
    final LoadMoreListenerImpl listener;

    MoreItemsLoader(LoadMoreListenerImpl listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // Removes the last row, which is the null placeholder added by onLoadMore;
        // notifyItemRemoved uses the new size because that equals the removed position.
        listener.host.videoItems.remove(listener.host.videoItems.size() - 1);
        listener.host.adapter.notifyItemRemoved(listener.host.videoItems.size());
        // The next page starts at the current item count, so videoItems and videoArray must stay
        // index-aligned; with 10 items shown, array indices 10 to 14 are read.
        int index = listener.host.videoItems.size();
        int end = index + 5;
        int count= 0;
        for (int i = index; i < end; i++) {
            try {
                JSONObject videoJson = new JSONObject(listener.host.videoArray.get(i).toString());
                count+=1;
                try {
                    listener.host.itemId=videoJson.optString("id");
                    listener.host.videoName=videoJson.optString("name1");
                    listener.host.imageUrl=videoJson.optString("image1");
                    listener.host.viewCount=videoJson.optString("view1");
                    listener.host.date=videoJson.optString("date22");
                    listener.host.subtitle=videoJson.optString("sub1");
                    listener.host.videoId=videoJson.optString("id");
                    listener.host.rowType="0";
                    // count rises before this check, so the fourth item of each batch gets rowType
                    // '1' and the rest '0'; in the example above that is index 13.
                    if (count==4){
                        listener.host.rowType="1";}

                }catch (Exception e){}
                listener.host.videoItems.add(new VideoItem(listener.host.videoId,listener.host.videoName,listener.host.imageUrl,listener.host.viewCount,listener.host.date,listener.host.subtitle,listener.host.rowType,listener.host.itemId,listener.host.extraField1,listener.host.extraField2,listener.host.extraField3,listener.host.extraField4,"",""));
            } catch (Exception e) {
                // An index past the end of videoArray or an unparsable entry ends the batch, so
                // the final page can hold fewer than five items.
                break;
            }
        }
        listener.host.adapter.notifyDataSetChanged();
    }
}
