package com.solnedor.videos.Activity;

/**
 * Appends a null placeholder that the adapter can show as a loading row, then loads the next page
 * after 2 seconds.
 */
class BooksLoadMoreListener implements OnLoadMoreListener {
    final booksList list;

    BooksLoadMoreListener(booksList list) {
        this.list = list;
    }

    public void onLoadMore() {
        // The null entry must stay last, because BooksLoadMoreRunnable removes the last item.
        list.items.add(null);
        list.adapter.notifyItemInserted(list.items.size() - 1);
        list.handler.postDelayed(new BooksLoadMoreRunnable(this), 2000);
    }
}
