package com.solnedor.videos.Activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

class BooksLoadMoreScrollListener extends RecyclerView.OnScrollListener {
    final com.solnedor.videos.Activity.ListAdapter holder;
    final  booksList list;
    final LinearLayoutManager layoutManager;
    BooksLoadMoreScrollListener(com.solnedor.videos.Activity.ListAdapter holder, booksList booklist, LinearLayoutManager layoutManager){
        this.holder = holder;
        this.list = booklist;
        this.layoutManager = layoutManager;
    }


    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        this.holder.lastVisible = this.layoutManager.getItemCount();
        this.holder.firstVisible = this.layoutManager.findLastVisibleItemPosition();
        // Ask for more items once the scroll position comes within the threshold
        if (!this.holder.loading && this.holder.lastVisible <= this.holder.firstVisible + this.holder.visibleThreshold) {
            if (this.holder.listener != null) {
                this.holder.listener.onLoadMore();
            }
            this.holder.loading = true;
        }
    }

}
