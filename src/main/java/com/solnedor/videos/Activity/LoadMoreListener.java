/*
 * Handles a load-more request by appending a null placeholder row, telling the adapter, and
 * running LoadMoreRunnable after 2000 ms on the host's handler.
 */
package com.solnedor.videos.Activity;

class LoadMoreListener implements OnLoadMoreListener {
        final ManageRequestFragment host;
        LoadMoreListener(ManageRequestFragment host) {
            this.host = host;
        }
        @Override
        public void onLoadMore() {
            // loading more items here
            host.videoItems.add(null);
            // Position of the null just appended, e.g. 6 items give position 5.
            host.adapter.notifyItemInserted(host.videoItems.size() - 1);
            host.handler.postDelayed(new LoadMoreRunnable(this), 2000);
        }
    }
