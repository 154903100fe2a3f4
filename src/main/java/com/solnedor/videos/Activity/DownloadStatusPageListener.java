/*
 * Keeps DownloadStatusDetail.currentPosition in step with the pager; the prev and next click
 * handlers read that index to choose a file.
 */
package com.solnedor.videos.Activity;

import androidx.viewpager.widget.ViewPager;

class DownloadStatusPageListener implements ViewPager.OnPageChangeListener {

    private final DownloadStatusDetail detail;

    DownloadStatusPageListener(DownloadStatusDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageSelected(int position) {
        // Only a completed page selection changes the index; partial scrolls leave it as it was.
        detail.currentPosition = position;
    }
}
