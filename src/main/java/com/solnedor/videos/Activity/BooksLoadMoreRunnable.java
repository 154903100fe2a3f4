/*
 * Runs after BooksLoadMoreListener's delay. It replaces the loading placeholder with up to ten
 * more VideoItems built from booksList.jsonItems, then tells the adapter that loading has stopped.
 * Each new item takes id, type1, text1 and view1 from its JSON entry, and every other field from
 * whatever booksList currently holds.
 */
package com.solnedor.videos.Activity;

import org.json.JSONObject;

class BooksLoadMoreRunnable implements Runnable {
    final BooksLoadMoreListener listener;

    BooksLoadMoreRunnable(BooksLoadMoreListener listener) {
        this.listener = listener;
    }

    public void run() {
        // Removes the null placeholder that the listener appended last. After the removal the size
        // equals that placeholder's old position, which is why notifyItemRemoved receives size().
        listener.list.items.remove(listener.list.items.size() - 1);
        listener.list.adapter.notifyItemRemoved(listener.list.items.size());
        // The next JSON entry read is the one at the current item count, which keeps items and
        // jsonItems index-aligned; with 20 items, entries 20 to 29 are read.
        int index = listener.list.items.size();
        int end = index + 10;
        while (index < end) {
            try {
                final JSONObject entry = new JSONObject(listener.list.jsonItems.get(index).toString());
                listener.list.itemId = entry.getString("id");
                // When an optional key is missing, the booksList field keeps the previous entry's
                // value.
                try {
                    listener.list.type = entry.getString("type1");
                } catch (Exception ignored) {
                }
                try {
                    listener.list.text = entry.getString("text1");
                } catch (Exception ignored) {
                }
                try {
                    listener.list.views = entry.getString("view1");
                } catch (Exception ignored) {
                }
                VideoItem feedItem = new VideoItem(listener.list.itemId, listener.list.title, listener.list.image, listener.list.views, listener.list.duration, listener.list.text, listener.list.type, listener.list.itemId, listener.list.description, listener.list.category, listener.list.points, listener.list.link, listener.list.layout, "");
                listener.list.items.add(feedItem);
            } catch (Exception ignored) {
                // Any exception from reading an entry, such as an index past the end or a missing
                // id, ends the batch early, so fewer than ten items can be added.
                break;
            }
            ++index;
        }
        listener.list.adapter.stopLoading();
    }
}
