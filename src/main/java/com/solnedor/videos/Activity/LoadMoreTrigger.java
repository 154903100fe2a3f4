package com.solnedor.videos.Activity;

/**
 * Starts a page load by adding a loading row, then fills that page after a 2 second delay.
 */
class LoadMoreTrigger implements OnLoadMoreListener {
    final VideoListFragment fragment;

    LoadMoreTrigger(VideoListFragment fragment) {


        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        // A null item shows the progress row until the next page is added
        fragment.videoItems.add(null);
        // Notifies the adapter of an insert at the last index, which is where the null item was
        // added.
        fragment.adapter.notifyItemInserted(fragment.videoItems.size() - 1);
        fragment.handler.postDelayed(new VideoListLoadMoreRunnable(this),
                2000);
    }
}
