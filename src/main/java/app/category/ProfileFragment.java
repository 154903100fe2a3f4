/*
 * Loads a user's profile through ApiFragment.load with a user_profile request for the "id"
 * argument, and show fills the screen from the first element of the reply. show rebuilds the
 * shared lists (channels, followers, following, videos) before it attaches the click listeners, so
 * the follow-list buttons and ProfileVideoClickListener read lists that are already filled. The
 * name and email views and the phone field supply the edit form's arguments through
 * ProfileButtonClickListener. The edit button is visible only when the "type" argument is "user".
 */
package app.category;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.solnedor.videos.Util.AppState;
import com.squareup.picasso.Picasso;

import app.adapter.VideoListAdapter;
import app.model.UserItem;
import app.model.ChannelInfo;
import app.model.VideoItem;
import doPost.go.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A user's profile (arguments "type": "user" for the signed-in user's own, which can be edited, or
 * "other_user"; "id": the user): picture, name, email, followers, following, the channel's Instagram
 * and YouTube links and the user's videos.
 */
public class ProfileFragment extends ApiFragment {
    AppState appState;
    String type;
    /**
     * Holds the phone number from the last reply; it has no view of its own and is only passed on
     * to the edit form.
     */
    String phone;
    ImageView imageView;
    TextView nameView;
    TextView emailView;
    Button followersButton;
    Button followingButton;
    View instagramButton;
    View youtubeButton;
    View editButton;
    Animation clickAnimation;
    /**
     * Holds the single channel entry that show builds from the reply's Instagram and YouTube
     * fields.
     */
    List<ChannelInfo> channels = new ArrayList<>();
    /**
     * Is declared as ArrayList rather than List because ProfileButtonClickListener hands these
     * lists on with putSerializable.
     */
    ArrayList<UserItem> followers = new ArrayList<>();
    ArrayList<UserItem> following = new ArrayList<>();
    List<VideoItem> videos = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.profile_fragment, container, false);
        // progressBar, emptyView and recyclerView are inherited from ApiFragment and are set here,
        // before load is called.
        progressBar = view.findViewById(R.id.progressBar_profile);
        emptyView = view.findViewById(R.id.textView_empty_profile);
        imageView = (ImageView) view.findViewById(R.id.imageView_profile);
        nameView = (TextView) view.findViewById(R.id.textView_name_profile);
        emailView = (TextView) view.findViewById(R.id.textView_email_profile);
        followersButton = (Button) view.findViewById(R.id.button_followers_profile);
        followingButton = (Button) view.findViewById(R.id.button_following_profile);
        instagramButton = view.findViewById(R.id.button_instagram_profile);
        youtubeButton = view.findViewById(R.id.button_youtube_profile);
        editButton = view.findViewById(R.id.button_edit_profile);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_profile);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        clickAnimation = AnimationUtils.loadAnimation(getActivity(), android.R.anim.fade_in);
        appState = new AppState(getActivity());
        // Must be present, because show calls type.equals and a missing "type" argument would
        // throw there.
        type = getArguments().getString("type");
        JsonObject request = AppState.apiRequest("user_profile");
        request.addProperty("user_id", getArguments().getString("id"));
        load(request);
        return view;
    }

    /** The users of a follow list. */
    private static void users(JSONArray array, List<UserItem> users) throws JSONException {
        // Clears the target first, so a repeated reply replaces the list instead of appending to
        // it; a missing key throws JSONException out of show.
        users.clear();
        for (int i = 0; i < array.length(); i++) {
            JSONObject user = array.getJSONObject(i);
            users.add(new UserItem(user.getString("user_id"), user.getString("user_name"), user.getString("user_image")));
        }
    }

    /** Shows the user of the user_profile reply and wires the buttons. */
    @Override
    void show(JSONArray array) throws JSONException {
        // Uses only the first element of the reply array.
        JSONObject user = array.getJSONObject(0);
        nameView.setText(user.getString("user_name"));
        emailView.setText(user.getString("user_email"));
        phone = user.getString("user_phone");
        // An empty user_image keeps the layout's own picture; otherwise Picasso loads that URL,
        // showing user_profile until it arrives.
        if (!user.getString("user_image").equals("")) {
            Picasso.get().load(user.getString("user_image")).placeholder(R.drawable.user_profile).into(imageView);
        }
        channels.clear();
        channels.add(new ChannelInfo(user.getString("user_instagram"), user.getString("user_youtube")));
        users(user.getJSONArray("followers"), followers);
        users(user.getJSONArray("following"), following);
        // Puts the count after the label, so three followers show as the followers string followed
        // by " 3".
        followersButton.setText(getString(R.string.followers) + " " + followers.size());
        followingButton.setText(getString(R.string.following) + " " + following.size());
        videos.clear();
        JSONArray list = user.getJSONArray("videos");
        for (int i = 0; i < list.length(); i++) {
            // Parses each video of the reply with DetailResponseHandler.video.
            videos.add(DetailResponseHandler.video(list.getJSONObject(i)));
        }

        // Makes a new holder on each reply, shared by both channel-link listeners.
        ProfileHolder holder = new ProfileHolder(this);
        instagramButton.setOnClickListener(new InstagramLinkClickListener(holder));
        youtubeButton.setOnClickListener(new YoutubeClickListener(holder));
        ProfileButtonClickListener buttons = new ProfileButtonClickListener(this);
        followersButton.setOnClickListener(buttons);
        followingButton.setOnClickListener(buttons);
        editButton.setOnClickListener(buttons);
        editButton.setVisibility(type.equals("user") ? View.VISIBLE : View.GONE);
        // The list is whole: no row for loading more.
        recyclerView.setAdapter(new VideoListAdapter(getActivity(), videos, new ProfileVideoClickListener(this), "my_video") {
            @Override
            public int getItemCount() {
                return videos.size();
            }
        });
    }
}
