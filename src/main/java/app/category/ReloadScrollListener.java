/*
 * When EndlessScrollListener calls loadMore, loads the next page of search results after one
 * second. Once the host has reached the end, it hides the adapter's loader instead.
 */
package app.category;

import android.os.Handler;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.solnedor.videos.Util.EndlessScrollListener;

class ReloadScrollListener extends EndlessScrollListener {

        final SearchFragment host;

        ReloadScrollListener(SearchFragment fragment, LinearLayoutManager layoutManager) {
            super(layoutManager);
            host = fragment;
        }

        @Override
        public void loadMore(int currentPage, int lastVisibleItem) {
            if (!host.reachedEnd) {
                new Handler().postDelayed(new ReloadTask(this), 1000L);
            } else {
                host.adapter.hideLoader();
            }
        }
    }
