/*
 * Load-more trigger for the video list: each scroll updates the adapter's item count and last
 * visible position and, near the end, calls its loadMoreListener once.
 */
package com.solnedor.videos.Activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

class VideoLoadMoreScrollListener extends RecyclerView.OnScrollListener {
    final VideoListFragment.VideoAdapter adapter;
    final  VideoListFragment fragment;
    final LinearLayoutManager layoutManager;
    VideoLoadMoreScrollListener(VideoListFragment.VideoAdapter adapter, VideoListFragment fragment, LinearLayoutManager layoutManager){
        this.adapter = adapter;
        this.fragment = fragment;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        this.adapter.totalItemCount = this.layoutManager.getItemCount();
        this.adapter.lastVisibleItem = this.layoutManager.findLastVisibleItemPosition();
        // Ask for more items once the scroll position comes within the threshold
        if (!this.adapter.isLoading && this.adapter.totalItemCount <= this.adapter.lastVisibleItem + this.adapter.pageSize) {
            if (this.adapter.loadMoreListener != null) {
                this.adapter.loadMoreListener.onLoadMore();
            }
            this.adapter.isLoading = true;
        }
    }

}
