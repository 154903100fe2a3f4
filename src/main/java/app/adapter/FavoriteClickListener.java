/*
 * Toggles the favorite state of one video row in a PortraitVideoAdapter when its favorite area is
 * tapped. It updates both the FavoriteStore and the row's icon, then posts a FavoriteEvent with
 * the video's id and orientation on the shared event bus. The position and holder are captured
 * when the row is bound, so the position indexes the adapter's videos list as it stood then.
 */
package app.adapter;

import android.view.View;

import com.solnedor.videos.Util.EventBusHolder;
import com.solnedor.videos.Util.FavoriteEvent;

import doPost.go.R;

class FavoriteClickListener implements View.OnClickListener {
    final PortraitVideoAdapter adapter;
    final int position;
    final PortraitVideoAdapter.PortraitVideoHolder holder;

    FavoriteClickListener(PortraitVideoAdapter adapter, int position,
                          PortraitVideoAdapter.PortraitVideoHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // isNotFavorite picks the branch. An id not yet stored is added through util and gets the
        // highlighted icon; a stored id is deleted and gets the plain icon.
        if (adapter.favorites.isNotFavorite(adapter.videos.get(position).getId())) {
            adapter.util.addToFavorites(adapter.favorites, adapter.videos, position);
            holder.favIcon.setImageDrawable(adapter.activity.getResources().getDrawable(R.drawable.ic_fav_hov));
        } else {
            adapter.favorites.deleteFavorite(adapter.videos.get(position).getId());
            holder.favIcon.setImageDrawable(adapter.activity.getResources().getDrawable(R.drawable.ic_fav));
        }

        // The event is posted in both branches, so listeners hear about removals as well as
        // additions.
        FavoriteEvent favoriteEvent = new FavoriteEvent(adapter.videos.get(position).getId(),
                adapter.videos.get(position).getOrientation());
        EventBusHolder.getEventBus().post(favoriteEvent);
    }
}
