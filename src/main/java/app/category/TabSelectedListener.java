/*
 * Moves the reward screen's ViewPager, reached through the PointsResponseHandler's fragment, to
 * the index of the tab the user picks; unselect and reselect events do nothing.
 */
package app.category;

import com.google.android.material.tabs.TabLayout;

/**
 * Shows the reward screen's page of the tab picked.
 */
class TabSelectedListener implements TabLayout.OnTabSelectedListener {
    final PointsResponseHandler handler;

    TabSelectedListener(PointsResponseHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        handler.fragment.viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
