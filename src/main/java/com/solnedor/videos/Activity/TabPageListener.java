/*
 * Turns a tab tap into the matching page of the status saver's pager; tapping the same tab again
 * or leaving a tab does nothing.
 */
package com.solnedor.videos.Activity;

import com.google.android.material.tabs.TabLayout;

/**
 * Shows the pager page of the tab that was tapped.
 */
class TabPageListener implements TabLayout.OnTabSelectedListener {

    private final StatusSaver saver;

    TabPageListener(StatusSaver saver) {
        this.saver = saver;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Tab indexes and page indexes must line up, so tab 1 shows page 1.
        saver.viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
