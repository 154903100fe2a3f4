/*
 * Backs a two-tab pager by creating a new fragment for each requested position: 0 yields
 * CurrentPointFragment and 1 yields RedeemListFragment. The tab count is whatever the caller
 * passes to the constructor.
 */
package app.adapter;

import android.app.Activity;

import app.category.CurrentPointFragment;
import app.category.RedeemListFragment;

/**
 * Pager for the current points tab and the redeem list tab, with no arguments.
 */
public class SimplePagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {

    public Activity activity;
    int count;

    public SimplePagerAdapter(androidx.fragment.app.FragmentManager fm, int count, Activity activity) {
        super(fm);
        this.count = count;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public androidx.fragment.app.Fragment getItem(int position) {
        // Positions other than 0 and 1 leave this null, and null is what getItem returns for them,
        // so a count above 2 gives the pager a null fragment.
        androidx.fragment.app.Fragment fragment = null;
        switch (position) {
            case 0:
                fragment = new CurrentPointFragment();
                break;
            case 1:
                fragment = new RedeemListFragment();
                break;
        }
        return fragment;
    }
}
