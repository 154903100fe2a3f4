package com.solnedor.videos.Activity;

import org.json.JSONObject;

/**
 * Runs after the 2 second delay. It swaps the loading placeholder for up to 10 more items taken
 * from jsonItems.
 */
class BooksLoadMoreRunnable implements Runnable {
    final BooksLoadMoreListener outer;

    BooksLoadMoreRunnable(BooksLoadMoreListener list) {
        this.outer = list;
    }

    public void run() {
        // Removes the null placeholder that BooksLoadMoreListener appended.
        outer.list.items.remove(outer.list.items.size() - 1);
        outer.list.adapter.notifyItemRemoved(outer.list.items.size());
        int index = outer.list.items.size();
        // Page size is 10; for example, with 20 items shown, indices 20 to 29 are read.
        int end = index + 10;
        while (index < end) {
            try {
                final JSONObject obj = new JSONObject(outer.list.jsonItems.get(index).toString());
                // Only id is required. type, text and views keep the previous item's value when
                // missing, and the other fields come from the list's current state.
                outer.list.itemId = obj.getString("id");
                try {
                    outer.list.type = obj.getString("type1");
                } catch (Exception ignored) {
                }
                try {
                    outer.list.text = obj.getString("text1");
                } catch (Exception ignored) {
                }
                try {
                    outer.list.views = obj.getString("view1");
                } catch (Exception ignored) {
                }
                VideoItem feedItem = new VideoItem(outer.list.itemId, outer.list.title, outer.list.image, outer.list.views, outer.list.duration, outer.list.text, outer.list.type, outer.list.itemId, outer.list.description, outer.list.category, outer.list.points, outer.list.link, outer.list.layout, "");
                outer.list.items.add(feedItem);
            } catch (Exception ignored) {
                // Stops at the end of jsonItems, where get throws, or at the first bad entry, so a
                // page may hold fewer than 10 items.
                break;
            }
            ++index;
        }
        outer.list.adapter.stopLoading();
    }
}
