/*
 * Builds a video's detail screen and drives it through the JSON API. onCreateView finds the views,
 * reads the arguments, starts the banner and interstitial ads and posts "single_video".
 * DetailResponseHandler then adds the video to videoList and calls showVideo, which fills the
 * views, gives the button listeners one shared DetailHolder and reports the view. The action
 * methods further down either read the video at index 0 or post their own call, with a response
 * handler that is handed this fragment. The player exists only between playVideo and
 * releasePlayer, and onDestroyView also calls releasePlayer.
 */
package app.category;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.gson.JsonObject;
import com.solnedor.videos.Util.AppState;
import com.solnedor.videos.Util.DownloadService;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import app.adapter.RecentCommentAdapter;
import app.adapter.RelatedAdapter;
import app.database.FavoriteStore;
import app.model.VideoItem;
import doPost.go.R;

/**
 * A video's detail screen (arguments "id", "type" = the list it was opened from, "position" in that
 * list): the player, the counts, like, follow, favourite, fullscreen and the related videos, loaded from
 * the JSON API.
 */
public class CategoryDetailFragment extends Fragment {

    /**
     * Supplies the preferences holding the signed-in user's id, plus count formatting; it is built
     * with this screen's click and toggle callbacks.
     */
    AppState appState;
    /**
     * The phone's favourites store, asked in showVideo whether the shown video is stored.
     */
    FavoriteStore favoriteDb;
    /** The shown video, at index 0, once the server has answered. */
    List<VideoItem> videoList = new ArrayList<>();
    /**
     * Taken from the "id" argument and sent as "video_id" with every call built through request().
     */
    String videoId;
    String source;
    int position;
    boolean isFullscreen;
    /**
     * The content layout's bottom padding as inflated, read once in onCreateView.
     */
    int bottomPadding;
    /**
     * Screen size in pixels at creation; showVideo sizes the player box from it.
     */
    int screenWidth;
    int screenHeight;
    /** Whether watching the video to its end is still to be reported. */
    boolean watchPending;
    /**
     * Null whenever no player exists; playVideo builds a new one and releasePlayer drops it.
     */
    ExoPlayer player;

