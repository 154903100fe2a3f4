/*
 * Toggles whether the video at a bound position is a favorite. If the store does not hold its id,
 * AppState.addToFavorites adds it from the adapter's list; otherwise the store deletes it by id.
 * The icon on the captured holder is then swapped to match. The choice reads the store at tap
 * time, not the icon, and in both branches a FavoriteEvent with the item's id and orientation is
 * posted on the shared event bus.
 */
package app.adapter;

import android.view.View;

import com.solnedor.videos.Util.EventBusHolder;
import com.solnedor.videos.Util.FavoriteEvent;

import doPost.go.R;

class PortraitFavListener implements View.OnClickListener {
    final PortraitAdapter adapter;
    final int position;
    final PortraitAdapter.PortraitViewHolder holder;

    PortraitFavListener(PortraitAdapter adapter, int position, PortraitAdapter.PortraitViewHolder portraitViewHolder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = portraitViewHolder;
    }

    @Override
    public void onClick(View view) {
        // Toggle the favorite state and tell other screens about it
        if (this.adapter.favorites.isNotFavorite(this.adapter.items.get(position).getId())) {
            this.adapter.util.addToFavorites(this.adapter.favorites, this.adapter.items, position);
            holder.favIcon.setImageDrawable(this.adapter.activity.getResources().getDrawable(R.drawable.ic_fav_hov));
        } else {
            this.adapter.favorites.deleteFavorite(this.adapter.items.get(position).getId());
            holder.favIcon.setImageDrawable(this.adapter.activity.getResources().getDrawable(R.drawable.ic_fav));
        }
        FavoriteEvent favoriteEvent = new FavoriteEvent(this.adapter.items.get(position).getId(), this.adapter.items.get(position).getOrientation());
        EventBusHolder.getEventBus().post(favoriteEvent);
    }
}
