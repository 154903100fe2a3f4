/*
 * Drives paged loading for a ManageRequestFragment video list: on each scroll it copies the layout
 * manager's counts into the adapter's fields and fires the adapter's load-more callback near the
 * end.
 */
package com.solnedor.videos.Activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

class PaginationScrollListener extends RecyclerView.OnScrollListener {
    final ManageRequestFragment.VideoAdapter adapter;
    final ManageRequestFragment owner;
    final LinearLayoutManager layoutManager;

    PaginationScrollListener(ManageRequestFragment.VideoAdapter adapter, ManageRequestFragment owner, LinearLayoutManager layoutManager) {
        this.adapter = adapter;
        this.owner = owner;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Refreshed on every scroll event. Example: 20 items, last visible position 15 and
        // threshold 5 give 20 <= 20, so loading starts.
        adapter.totalItemCount = layoutManager.getItemCount();
        adapter.lastVisibleItem = layoutManager.findLastVisibleItemPosition();
        // Request the next page once the end of the list comes within the threshold
        if (!adapter.loading && adapter.totalItemCount <= (adapter.lastVisibleItem + adapter.visibleThreshold)) {
            if (adapter.loadMoreListener != null) {
                adapter.loadMoreListener.onLoadMore();
            }
            // Set even when no listener is registered, so no further trigger fires while loading
            // stays true.
            adapter.loading = true;
        }
    }
}
