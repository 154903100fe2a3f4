/*
 * Shows up to three related videos in a RecyclerView, each with a rounded thumbnail, title,
 * category name and favorite toggle. Each bind reads the favorite state from FavoriteStore to pick
 * the icon and loads the thumbnail with Picasso. It then attaches RelatedClickListener to the row
 * container and RelatedFavoriteListener to the icon. Both listeners work through this adapter's
 * package-visible fields.
 */
package app.adapter;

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

import com.makeramen.roundedimageview.RoundedImageView;
import com.solnedor.videos.Util.AppState;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import doPost.go.R;

import java.util.List;

public class RelatedAdapter extends RecyclerView.Adapter<RelatedAdapter.RelatedHolder> {

    /**
     * Package-visible so the two listeners in this package can reach them.
     */
    Activity activity;
    AppState util;
    FavoriteStore favorites;
    List<VideoItem> videos;
    String source;

    public RelatedAdapter(Activity activity, List<VideoItem> videos, ItemClickListener listener, String source) {
        this.activity = activity;
        util = new AppState(activity,listener);
        favorites = new FavoriteStore(activity);
        this.videos = videos;
        this.source = source;
    }

    @Override
    public void onBindViewHolder(RelatedHolder holder, int position) {
        // The icon is set in both branches because a recycled holder would otherwise keep the
        // previous row's drawable.
        if (favorites.isNotFavorite(videos.get(position).getId())) {
            holder.favIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_fav));
        } else {
            holder.favIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_fav_hov));
        }

        // This list loads getThumbnail for the image, with a portrait placeholder shown until it
        // arrives.
        RequestCreator requestCreator = Picasso.get().load(videos.get(position).getThumbnail());
        requestCreator.placeholder(R.drawable.placeholder_portable);
        requestCreator.into(holder.thumb);

        holder.titleText.setText(videos.get(position).getTitle());
        holder.subtitleText.setText(videos.get(position).getCategoryName());

        // Listeners are recreated per bind so each carries the position it was bound at.
        holder.container.setOnClickListener(new RelatedClickListener(this, position));
        holder.favIcon.setOnClickListener(new RelatedFavoriteListener(this, position, holder));
    }

    @Override
    public RelatedHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.related_adapter, parent, false);
        return new RelatedHolder(view);
    }

    // Shows at most three related items
    @Override
    public int getItemCount() {
        // Equivalent to the smaller of the size and 3. Sizes 0, 1 and 2 pass through, while 5
        // videos still gives 3, so only the first three entries are ever bound.
        if (videos.size() == 0) {
            return 0;
        } else if (videos.size() == 1) {
            return 1;
        } else if (videos.size() == 2) {
            return 2;
        } else {
            return 3;
        }
    }

    public class RelatedHolder extends RecyclerView.ViewHolder{
        private RelativeLayout container;
        private RoundedImageView thumb;
        ImageView favIcon;
        private TextView titleText, subtitleText;

        public RelatedHolder(View itemView) {
            super(itemView);

            // These ids must exist in the related_adapter layout inflated above, or findViewById
            // returns null and later calls on the view fail.
            container = (RelativeLayout)itemView.findViewById(R.id.linearLayout_home_adapter);
            thumb = (RoundedImageView)itemView.findViewById(R.id.imageView_home_adapter);
            favIcon = (ImageView)itemView.findViewById(R.id.imageView_favourite_home_adapter);
            titleText = (TextView)itemView.findViewById(R.id.textView_title_home_adapter);
            subtitleText = (TextView)itemView.findViewById(R.id.textView_subtitle_home_adapter);
        }
    }
}
