package com.solnedor.videos.Activity;

import androidx.viewpager.widget.ViewPager;

/**
 * Keeps the status viewer's position in step with the pager.
 */
class StatusPageListener extends ViewPager.SimpleOnPageChangeListener {

    private final StatusDetail detail;

    StatusPageListener(StatusDetail detail) {
        this.detail = detail;
    }

    /**
     * Called with the index of the settled page, which is also an index into the detail's file
     * list.
     */
    @Override
    public void onPageSelected(int position) {
        // The save and open buttons act on the file at this position.
        detail.position = position;
    }
}
