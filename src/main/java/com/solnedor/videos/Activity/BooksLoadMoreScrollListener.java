/*
 * Turns scrolling into load-more requests: each scroll event copies the layout manager's item
 * count and last visible position into the adapter's fields and fires the adapter's listener when
 * the list nears its end.
 */
package com.solnedor.videos.Activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

class BooksLoadMoreScrollListener extends RecyclerView.OnScrollListener {
    final ListAdapter adapter;
    final  booksList list;
    final LinearLayoutManager layoutManager;
    BooksLoadMoreScrollListener(ListAdapter adapter, booksList booklist, LinearLayoutManager layoutManager){
        this.adapter = adapter;
        this.list = booklist;
        this.layoutManager = layoutManager;
    }


    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        this.adapter.totalItemCount = this.layoutManager.getItemCount();
        this.adapter.lastVisibleItem = this.layoutManager.findLastVisibleItemPosition();
        // Ask for more items once the scroll position comes within the threshold
        if (!this.adapter.loading && this.adapter.totalItemCount <= this.adapter.lastVisibleItem + this.adapter.visibleThreshold) {
            if (this.adapter.listener != null) {
                this.adapter.listener.onLoadMore();
            }
            this.adapter.loading = true;
        }
    }

}
