/*
 * Renders RedeemItem records as rows showing points, date, price and a coloured status badge, each
 * tappable through RewardClickListener. The price gets a currency suffix only when the static
 * ApiKeys.currentVideo is set, so shared state outside this adapter changes what a row reads. The
 * constructor builds an AppState with the click listener. RewardClickListener reaches it, the
 * activity and the items through this adapter's package-visible fields.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.listener.ItemClickListener;
import app.model.RedeemItem;

import com.solnedor.videos.Util.ApiKeys;
import com.solnedor.videos.Util.AppState;

import doPost.go.R;

import java.util.List;

public class RedeemHistoryAdapter extends RecyclerView.Adapter<RedeemHistoryAdapter.RedeemViewHolder> {

    Activity activity;
    List<RedeemItem> items;
    private String type;
    AppState util;

    public RedeemHistoryAdapter(Activity activity, List<RedeemItem> items, ItemClickListener itemClickListener, String type) {
        this.activity = activity;
        this.items = items;
        this.type = type;
        this.util = new AppState(activity, itemClickListener);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RedeemViewHolder holder, int position) {
        // Text is the user_point string resource, a space, then the points value.
        holder.pointText.setText(activity.getResources().getString(R.string.user_point) + " " + items.get(position).getPoints());
        holder.dateText.setText(items.get(position).getDate());
        // Read on every bind, so rows bound before and after currentVideo is set or cleared can
        // differ; a price of "50" with currency "USD" reads "50 USD", and without a current video
        // just "50".
        if (ApiKeys.currentVideo != null) {
            holder.priceText.setText(items.get(position).getPrice() + " " + ApiKeys.currentVideo.getCurrency());
        } else {
            holder.priceText.setText(items.get(position).getPrice());
        }

        // Status is matched as a string: "0" is pending, "1" approved, and every other value,
        // including an empty string, falls to the rejected text and background. A null status
        // throws, since a switch on a String calls hashCode.
        switch (items.get(position).getStatus()) {
            case "0":
                holder.statusText.setText(activity.getResources().getString(R.string.pending));
                holder.statusContainer.setBackground(activity.getResources().getDrawable(R.drawable.button_background));
                break;
            case "1":
                holder.statusText.setText(activity.getResources().getString(R.string.approve));
                holder.statusContainer.setBackground(activity.getResources().getDrawable(R.drawable.approve_bg));
                break;
            default:
                holder.statusText.setText(activity.getResources().getString(R.string.reject));
                holder.statusContainer.setBackground(activity.getResources().getDrawable(R.drawable.reject_bg));
                break;
        }

        // Older platforms lose the background's padding, so set it in pixels
        if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.KITKAT) {
            float density = activity.getResources().getDisplayMetrics().density;

            // Pixels are the dp value times density, rounded by adding 0.5 before truncating. At
            // density 2.0, 15 dp gives 30 and 8 dp gives 16 (16.5 truncated); at 1.5, 15 dp gives
            // 23 (22.5 + 0.5).
            int horizontalPadding = (int) ((15 * density) + 0.5f);
            int verticalPadding = (int) ((8 * density) + 0.5f);
            holder.statusContainer.setPadding(horizontalPadding,verticalPadding,horizontalPadding,verticalPadding);
        }
        // The listener keeps the position of this bind, so the row must be rebound if the list
        // order changes.
        holder.container.setOnClickListener(new RewardClickListener(this, position));
    }

    @Override
    public RedeemViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(activity).inflate(R.layout.user_rm_adapter, viewGroup, false);
        return new RedeemViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class RedeemViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout container, statusContainer;
        private TextView pointText, dateText, priceText, statusText;

        public RedeemViewHolder(View itemView) {
            super(itemView);

            this.container = itemView.findViewById(R.id.relativeLayout_rm_adapter);
            this.statusContainer = itemView.findViewById(R.id.relativeLayout_status_rm_adapter);
            this.pointText = itemView.findViewById(R.id.textView_point_rm_adapter);
            this.dateText = itemView.findViewById(R.id.textView_date_rm_adapter);
            this.priceText = itemView.findViewById(R.id.textView_price_rm_adapter);
            this.statusText = itemView.findViewById(R.id.textView_status_rm_adapter);
        }
    }
}
