/*
 * Toggles the favorite state of one VideoListAdapter card. An id not yet stored is added through
 * util.addToFavorites and gets the highlighted icon; a stored id is deleted and gets the plain
 * icon.
 */
package app.adapter;

import android.view.View;

import doPost.go.R;

class VideoListFavoriteListener implements View.OnClickListener {
    final VideoListAdapter adapter;
    final int position;
    final VideoListAdapter.SubCategoryHolder holder;

    VideoListFavoriteListener(VideoListAdapter adapter, int position,
                                VideoListAdapter.SubCategoryHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // The id is looked up through the captured position, so it refers to whatever item sits at
        // that index when the tap happens. Unlike the other favorite listeners, no FavoriteEvent
        // is posted afterwards.
        if (adapter.favorites.isNotFavorite(adapter.items.get(position).getId())) {
            adapter.util.addToFavorites(adapter.favorites, adapter.items, position);
            holder.favIcon.setImageDrawable(adapter.activity.getResources().getDrawable(R.drawable.ic_fav_hov));
        } else {
            adapter.favorites.deleteFavorite(adapter.items.get(position).getId());
            holder.favIcon.setImageDrawable(adapter.activity.getResources().getDrawable(R.drawable.ic_fav));
        }
    }
}
