package com.solnedor.videos.Activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Asks for the next page when scrolling gets near the end of the list.
 */
class PaginationScrollListener extends RecyclerView.OnScrollListener {
    final ManageRequestFragment.VideoAdapter holder;
    final ManageRequestFragment owner;
    final LinearLayoutManager layoutManager;

    PaginationScrollListener(ManageRequestFragment.VideoAdapter holder, ManageRequestFragment owner, LinearLayoutManager layoutManager) {
        this.holder = holder;
        this.owner = owner;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Fields are refreshed on every scroll event, so the check uses current counts.
        holder.totalItemCount = layoutManager.getItemCount();
        holder.lastVisibleItem = layoutManager.findLastVisibleItemPosition();
        // Request the next page once the end of the list comes within the threshold
        if (!holder.loading && holder.totalItemCount <= (holder.lastVisibleItem + holder.visibleThreshold)) {
            if (holder.loadMoreListener != null) {
                holder.loadMoreListener.onLoadMore();
            }
            // Set even when no listener is registered, which blocks later triggers.
            holder.loading = true;
        }
    }
}
