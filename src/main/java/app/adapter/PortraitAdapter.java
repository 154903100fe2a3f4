/*
 * Binds VideoItem entries to portrait thumbnail cells with a favorite toggle. Each bind asks the
 * FavoriteStore created in the constructor whether the item's id is stored and picks the matching
 * heart icon. Two per-row listeners share this adapter's package-visible fields:
 * PortraitClickListener passes thumbnail taps to AppState with the type string and item id.
 * PortraitFavListener flips the stored state and swaps the icon on the same holder.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.database.FavoriteStore;
import app.listener.ItemClickListener;
import app.model.VideoItem;

import com.solnedor.videos.Util.AppState;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import doPost.go.R;

import java.util.List;

public class PortraitAdapter extends RecyclerView.Adapter<PortraitAdapter.PortraitViewHolder> {

    Activity activity;
    AppState util;
    FavoriteStore favorites;
    List<VideoItem> items;
    String type;

    public PortraitAdapter(Activity activity, List<VideoItem> items, ItemClickListener itemClickListener, String type) {
        this.activity = activity;
        this.util = new AppState(activity, itemClickListener);
        // One store per adapter, opened with the activity; it is queried on every bind and again
        // on every favorite tap.
        this.favorites = new FavoriteStore(activity);
        this.items = items;
        this.type = type;
    }

    @Override
    public void onBindViewHolder(PortraitViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // ic_fav marks items not stored and ic_fav_hov stored ones; PortraitFavListener keeps the
        // same pairing when it flips the state, so bind and tap agree.
        if (favorites.isNotFavorite(items.get(position).getId())) {
            holder.favIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_fav));
        } else {
            holder.favIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_fav_hov));
        }

        // There is no empty-string check here, so whatever thumbnail value the item holds is
        // handed to Picasso, and the placeholder shows until it loads.
        RequestCreator requestCreator = Picasso.get().load(items.get(position).getThumbnail());
        requestCreator.placeholder(R.drawable.placeholder_portable);
        requestCreator.into(holder.thumbnail);

        // Thumbnail tap opens the item; favorite container tap toggles the favorite.
        holder.thumbnail.setOnClickListener(new PortraitClickListener(this, position));

        // The holder is passed in so the listener can swap favIcon directly without rebinding the
        // row.
        holder.favContainer.setOnClickListener(new PortraitFavListener(this, position, holder));
    }

    @Override
    public PortraitViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(activity).inflate(R.layout.portrait_adapter, viewGroup, false);
        return new PortraitViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class PortraitViewHolder extends RecyclerView.ViewHolder {

        private ImageView thumbnail;
        /**
         * Package-visible because PortraitFavListener sets it after a toggle.
         */
        ImageView favIcon;
        private RelativeLayout favContainer;

        public PortraitViewHolder(View itemView) {
            super(itemView);

            this.thumbnail = itemView.findViewById(R.id.imageView_portrait_adapter);
            this.favIcon = itemView.findViewById(R.id.imageView_fav_portrait_adapter);
            this.favContainer = itemView.findViewById(R.id.relativeLayout_fav_portrait_adapter);
        }
    }
}
