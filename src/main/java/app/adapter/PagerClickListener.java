/*
 * Forwards a tap on a pager page's play icon to StatusDetailPagerAdapter's util.onItemClick,
 * passing the page position and two empty strings.
 */
package app.adapter;

import android.view.View;

class PagerClickListener implements View.OnClickListener {
    final StatusDetailPagerAdapter adapter;
    final int position;

    PagerClickListener(StatusDetailPagerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.util.onItemClick(position,"","");
    }
}
