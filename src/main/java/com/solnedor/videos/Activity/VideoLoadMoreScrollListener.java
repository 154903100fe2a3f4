package com.solnedor.videos.Activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

class VideoLoadMoreScrollListener extends RecyclerView.n {
    final VideosFragment.VideoAdapter holder;
    final  VideosFragment fragment;
    final LinearLayoutManager layoutManager;
    VideoLoadMoreScrollListener(VideosFragment.VideoAdapter holder, VideosFragment fragment, LinearLayoutManager layoutManager){
        this.holder = holder;
        this.fragment = fragment;
        this.layoutManager = layoutManager;
    }

    @Override
    public void a(RecyclerView recyclerView, int dx, int dy) {
        super.a(recyclerView, dx, dy);
        this.holder.lastVisible = this.layoutManager.j();
        this.holder.firstVisible = this.layoutManager.H();
        // Ask for more items once the scroll position comes within the threshold
        if (!this.holder.loading && this.holder.lastVisible <= this.holder.firstVisible + this.holder.visibleThreshold) {
            if (this.holder.listener != null) {
                this.holder.listener.onLoadMore();
            }
            this.holder.loading = true;
        }
    }

}
