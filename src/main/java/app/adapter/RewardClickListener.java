/*
 * Forwards a tap on a redeem history row to the adapter's AppState, passing the bound position,
 * the reward_point string resource as the type and that item's id.
 */
package app.adapter;

import android.view.View;

import doPost.go.R;

class RewardClickListener implements View.OnClickListener {
    final RedeemHistoryAdapter adapter;
    final int position;

    RewardClickListener(RedeemHistoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        this.adapter.util.onItemClick(this.position, this.adapter.activity.getResources().getString(R.string.reward_point), this.adapter.items.get(this.position).getId());
    }
}
