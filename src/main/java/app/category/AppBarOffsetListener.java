package app.category;

import android.view.View;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Shows the points in the toolbar once the header with the total has scrolled out of sight, and hides
 * them when it comes back.
 */
class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    final RewardPointFragment fragment;

    AppBarOffsetListener(RewardPointFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Only pointCountView is checked, so pointView must be set whenever it is.
        if (fragment.pointCountView != null) {
            // The offset is 0 fully expanded and minus the scroll range fully collapsed; with a
            // range of 300, points show only at -300.
            int visibility = verticalOffset != 0 && -verticalOffset >= appBarLayout.getTotalScrollRange() ? View.VISIBLE : View.GONE;
            fragment.pointCountView.setVisibility(visibility);
            fragment.pointView.setVisibility(visibility);
        }
    }
}
