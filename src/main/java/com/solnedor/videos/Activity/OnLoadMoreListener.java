/*
 * Callback that ProductScrollListener calls when the list nears its end, to fetch more items.
 */
package com.solnedor.videos.Activity;

public interface OnLoadMoreListener {
    void onLoadMore();
}
