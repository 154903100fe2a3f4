/*
 * Tracks the last visible position of a linear RecyclerView layout and calls loadMore with an
 * increasing page number when the end of the list comes within visibleThreshold items. The loading
 * flag blocks repeat calls until the user scrolls further, and scrolling back up resets the page
 * count to startingPageIndex.
 */
package com.solnedor.videos.Util;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener
{
    private int visibleThreshold = 1;
    private int currentPage = 0;
    private int previousLastVisibleItem = 0;
    private boolean loading = true;
    private int startingPageIndex = 1;
    private LinearLayoutManager layoutManager;

    public EndlessScrollListener(LinearLayoutManager layoutManager)
    {
        this.layoutManager = layoutManager;
    }
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy)
    {
        int totalItemCount = layoutManager.getItemCount();
        int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
        // Scrolling back resets the page counter, and reaching position 0 rearms the loading
        // guard.
        if (lastVisibleItem < previousLastVisibleItem)
        {
            this.currentPage = startingPageIndex;
            this.previousLastVisibleItem = lastVisibleItem;
            if (lastVisibleItem == 0)
            {
                this.loading = true;
            }
        }
        if (loading && (lastVisibleItem > previousLastVisibleItem))
        {
            loading = false;
            previousLastVisibleItem = lastVisibleItem;
        }
        // With a threshold of 1 and 20 items, loadMore fires once the last visible position
        // reaches 19.
        if (!loading && (totalItemCount <= lastVisibleItem + visibleThreshold))
        {
            currentPage++;
            loadMore(currentPage,lastVisibleItem);
            loading = true;
        }

    }
    public abstract void loadMore(int currentPage,int lastVisibleItem);

}
