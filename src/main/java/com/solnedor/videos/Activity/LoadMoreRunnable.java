package com.solnedor.videos.Activity;

import org.json.JSONObject;

/**
 * Replaces ManageRequestFragment's loading row with up to five more entries of its array, then lets
 * the next scroll ask for another page.
 */
class LoadMoreRunnable implements Runnable {
    final LoadMoreListener owner;

    LoadMoreRunnable(LoadMoreListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        ManageRequestFragment host = owner.host;
        // The last item is the loading row. Once it is removed, the list size equals its old
        // index: 11 items become 10, so row 10 is reported removed and the page fills rows 10 to
        // 14.
        host.videoItems.remove(host.videoItems.size() - 1);
        host.adapter.notifyItemRemoved(host.videoItems.size());
        int start = host.videoItems.size();
        // The next page starts at the item count; past the array's end, get throws and the page ends.
        for (int t = start; t < start + 5; t++) {
            try {
                JSONObject jsonObject = new JSONObject(host.videosJson.get(t).toString());
                host.videoItems.add(new VideoItem(jsonObject.optString("id"), jsonObject.optString("name1"), jsonObject.optString("image1"),
                        jsonObject.optString("view1"), jsonObject.optString("date22"), jsonObject.optString("sub1"), host.videoExtra,
                        host.adFlag, host.videoKey, host.videoCategory, host.videoLabel, host.videoLink, "", ""));
                host.adapter.notifyItemInserted(host.videoItems.size() - 1);
            } catch (Exception ignored) {
                break;
            }
        }
        // This runs even when no entry was added, so the next scroll can ask again.
        host.adapter.resetLoading();
    }
}
