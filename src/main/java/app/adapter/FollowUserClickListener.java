/*
 * Forwards a tap on a user row of FollowUserAdapter to the adapter's util.onItemClick, passing the
 * row position, an empty second argument and that user's id.
 */
package app.adapter;

import android.view.View;

class FollowUserClickListener implements View.OnClickListener {
    final FollowUserAdapter adapter;
    final int position;

    FollowUserClickListener(FollowUserAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.util.onItemClick(position,"",adapter.users.get(position).getUserId());
    }
}
