package app.category;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.solnedor.videos.Util.EndlessScrollListener;

/**
 * Paging for the category grid: the grid's end asks for the next page until an empty page has come back.
 */
class CategoryScrollListener extends EndlessScrollListener {
    final CategoryFragment host;

    CategoryScrollListener(CategoryFragment fragment, LinearLayoutManager layoutManager) {
        super(layoutManager);
        host = fragment;
    }

    @Override
    public void loadMore(int currentPage, int lastVisibleItem) {
        // Each call raises page by one before loadPage, so the pages go 1, 2, 3 and so on. Once
        // isLastPage is set, further ends only hide the footer loader.
        if (!host.isLastPage) {
            host.page++;
            host.loadPage();
        } else {
            host.adapter.hideLoader();
        }
    }
}
