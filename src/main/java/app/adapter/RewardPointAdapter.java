/*
 * Lists reward point entries in a RecyclerView, each showing a circular image, title, type, date,
 * time and points. An entry takes one of two forms depending on its name. An empty name means the
 * title and type are packed into the type text and must be split apart. A non-empty name is shown
 * as the title, with the type text beneath it. Date, time and points are set the same way in both
 * forms.
 */
package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.PointItem;

import com.solnedor.videos.Util.AppState;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import de.hdodenhof.circleimageview.CircleImageView;

import doPost.go.R;

import java.util.List;

public class RewardPointAdapter  extends RecyclerView.Adapter<RewardPointAdapter.RewardPointHolder> {

    private Activity activity;
    private List<PointItem> rewards;
    private AppState util;

    public RewardPointAdapter(Activity activity, List<PointItem> rewards) {
        this.activity = activity;
        this.rewards = rewards;
        util = new AppState(activity);
    }

    @Override
    public void onBindViewHolder(RewardPointHolder holder, int position) {
        // An empty name selects the combined form, which also shows a round placeholder while the
        // image loads.
        if (rewards.get(position).getName().equals("")) {
            RequestCreator requestCreator = Picasso.get().load(rewards.get(position).getImage());
            requestCreator.placeholder(R.drawable.round_icon);
            requestCreator.into(holder.image);

            // The type text holds "title - type" here
            try {
                // A type of "Daily bonus - Reward" splits into "Daily bonus" and "Reward". Text
                // with more separators keeps only the first two pieces.
                String[] titleAndType = rewards.get(position).getType().split(" - ");
                String titleText = titleAndType[0];
                // Without the separator the array has one element, so this index throws and the
                // catch shows the whole type text in both views.
                String typeText = titleAndType[1];

                holder.titleText.setText(titleText);
                holder.typeText.setText(typeText);
            } catch (Exception e) {
                holder.titleText.setText(rewards.get(position).getType());
                holder.typeText.setText(rewards.get(position).getType());
            }
        } else {
            // Named entries load their image without a placeholder.
            Picasso.get().load(rewards.get(position).getImage()).into(holder.image);
            holder.titleText.setText(rewards.get(position).getName());
            holder.typeText.setText(rewards.get(position).getType());
        }

        // These three fields are set after either branch, so they are filled for every row.
        holder.dateText.setText(rewards.get(position).getDate());
        holder.timeText.setText(rewards.get(position).getTime());
        holder.pointText.setText(rewards.get(position).getPoint());
    }

    @Override
    public RewardPointHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.reward_point_adapter, parent, false);
        return new RewardPointHolder(view);
    }

    @Override
    public int getItemCount() {
        return rewards.size();
    }

    public class RewardPointHolder extends RecyclerView.ViewHolder {
        private CircleImageView image;
        private TextView titleText, dateText, timeText, pointText, typeText;

        public RewardPointHolder(View itemView) {
            super(itemView);

            image = (CircleImageView)itemView.findViewById(R.id.imageView_reward_point_adapter);
            titleText = (TextView)itemView.findViewById(R.id.textView_title_reward_point_adapter);
            dateText = (TextView)itemView.findViewById(R.id.textView_date_reward_point_adapter);
            timeText = (TextView)itemView.findViewById(R.id.textView_time_reward_point_adapter);
            pointText = (TextView)itemView.findViewById(R.id.textView_point_reward_point_adapter);
            typeText = (TextView)itemView.findViewById(R.id.textView_type_reward_point_adapter);
        }
    }
}
