/*
 * Lists UserItem entries as tappable rows with a round avatar loaded by Picasso and a name,
 * substituting the admin string resource for the name when the user id is "0". The constructor
 * creates an AppState with the given click listener. On each bind, a FollowUserClickListener is
 * built with this adapter and the row position and set on the row container.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.listener.ItemClickListener;
import app.model.UserItem;

import com.solnedor.videos.Util.AppState;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import de.hdodenhof.circleimageview.CircleImageView;

import doPost.go.R;

import java.util.List;

public class FollowUserAdapter extends RecyclerView.Adapter<FollowUserAdapter.UserViewHolder> {

    private Activity activity;
    AppState util;
    List<UserItem> users;

    public FollowUserAdapter(Activity activity, List<UserItem> users, ItemClickListener itemClickListener) {
        this.activity = activity;
        this.util = new AppState(activity, itemClickListener);
        this.users = users;
    }

    @Override
    public void onBindViewHolder(UserViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // An empty image string loads nothing and shows the placeholder, as a new row does.
        if (!users.get(position).getUserImage().equals("")) {
            RequestCreator requestCreator = Picasso.get().load(users.get(position).getUserImage());
            // The same drawable serves as the loading placeholder and as the image for rows with
            // no URL, so both states look alike.
            requestCreator.placeholder(R.drawable.user_profile);
            requestCreator.into(holder.avatar);
        } else {
            // Cancel before setting the resource so a request started for an earlier row in this
            // reused holder cannot overwrite it; getUserImage() must not be null for the check
            // above.
            Picasso.get().cancelRequest(holder.avatar);
            holder.avatar.setImageResource(R.drawable.user_profile);
        }
        // An id of "0" belongs to the admin account
        if (users.get(position).getUserId().equals("0")) {
            // The comparison is exact, so an id such as "00" or " 0" takes the other branch and
            // shows the stored user name.
            holder.nameText.setText(activity.getResources().getString(R.string.admin));
        } else {
            holder.nameText.setText(users.get(position).getUserName());
        }

        // The whole row container is the tap target; the listener keeps the position of this bind,
        // not a live index.
        holder.container.setOnClickListener(new FollowUserClickListener(this, position));
    }

    @Override
    public UserViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(activity).inflate(R.layout.user_follow_adapter, viewGroup, false);
        return new UserViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    public class UserViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout container;
        private CircleImageView avatar;
        private TextView nameText;

        public UserViewHolder(View itemView) {
            super(itemView);

            this.container = itemView.findViewById(R.id.relativeLayout_user_follow_adapter);
            this.avatar = itemView.findViewById(R.id.imageView_user_follow_adapter);
            this.nameText = itemView.findViewById(R.id.textView_user_follow_adapter);
        }
    }
}
