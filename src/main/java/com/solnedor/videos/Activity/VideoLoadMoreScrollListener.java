package com.solnedor.videos.Activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

class VideoLoadMoreScrollListener extends RecyclerView.OnScrollListener {
    final VideoListFragment.VideoAdapter holder;
    final  VideoListFragment fragment;
    final LinearLayoutManager layoutManager;
    VideoLoadMoreScrollListener(VideoListFragment.VideoAdapter holder, VideoListFragment fragment, LinearLayoutManager layoutManager){
        this.holder = holder;
        this.fragment = fragment;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        this.holder.totalItemCount = this.layoutManager.getItemCount();
        this.holder.lastVisibleItem = this.layoutManager.findLastVisibleItemPosition();
        // Ask for more items once the scroll position comes within the threshold
        if (!this.holder.isLoading && this.holder.totalItemCount <= this.holder.lastVisibleItem + this.holder.pageSize) {
            if (this.holder.clickListener != null) {
                this.holder.clickListener.onLoadMore();
            }
            this.holder.isLoading = true;
        }
    }

}