    View contentLayout;
    View playerLayout;
    SurfaceView videoView;
    ImageView thumbnailView;
    View playButton;
    View loadingView;
    ImageView fullscreenButton;
    ImageView favoriteButton;
    ImageView likeButton;
    Animation clickAnimation;
    TextView titleView;
    TextView descriptionView;
    TextView viewCountText;
    TextView likeCountText;
    TextView followButton;
    /** The uploader's name, which opens their profile. */
    TextView userNameView;
    View relatedLayout;
    RecyclerView relatedList;
    View commentLayout;
    View shareLayout;
    View emptyView;
    /**
     * Set by followUser while the follow call is running.
     */
    ProgressDialog progressDialog;
    InterstitialAd interstitialAd;
    View whatsappButton;
    View facebookButton;
    View instagramButton;
    View twitterButton;
    View shareButton;
    View downloadButton;
    View commentButton;
    RecyclerView commentList;
    TextView viewAllView;
    RecentCommentAdapter commentAdapter;
    InputMethodManager inputMethodManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.category_detail_fragment, container, false);
        contentLayout = view.findViewById(R.id.relativeLayout_content_detail);
        playerLayout = view.findViewById(R.id.relativeLayout_player_detail);
        videoView = (SurfaceView) view.findViewById(R.id.surfaceView_detail);
        thumbnailView = (ImageView) view.findViewById(R.id.imageView_thumbnail_detail);
        playButton = view.findViewById(R.id.textView_play_detail);
        loadingView = view.findViewById(R.id.progressBar_detail);
        fullscreenButton = (ImageView) view.findViewById(R.id.imageView_fullscreen_detail);
        favoriteButton = (ImageView) view.findViewById(R.id.imageView_favourite_detail);
        likeButton = (ImageView) view.findViewById(R.id.imageView_like_detail);
        titleView = (TextView) view.findViewById(R.id.textView_title_detail);
        descriptionView = (TextView) view.findViewById(R.id.textView_description_detail);
        viewCountText = (TextView) view.findViewById(R.id.textView_view_detail);
        likeCountText = (TextView) view.findViewById(R.id.textView_like_detail);
        followButton = (TextView) view.findViewById(R.id.button_follow_detail);
        relatedLayout = view.findViewById(R.id.linearLayout_related_detail);
        relatedList = (RecyclerView) view.findViewById(R.id.recyclerView_related_detail);
        commentLayout = view.findViewById(R.id.linearLayout_comment_detail);
        shareLayout = view.findViewById(R.id.linearLayout_share_detail);
        emptyView = view.findViewById(R.id.textView_empty_detail);
        whatsappButton = view.findViewById(R.id.textView_whatsapp_detail);
        facebookButton = view.findViewById(R.id.textView_facebook_detail);
        instagramButton = view.findViewById(R.id.textView_instagram_detail);
        twitterButton = view.findViewById(R.id.textView_twitter_detail);
        shareButton = view.findViewById(R.id.textView_share_detail);
        downloadButton = view.findViewById(R.id.textView_download_detail);
        commentButton = view.findViewById(R.id.textView_comment_detail);
        commentList = (RecyclerView) view.findViewById(R.id.recyclerView_comment_detail);
        viewAllView = (TextView) view.findViewById(R.id.textView_viewAll_detail);
        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        userNameView = (TextView) view.findViewById(R.id.textView_user_detail);
        clickAnimation = AnimationUtils.loadAnimation(getActivity(), android.R.anim.fade_in);

        // Unlike the plain AppState(context) used elsewhere, this one also gets the screen's click
        // and toggle callbacks.
        appState = new AppState(getActivity(), new ActionClickListener(this), new ToggleCallback(this));
        favoriteDb = new FavoriteStore(getActivity());
        // The arguments are read without a null check, so the screen must be created with a bundle
        // holding "id", "type" and "position".
        videoId = getArguments().getString("id");
        source = getArguments().getString("type");
        position = getArguments().getInt("position");
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        // Read here, before anything else in this class could have changed the padding.
        bottomPadding = contentLayout.getPaddingBottom();

        // The banner is added to its slot first and loaded after; its listener is handed this
        // fragment.
        AdView banner = new AdView(getActivity(), getString(R.string.banner_detailfb), AdSize.BANNER_HEIGHT_50);
        banner.setAdListener(new BannerAdListener(this));
        ((ViewGroup) view.findViewById(R.id.linearLayout_banner_detail)).addView(banner);
        banner.loadAd();
        // The interstitial is only loaded here, and its listener is handed this fragment.
        interstitialAd = new InterstitialAd(getActivity(), getString(R.string.interstitial_full_screenfb));
        interstitialAd.setAdListener(new InterstitialAdListenerImpl(this));
        interstitialAd.loadAd();

        JsonObject request = request("single_video");
        // The user id lets the reply carry already_like and already_follow for this user; Gson
        // writes a null id as JSON null.
        request.addProperty("user_id", userId());
        AppState.postApi(request, new DetailResponseHandler(this));
        return view;
    }

    @Override
    public void onDestroyView() {
        // Called before super so the player is released while the thumbnail, play button and
        // loading views that releasePlayer touches still exist.
        releasePlayer();
        super.onDestroyView();
    }

    /** The signed-in user's id, or null. */
    String userId() {
        // Null when no one is signed in.
        return appState.preferences.getString(appState.prefUserId, null);
    }

    /** A JSON API call about the shown video. */
    private JsonObject request(String methodName) {
        JsonObject request = AppState.apiRequest(methodName);
        // Every call built here names the shown video, so the methods below only add their own
        // fields.
        request.addProperty("video_id", videoId);
        return request;
    }

    /** Shows the video that DetailResponseHandler put at index 0, wires the buttons and reports the view. */
    void showVideo() {
        // Index 0 is filled by DetailResponseHandler just before it calls this method.
        VideoItem video = videoList.get(0);
        titleView.setText(video.getTitle());
        // The counts arrive as strings and are parsed as doubles before formatting; for example,
        // "1500" becomes 1500.0.
        viewCountText.setText(appState.formatCount(Double.parseDouble(video.getTotalViews())));
        likeCountText.setText(appState.formatCount(Double.parseDouble(video.getTotalLikes())));
        // Only the exact string "true" shows the liked icon; any other value shows the plain one.
        likeButton.setImageResource(video.getLiked().equals("true") ? R.drawable.like_video_hov : R.drawable.like_video);
        // The plain icon shows when the video is not in the store, the _hov icon when it is.
        favoriteButton.setImageResource(favoriteDb.isNotFavorite(video.getId()) ? R.drawable.ic_fav : R.drawable.ic_fav_hov);
        Picasso.get().load(video.getImage()).placeholder(R.drawable.placeholder_landscape).into(thumbnailView);
        // For example, on a 1080 by 1920 screen a portrait video gets 1920/2+140 = 1100 px and a
        // landscape one gets 1080/2 = 540 px; both are the full width.
        int playerHeight = video.getOrientation().equals("Portrait") ? screenHeight / 2 + 140 : screenWidth / 2;
        playerLayout.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth, playerHeight));
        relatedList.setLayoutManager(new LinearLayoutManager(getActivity()));
        relatedList.setAdapter(new RelatedAdapter(getActivity(), video.getRelatedVideos(), new VideoItemClickListener(this), "related"));

        // The user id is read once, here, so the holder's listeners keep the id that was current
        // when the video was shown.
        DetailHolder holder = new DetailHolder(this, userId());
        playButton.setOnClickListener(new PlayClickListener(holder));
        likeButton.setOnClickListener(new LikeClickListener(holder));
        favoriteButton.setOnClickListener(new FavoriteClickListener(holder));
        // Follow gets the fragment and id directly rather than through the holder.
        followButton.setOnClickListener(new FollowClickListener(this, userId()));
        fullscreenButton.setOnClickListener(new FullscreenClickListener(this));
        // The comment adapter is given videoList itself, not the video's comment list.
        commentAdapter = new RecentCommentAdapter(getActivity(), videoList);
        commentList.setLayoutManager(new LinearLayoutManager(getActivity()));
        commentList.setAdapter(commentAdapter);
        // The count is the number of comments that came in the detail reply.
        viewAllView.setText(getString(R.string.view_all) + " (" + video.getComments().size() + ")");
        viewAllView.setOnClickListener(new CommentsClickListener(holder));
        commentButton.setOnClickListener(new CommentClickListener(holder));
        whatsappButton.setOnClickListener(new WhatsappClickListener(holder));
        facebookButton.setOnClickListener(new FacebookClickListener(holder));
        instagramButton.setOnClickListener(new InstagramClickListener(holder));
        twitterButton.setOnClickListener(new TwitterClickListener(holder));
        shareButton.setOnClickListener(new ShareSheetOpenListener(holder));
        downloadButton.setOnClickListener(new DownloadVideoClickListener(this));
        userNameView.setOnClickListener(new ProfileOpenListener(holder));
        // Found through getView(), so this only works after onCreateView has returned its view,
        // which the response handler's timing ensures.
        getView().findViewById(R.id.textView_seeAll_related_detail).setOnClickListener(new RelatedClickListener(holder));
        // Set again for each shown video, while the view itself is reported straight away.
        watchPending = true;
        AppState.postApi(request("video_view"), new ViewCountResponseHandler(this));
    }

    /** Plays the video's file from the start. */
    void playVideo() {
        // Releases any earlier player so that at most one exists; because releasing shows the
        // thumbnail and play button again, the next lines hide them.
        releasePlayer();
        thumbnailView.setVisibility(View.GONE);
        playButton.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
        player = new ExoPlayer.Builder(getActivity()).build();
        player.setVideoSurfaceView(videoView);
        player.addListener(new PlaybackStateListener(this));
        // The stream is the URL of the video at index 0.
        player.setMediaItem(MediaItem.fromUri(Uri.parse(videoList.get(0).getUrl())));
        player.prepare();
        player.setPlayWhenReady(true);
    }

    void pausePlayer() {
        if (player != null) {
            // Pausing keeps the player and its position; only releasePlayer frees it.
            player.setPlayWhenReady(false);
        }
    }

    /** Lets the player go; the picture and the play button come back. */
    void releasePlayer() {
        // Can run with no player at all, as on a first play or in onDestroyView; the views are
        // reset either way.
        if (player != null) {
            player.release();
            player = null;
        }
        thumbnailView.setVisibility(View.VISIBLE);
        playButton.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.GONE);
    }

    void likeVideo() {
        JsonObject request = request("video_like");
        request.addProperty("user_id", userId());
        AppState.postApi(request, new LikeResponseHandler(this));
    }

    /** Follows the video's owner, or stops following them. */
    void followUser(String userId, String otherUserId) {
        // The dialog has no title and is kept on the fragment, so the response handler that gets
        // this fragment can reach it.
        progressDialog = ProgressDialog.show(getActivity(), null, getString(R.string.please_wait));
        // Built without request() because the call is about users, so it carries no video_id.
        JsonObject request = AppState.apiRequest("user_follow");
        request.addProperty("user_id", userId);
        request.addProperty("other_user_id", otherUserId);
        AppState.postApi(request, new FollowResponseHandler(this));
    }

    /** Reports that the user watched the video to its end (the server rewards it). */
    void onVideoWatched(String userId) {
        JsonObject request = request("video_watched");
        request.addProperty("user_id", userId);
        AppState.postApi(request, new MessageResponseHandler(this));
    }

    /** Posts the user's comment on the video; CommentResponseHandler shows it on top. */
    void postComment(String userId, String comment) {
        JsonObject request = request("video_comment");
        request.addProperty("user_id", userId);
        request.addProperty("comment_text", comment);
        // The text also goes to the handler, so it can show the comment without reading it back
        // from the reply.
        AppState.postApi(request, new CommentResponseHandler(this, comment));
    }

    /**
     * Sends the video's link to the named app ("whatsapp", "facebook", "instagram" or "twitter"), or
     * to any app that takes it where that one is not installed.
     */
    void shareTo(String app) {
        VideoItem video = videoList.get(0);
        // The shared text is the title, a line break, then the video URL.
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, video.getTitle() + "\n" + video.getUrl());
        // The three names map to their apps' packages, and any other name, "twitter" included,
        // falls through to the last package.
        String packageName = app.equals("whatsapp") ? "com.whatsapp" : app.equals("facebook") ? "com.facebook.katana"
                : app.equals("instagram") ? "com.instagram.android" : "com.twitter.android";
        try {
            // A copy of the intent is pinned to the package, so the unpinned original is still
            // there for the chooser.
            startActivity(new Intent(send).setPackage(packageName));
        } catch (ActivityNotFoundException e) {
            // Thrown when no installed app has that package; the system chooser then lists every
            // app that takes plain text.
            startActivity(Intent.createChooser(send, getString(R.string.share)));
        }
    }

    /** Downloads the video in the background (Util.DownloadService, with its notification). */
    void downloadVideo() {
        VideoItem video = videoList.get(0);
        // DownloadService gets the URL as "downloadUrl" and the orientation as "layout_type".
        getActivity().startService(new Intent(getActivity(), DownloadService.class)
                .putExtra("downloadUrl", video.getUrl()).putExtra("layout_type", video.getOrientation()));
    }
}
