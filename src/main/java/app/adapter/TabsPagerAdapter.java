/*
 * Supplies a pager with a new fragment per position: ImageListFragment at 0 and MediaListFragment
 * at 1, each given the same type string from the constructor. The count comes from the caller, and
 * any other position returns null.
 */
package app.adapter;

import android.app.Activity;
import android.os.Bundle;

import app.category.ImageListFragment;
import app.category.MediaListFragment;

public class TabsPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {

    public Activity activity;
    private int count;
    private String type;

    public TabsPagerAdapter(androidx.fragment.app.FragmentManager fm, int count, Activity activity, String type) {
        super(fm);
        this.count = count;
        this.activity = activity;
        this.type = type;
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public androidx.fragment.app.Fragment getItem(int position) {
        androidx.fragment.app.Fragment fragment = null;
        switch (position) {
            case 0:
                fragment = new ImageListFragment();
                // Each fragment gets its own Bundle holding the type under the key "type"; the
                // fragment is new, so setting its arguments before it is attached is allowed.
                Bundle bundle0 = new Bundle();
                bundle0.putString("type", type);
                fragment.setArguments(bundle0);
                break;
            case 1:
                fragment = new MediaListFragment();
                Bundle bundle1 = new Bundle();
                bundle1.putString("type", type);
                fragment.setArguments(bundle1);
                break;
        }
        return fragment;
    }
}
