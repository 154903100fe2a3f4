/*
 * Scroll listener that drives paging for VideoListFragment's adapter. On each scroll it records
 * the item count and last visible position in the adapter. When the end is within pageSize items,
 * it fires loadMoreListener once and sets isLoading.
 */
package com.solnedor.videos.Activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

class ProductScrollListener extends RecyclerView.OnScrollListener {

    private final VideoListFragment.VideoAdapter adapter;

    private final VideoListFragment host;

    private final LinearLayoutManager layoutManager;

    ProductScrollListener(
            VideoListFragment.VideoAdapter adapter,
            VideoListFragment host,
            LinearLayoutManager linearLayoutManager
    ) {
        this.adapter = adapter;
        this.host = host;
        this.layoutManager = linearLayoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        // For 20 items, last visible 12 and pageSize 10, the check 20 <= 22 passes and a load is
        // requested.
        adapter.totalItemCount = layoutManager.getItemCount();
        adapter.lastVisibleItem = layoutManager.findLastVisibleItemPosition();

        // Request the next page once the end of the list is within reach
        if (!adapter.isLoading && adapter.totalItemCount <=
                (adapter.lastVisibleItem + adapter.pageSize)
        ) {

            if (adapter.loadMoreListener != null) {
                adapter.loadMoreListener.onLoadMore();
            }

            // Set even when no listener is registered, so no further request fires until
            // adapter.isLoading is reset.
            adapter.isLoading = true;
        }
    }

}
