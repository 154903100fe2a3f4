/*
 * Binds VideoItem entries to full-width cards with a thumbnail, title, category name, formatted
 * view and like counts, a like icon and a favorite toggle. The constructor creates one AppState
 * and one FavoriteStore and reads the width once. Each bind checks the store for the item's id to
 * choose the heart icon. SubCategoryClickListener sends card taps to AppState with the type and
 * id. SubCategoryFavListener flips the stored favorite and the icon on the captured holder; both
 * listeners reach this adapter's package-visible fields.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.database.FavoriteStore;
import app.listener.ItemClickListener;
import app.model.VideoItem;

import com.solnedor.videos.Util.AppState;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import doPost.go.R;

import java.util.List;

public class SubCategoryAdapter extends RecyclerView.Adapter<SubCategoryAdapter.SubCategoryViewHolder> {

    Activity activity;
    AppState util;
    FavoriteStore favorites;
    private int itemWidth;
    List<VideoItem> items;
    String type;

    public SubCategoryAdapter(Activity activity, List<VideoItem> items, ItemClickListener itemClickListener, String type) {
        this.activity = activity;
        this.util = new AppState(activity, itemClickListener);
        this.favorites = new FavoriteStore(activity);
        // Read only here, so every card uses the width known when the adapter was built.
        this.itemWidth = util.getScreenWidth();
        this.items = items;
        this.type = type;
    }

    @Override
    public void onBindViewHolder(SubCategoryViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // Not stored shows ic_fav and stored shows ic_fav_hov, the same pairing
        // SubCategoryFavListener applies when it toggles.
        if (favorites.isNotFavorite(items.get(position).getId())) {
            holder.favIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_fav));
        } else {
            holder.favIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_fav_hov));
        }

        // The thumbnail takes the full width and half of it less 60 pixels as height; a width of
        // 1080 gives a 1080 by 480 image.
        holder.thumbnail.setLayoutParams(new RelativeLayout.LayoutParams(itemWidth, (itemWidth / 2) - 60));

        RequestCreator requestCreator = Picasso.get().load(items.get(position).getThumbnail());
        requestCreator.placeholder(R.drawable.placeholder_landscape);
        requestCreator.into(holder.thumbnail);

        holder.titleText.setText(items.get(position).getTitle());
        holder.categoryText.setText(items.get(position).getCategoryName());
        // Totals arrive as strings and are parsed to double before formatting. A value that is not
        // numeric throws NumberFormatException, and a null one throws NullPointerException, out of
        // this bind.
        holder.viewsText.setText(util.formatCount(Double.parseDouble(items.get(position).getTotalViews())));
        holder.likesText.setText(util.formatCount(Double.parseDouble(items.get(position).getTotalLikes())));

        // Only the exact string "true" shows the filled like icon; "True", "1" or any other value
        // shows the plain one, and a null liked value throws.
        if (items.get(position).getLiked().equals("true")) {
            holder.likeIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.like_video_hov));
        } else {
            holder.likeIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.like_video));
        }

        // The whole card and the heart icon use separate listeners, both holding the position of
        // this bind; the heart listener also keeps the holder so it can swap the icon in place.
        holder.container.setOnClickListener(new SubCategoryClickListener(this, position));

        holder.favIcon.setOnClickListener(new SubCategoryFavListener(this, position, holder));
    }

    @Override
    public SubCategoryViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(activity).inflate(R.layout.sub_category_adapter, viewGroup, false);
        return new SubCategoryViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class SubCategoryViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout container;
        private ImageView thumbnail;
        /**
         * Package-visible because SubCategoryFavListener sets it after a toggle.
         */
        ImageView favIcon;
        private ImageView likeIcon;
        private TextView titleText, categoryText, viewsText, likesText;

        public SubCategoryViewHolder(View itemView) {
            super(itemView);

            this.container = itemView.findViewById(R.id.relativeLayout_subCat_adapter);
            this.thumbnail = itemView.findViewById(R.id.imageView_subCat_adapter);
            this.favIcon = itemView.findViewById(R.id.imageView_fav_subCat_adapter);
            this.likeIcon = itemView.findViewById(R.id.imageView_like_subCat_adapter);
            this.titleText = itemView.findViewById(R.id.textView_title_subCat_adapter);
            this.categoryText = itemView.findViewById(R.id.textView_cat_subCat_adapter);
            this.viewsText = itemView.findViewById(R.id.textView_view_subCat_adapter);
            this.likesText = itemView.findViewById(R.id.textView_like_subCategory_adapter);
        }
    }
}
