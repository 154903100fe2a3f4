package com.solnedor.videos.Util;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener
{
    private int visibleThreshold = 1;
    private int currentPage = 0;
    private int previousTotalItemCount = 0;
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
        int firstVisibleItem = layoutManager.findLastVisibleItemPosition();
        if (firstVisibleItem < previousTotalItemCount)
        {
            this.currentPage = startingPageIndex;
            this.previousTotalItemCount = firstVisibleItem;
            if (firstVisibleItem == 0)
            {
                this.loading = true;
            }
        }
        if (loading && (firstVisibleItem > previousTotalItemCount))
        {
            loading = false;
            previousTotalItemCount = firstVisibleItem;
        }
        if (!loading && (totalItemCount <= firstVisibleItem + visibleThreshold))
        {
            currentPage++;
            loadMore(currentPage,firstVisibleItem);
            loading = true;
        }

    }
    public abstract void loadMore(int currentPage,int firstVisibleItem);

}
