/*
 * On a load-more request, appends a null placeholder row to the fragment's list and schedules
 * MoreItemsLoader two seconds later to replace it.
 */
package com.solnedor.videos.Activity;

class LoadMoreListenerImpl implements OnLoadMoreListener {
    final VideoListFragment host;

    LoadMoreListenerImpl(VideoListFragment host) {
        this.host = host;
    }

    @Override
    public void onLoadMore() {
        host.videoItems.add(null);
        host.adapter.notifyItemInserted(host.videoItems.size() - 1);
        host.handler.postDelayed(new MoreItemsLoader(this), 2000);
    }
}
