/*
 * Toggles the favorite state of one related video when its icon is tapped. It adds or deletes the
 * id in the adapter's FavoriteStore and swaps the holder's icon to match. Afterwards it posts a
 * FavoriteEvent carrying the id and orientation on the shared event bus.
 */
package app.adapter;

import android.view.View;

import com.solnedor.videos.Util.EventBusHolder;
import com.solnedor.videos.Util.FavoriteEvent;

import doPost.go.R;

class RelatedFavoriteListener implements View.OnClickListener {
    final RelatedAdapter adapter;
    final int position;
    final RelatedAdapter.RelatedHolder holder;

    RelatedFavoriteListener(RelatedAdapter adapter, int position,
                            RelatedAdapter.RelatedHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // An id not yet stored is added through util.addToFavorites and highlighted; a stored id
        // is deleted and reset to the plain icon.
        if (adapter.favorites.isNotFavorite(adapter.videos.get(position).getId())) {
            adapter.util.addToFavorites(adapter.favorites, adapter.videos, position);
            holder.favIcon.setImageDrawable(adapter.activity.getResources().getDrawable(R.drawable.ic_fav_hov));
        } else {
            adapter.favorites.deleteFavorite(adapter.videos.get(position).getId());
            holder.favIcon.setImageDrawable(adapter.activity.getResources().getDrawable(R.drawable.ic_fav));
        }

        // The event is posted whichever branch ran.
        FavoriteEvent favoriteEvent = new FavoriteEvent(adapter.videos.get(position).getId(),
                adapter.videos.get(position).getOrientation());
        EventBusHolder.getEventBus().post(favoriteEvent);
    }
}
