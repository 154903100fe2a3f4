/*
 * Shows a list of videos fetched from a web API and keeps a play counter that triggers full-screen
 * ads. onCreateView reads the saved user details, builds the request URL, sets up the RecyclerView
 * with VideoAdapter and starts FetchVideoListTask. The task downloads the response on a background
 * thread into responseHolder, and onPostExecute passes it to parseVideoList, which appends at most
 * five VideoItem rows to the shared videoItems list. Each row's buttons get their own listener
 * classes, which reach back to this fragment through the holder's videoAdapter and the adapter's
 * fragment fields.
 */
package com.solnedor.videos.Activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.appnext.ads.fullscreen.RewardedVideo;
import com.facebook.ads.InterstitialAd;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VideoListFragment extends androidx.fragment.app.Fragment {
    private List<Object> adItems;
    private String type;
    protected Handler handler;
    String pageRange;
    /**
     * Holds the most recently parsed response array; each parseVideoList call replaces it.
     */
    JSONArray videoArray;
    String selectedCategory;
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;
    String userClass;
    /**
     * Scratch fields that parseVideoList fills for each JSON entry before building a VideoItem;
     * afterwards they still hold the last entry's values.
     */
    String videoName;
    String videoId;
    String viewCount;
    String imageUrl;
    String date;
    String subtitle;
    String rowType;
    String itemId;
    String extraField1;
    String extraField2;
    String extraField3;
    String extraField4;
    String rewardedPlacementId;
    String userEmail;
    private RecyclerView recyclerView;
    private TextView emptyView;
    /**
     * This is the same list instance given to VideoAdapter, so adding to it and notifying the
     * adapter updates the screen; a null entry is drawn as a progress row.
     */
    List<VideoItem> videoItems;
    VideoAdapter adapter;
    ProgressBar progressBar;
    private LinearLayoutManager layoutManager;
    /**
     * Read by the share listener to put the device model name into the message.
     */
    DeviceUtils deviceInfo = new DeviceUtils();
    InterstitialAd facebookInterstitial;
    String defaultValue1 = "No Value";
    String defaultValue2 = "No Value";
    String defaultValue3 = "No Value";
    String defaultValue4 = "No Value";
    String defaultValue5 = "No Value";
    String defaultValue6 = "No Value";
    /**
     * Built in onCreateView and read by FetchVideoListTask on its background thread.
     */
    String apiUrl = "";
    com.google.android.gms.ads.InterstitialAd googleInterstitial;
    /**
     * Passes data from the background fetch to parseVideoList: it holds the response body, or the
     * text of an IOException if the network call failed.
     */
    ValueHolder responseHolder = new ValueHolder();

    /**
     * Creates a rewarded video for rewardedPlacementId and starts loading it. showAd runs here
     * only if isAdLoaded is already true right after loadAd. The listener objects receive the
     * load, open, click, close, error and video-end events.
     */
    public void loadRewardedVideo() {
        final RewardedVideo rewardedVideo = new RewardedVideo(getActivity(), rewardedPlacementId);
        rewardedVideo.loadAd();
        if (rewardedVideo.isAdLoaded()) {
            rewardedVideo.showAd();
        }
        rewardedVideo.setOnAdLoadedCallback(new VideoListAdLoadedListener(this));
        rewardedVideo.setOnAdOpenedCallback(new AdOpenedListener(this));
        rewardedVideo.setOnAdClickedCallback(new ProductAdClickedListener(this));
        rewardedVideo.setOnAdClosedCallback(new ProductAdClosedListener(this));
        rewardedVideo.setOnAdErrorCallback(new ProductAdErrorListener(this));
        rewardedVideo.setOnVideoEndedCallback(new ProductVideoEndedListener(this));
    }

    /**
     * Loads a full-screen ad whose unit id comes from string resources; its events go to
     * InterstitialAdEventListener, and this method does not show the ad.
     */
    public void loadFacebookInterstitial() {
        facebookInterstitial = new InterstitialAd(getActivity(), getString(doPost.go.R.string.interstitial_full_screenfb));
        facebookInterstitial.setAdListener(new InterstitialAdEventListener(this));
        facebookInterstitial.loadAd();
    }

    /**
     * Builds an ad request that registers two test devices and loads it into a new interstitial;
     * events go to VideoListGoogleInterstitialListener, and this method does not show the ad
     * itself.
     */
    public void loadGoogleInterstitial() {
        googleInterstitial = new com.google.android.gms.ads.InterstitialAd(getActivity());
        googleInterstitial.setAdUnitId(getString(doPost.go.R.string.google_interstitial));
        com.google.android.gms.ads.AdRequest.Builder builder = new com.google.android.gms.ads.AdRequest.Builder();
        builder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
        builder.addTestDevice("C08DB07920EAA93826E85D8115816DF0");
        googleInterstitial.loadAd(builder.build());
        googleInterstitial.setAdListener(new VideoListGoogleInterstitialListener(this));
    }

    /**
     * Advances the counter stored under "playcount" and loads a different full-screen ad at counts
     * 3, 6 and 9. Because the counter is checked before it is incremented, from a fresh 0 the
     * first ad loads on the fourth call (0→1, 1→2, 2→3, then 3 loads the ad and becomes 4).
     */
    public void countPlaysAndShowAds() {
        // Ads run only when "ads" is stored and is not "HIDE" in any letter case; because the
        // default is "HIDE", a missing key also disables them.
        if (prefs.getString("ads", "HIDE") != null && !prefs.getString("ads", "HIDE").equalsIgnoreCase("HIDE")) {
            try {
                if (prefs.getInt("playcount", 0) == 3) {
                    loadFacebookInterstitial();
                }
                if (prefs.getInt("playcount", 0) == 6) {
                    loadRewardedVideo();
                }
                if (prefs.getInt("playcount", 0) == 9) {
                    loadGoogleInterstitial();
                    // The counter wraps back to 1 instead of going on to 10, so in later cycles
                    // the ad at 3 loads on the third call after the reset.
                    prefsEditor.putInt("playcount", 1);
                    prefsEditor.commit();
                    prefsEditor.apply();
                } else {
                    prefsEditor.putInt("playcount", prefs.getInt("playcount", 0) + 1);
                    prefsEditor.commit();
                    prefsEditor.apply();
                }
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = LayoutInflater.from(getActivity()).inflate(doPost.go.R.layout.managerequestmainfragtoday, viewGroup, false);
        this.adItems = new ArrayList();
        // This needs a "type" argument: it sits outside the try blocks, so a missing bundle or key
        // throws out of onCreateView.
        this.type = getArguments().getString("type");
        this.prefs = getActivity().getApplicationContext().getSharedPreferences(AppConfig.sharedPrefsName, Context.MODE_PRIVATE);
        this.prefsEditor = this.prefs.edit();
        try {
            this.userClass = prefs.getString("class1", null);
            this.userEmail = prefs.getString("email1", null);
        } catch (Exception ignored) {
        }
        // The default request is by category, using the saved country, user email and class, each
        // URL-encoded so that spaces or '&' in them can't break the query string.
        this.apiUrl = AppConfig.getImageCatUrl + "&cat=" + android.net.Uri.encode(prefs.getString("country", "")) + "&user1=" + android.net.Uri.encode(this.userEmail) + "&class1=" + android.net.Uri.encode(this.userClass);
        // The "today" tab drops the per-user parameters and uses a fixed URL instead.
        if (this.type.equals("today")) this.apiUrl = AppConfig.getImageTodayUrl;
        pageRange = "0,100";
        try {
            this.emptyView = (TextView) view.findViewById(doPost.go.R.id.empty_view);
            this.recyclerView = (RecyclerView) view.findViewById(doPost.go.R.id.my_recycler_view);
            this.videoItems = new ArrayList();
            this.handler = new Handler();
            progressBar = (ProgressBar) view.findViewById(doPost.go.R.id.progressBar1);
            // Inserting items doesn't change the RecyclerView's own size, which lets it skip a
            // full relayout on each insert.
            recyclerView.setHasFixedSize(true);
            layoutManager = new LinearLayoutManager(getContext());
            recyclerView.setLayoutManager(layoutManager);
            // The layout manager must be set first: VideoAdapter's constructor adds its scroll
            // listener only if it finds a LinearLayoutManager.
            adapter = new VideoAdapter(videoItems, recyclerView);
            recyclerView.setAdapter(adapter);
            // The list was just created and is always empty here, so the empty view stays visible
            // until parseVideoList swaps the two views.
            if (this.videoItems.isEmpty()) {
                recyclerView.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
            } else {
                recyclerView.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
            }
            adapter.setOnLoadMoreListener(new LoadMoreTrigger(this));
        } catch (Exception ignored) {
        }
        try {
            // The fetch starts after the views are set up, so that parseVideoList later finds
            // adapter, recyclerView and emptyView assigned.
            new FetchVideoListTask().execute();
        } catch (Exception ignored) {
        }
        return view;
    }

    /**
     * Parses the response as a JSON array and appends at most its first five entries as VideoItem
     * rows; later entries are dropped. A second call appends to the existing rows instead of
     * replacing them. A response that isn't a JSON array, such as stored exception text, ends in a
     * toast showing the error.
     */
    public void parseVideoList(String jsonString) {
        try {
            videoArray = new JSONArray(jsonString);
            int length = videoArray.length();

            // Show at most five entries
            if (length >= 5) {
                length = 5;
            }

            int count = 0;
            for (int i = 0; i < length; i++) {
                // Each element is parsed again from its string form; an element that isn't an
                // object throws JSONException, which ends the whole loop with a toast but keeps
                // the rows already added.
                JSONObject videoObject = new JSONObject(videoArray.get(i).toString());
                count++;

                try {
                    // optString gives an empty string for a missing key, so absent fields show as
                    // blank text instead of throwing.
                    videoId = videoObject.optString("id");
                    videoName = videoObject.optString("name1");
                    imageUrl = videoObject.optString("image1");
                    viewCount = videoObject.optString("view1");
                    date = videoObject.optString("date22");
                    subtitle = videoObject.optString("sub1");
                    // itemId reads the same "id" key as videoId.
                    itemId = videoObject.optString("id");

                    // onBindViewHolder shows the ad container for row type "1" and collapses it
                    // for "5". Only the fourth entry gets "1", so five entries have one ad slot
                    // and three or fewer have none.
                    rowType = "5";
                    if (count == 4) {
                        rowType = "1";
                    }
                } catch (Exception ignored) {
                }

                // extraField1 to extraField4 are never assigned in this class, so they are passed
                // as null.
                videoItems.add(new VideoItem(videoId, videoName, imageUrl, viewCount, date, subtitle, rowType, itemId, extraField1, extraField2, extraField3, extraField4, "", ""));
                // Notifying each insert by its index lets the RecyclerView add just the new row.
                adapter.notifyItemInserted(videoItems.size() - 1);
            }

            // These run even when no entries were parsed, so an empty array shows a blank list
            // instead of the empty view.
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(getContext(), "error= " + e, Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Adapter over the fragment's videoItems list, in which a non-null entry becomes a video row
     * and a null entry becomes a spinner row. The constructor attaches a scroll listener that
     * receives this adapter and the fragment; loadMoreListener is set from outside, and
     * stopLoading clears isLoading.
     */
    class VideoAdapter extends RecyclerView.Adapter {
        // Enclosing fragment, used by the item click listeners
        final VideoListFragment fragment = VideoListFragment.this;
        boolean isLoading;
        int lastVisibleItem;
        OnLoadMoreListener loadMoreListener;
        int totalItemCount;
        private final int viewTypeProgress = 0;
        private final int viewTypeVideo = 1;
        int pageSize = 5;
        private List<VideoItem> items;

        public VideoAdapter(List<VideoItem> list, RecyclerView recyclerView) {
            this.items = list;
            // Only a LinearLayoutManager gets the scroll listener; with any other layout manager
            // the list has none.
            if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                recyclerView.addOnScrollListener(new ProductScrollListener(this, VideoListFragment.this, linearLayoutManager));
            }
        }

        public void stopLoading() {
            isLoading = false;
        }

        @Override
        public int getItemViewType(int position) {
            // For example, items [video, video, null] give view types 1, 1 and 0.
            return this.items.get(position) != null ? viewTypeVideo : viewTypeProgress;
        }

        @Override
        public int getItemCount() {
            return this.items.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            RecyclerView.ViewHolder holder;
            // Each view type has its own layout: viewTypeVideo inflates the video row, and any
            // other type inflates the progress row.
            if (viewType == viewTypeVideo) {
                holder = new VideoViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(doPost.go.R.layout.info_adaptervideotoday, viewGroup, false));
            } else {
                holder = new ProgressViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(doPost.go.R.layout.progressbar_item, viewGroup, false));
            }
            return holder;
        }

        public void setOnLoadMoreListener(OnLoadMoreListener loadMoreListener) {
            this.loadMoreListener = loadMoreListener;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            if (viewHolder instanceof VideoViewHolder) {
                // Holders are never reused because the branch below shrinks the ad container to
                // 1x1 and never restores it, so a reused holder would carry that size into an ad
                // row.
                viewHolder.setIsRecyclable(false);
                VideoItem videoItem = this.items.get(position);
                VideoViewHolder videoViewHolder = (VideoViewHolder) viewHolder;
                videoViewHolder.idText.setText(videoItem.getId());
                videoViewHolder.viewCountText.setText("View - " + videoItem.getViewCount());
                videoViewHolder.subtitleText.setText("" + videoItem.getSubtitle());
                videoViewHolder.urlText.setText("" + videoItem.getUrl());
                videoViewHolder.adsText.setText("" + videoItem.getRowType());
                // contains matches any row type that has a 1 in it, such as "1" or "15";
                // parseVideoList only produces "1" and "5".
                if (videoItem.getRowType().contains("1")) {
                    videoViewHolder.adContainer.setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE on its own would still take up space, so the container is also
                    // shrunk to 1x1 pixel to collapse it.
                    videoViewHolder.adContainer.setVisibility(View.INVISIBLE);
                    ViewGroup.LayoutParams layoutParams = videoViewHolder.adContainer.getLayoutParams();
                    layoutParams.height = 1;
                    layoutParams.width = 1;
                    videoViewHolder.adContainer.setLayoutParams(layoutParams);
                }
                try {
                    // The URL text holds two parts joined by "==": the first names the image
                    // loaded into webButton, and the second is the video id that the share and
                    // open listeners read. A text without "==" still loads, because split then
                    // returns the whole string as part 0.
                    com.squareup.picasso.Picasso.get().load("http://media.example/account/" + videoItem.getUrl().split("==")[0]).into(videoViewHolder.webButton);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    // Every row gets the same like2 icon; no favorite state is read here.
                    videoViewHolder.favoriteButton.setImageResource(doPost.go.R.drawable.like2);
                } catch (Exception ignored) {
                }
                // Returning here keeps video rows out of the progress-row cast below.
                return;
            }
            ((ProgressViewHolder) viewHolder).progressBar.setIndeterminate(true);
        }

        /**
         * Holder for spinner rows; onBindViewHolder sets their progress bar to indeterminate.
         */
        public class ProgressViewHolder extends RecyclerView.ViewHolder {
            public ProgressBar progressBar;

            public ProgressViewHolder(View view) {
                super(view);
                this.progressBar = (ProgressBar) view.findViewById(doPost.go.R.id.progressBar1);
            }
        }

        /**
         * Holder for one video row: it looks up the row's views once and attaches a click listener
         * per button. Each listener gets this holder and the adapter, so it can read the row's
         * texts and reach the fragment through videoAdapter.
         */
        public class VideoViewHolder extends RecyclerView.ViewHolder {
            // Enclosing adapter, used by the item click listeners
            final VideoAdapter videoAdapter = VideoAdapter.this;
            public TextView adsText;
            public LinearLayout adContainer;
            public ImageView shareButton;
            public TextView subtitleText;
            public TextView urlText;
            public ImageView favoriteButton;
            public ImageView visitButton;
            public ImageView webButton;
            public WebView webView;
            public TextView idText;
            public TextView viewCountText;

            public VideoViewHolder(View view) {
                super(view);
                // The layout must supply webweb, fav1, visit1 and share1: the listener calls below
                // are outside any try and need those views to be non-null.
                try {
                    adsText = (TextView) view.findViewById(doPost.go.R.id.ads1);
                    adContainer = (LinearLayout) view.findViewById(doPost.go.R.id.adContainer);
                    shareButton = (ImageView) view.findViewById(doPost.go.R.id.share1);
                    favoriteButton = (ImageView) view.findViewById(doPost.go.R.id.fav1);
                    visitButton = (ImageView) view.findViewById(doPost.go.R.id.visit1);
                    subtitleText = (TextView) view.findViewById(doPost.go.R.id.sub1);
                    urlText = (TextView) view.findViewById(doPost.go.R.id.url1);
                    webView = (WebView) view.findViewById(doPost.go.R.id.upwebweb);
                    webButton = (ImageView) view.findViewById(doPost.go.R.id.webweb);
                    idText = (TextView) view.findViewById(doPost.go.R.id.id1);
                    viewCountText = (TextView) view.findViewById(doPost.go.R.id.view1);
                } catch (Exception ignored) {
                }
                webButton.setOnClickListener(new ProductOpenYoutubeClickListener(this, VideoAdapter.this));
                try {
                    // A tap anywhere on the row goes to ProductOpenImageClickListener, while the
                    // image itself has its own listener.
                    view.setOnClickListener(new ProductOpenImageClickListener(this, VideoAdapter.this));
                } catch (Exception ignored) {
                }
                favoriteButton.setOnClickListener(new FavoriteClickListener(this, VideoAdapter.this));
                visitButton.setOnClickListener(new VideoOpenClickListener(this, VideoAdapter.this));
                shareButton.setOnClickListener(new ImageShareClickListener(this, VideoAdapter.this));
            }
        }
    }

    /**
     * Fetches the API response off the main thread and parses it back on the main thread. The
     * result passes through responseHolder, because the AsyncTask result type is Void.
     */
    protected class FetchVideoListTask extends AsyncTask<Void, Void, Void> {
        private ProgressDialog progressDialog;

        protected FetchVideoListTask() {
            this.progressDialog = new ProgressDialog(VideoListFragment.this.getContext());
        }

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected Void doInBackground(Void... voidArr) {
            StringBuilder responseBuilder = new StringBuilder();
            try {
                // apiUrl is read when the task runs, so it must be set before execute is called.
                HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(VideoListFragment.this.apiUrl).openConnection();
                httpURLConnection.setRequestMethod("GET");
                httpURLConnection.setRequestProperty("Content-length", "0");
                httpURLConnection.setUseCaches(false);
                httpURLConnection.setAllowUserInteraction(false);
                // Timeouts are in milliseconds, so 100000 allows 100 seconds each to connect and
                // to read.
                httpURLConnection.setConnectTimeout(100000);
                httpURLConnection.setReadTimeout(100000);
                httpURLConnection.connect();
                // Only status 200 stores a body; any other status leaves responseHolder unchanged,
                // so parseVideoList gets whatever it held before.
                if (httpURLConnection.getResponseCode() == 200) {
                    BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(httpURLConnection.getInputStream()));
                    while (true) {
                        String readLine = bufferedReader.readLine();
                        if (readLine == null) {
                            break;
                        }
                        // readLine removes line breaks, so each line gets a "\n" added back; JSON
                        // parsing ignores the added whitespace.
                        responseBuilder.append(readLine + "\n");
                    }
                    VideoListFragment.this.responseHolder.setValue(responseBuilder.toString());
                    bufferedReader.close();
                }
                httpURLConnection.disconnect();
            } catch (IOException e) {
                // The exception text takes the place of the body; it is not a JSON array, so
                // parseVideoList reports it in a toast.
                VideoListFragment.this.responseHolder.setValue("" + e);
                e.printStackTrace();
            } catch (Exception e) {
                // Other exception types are only printed and leave responseHolder as it was.
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            try {
                // onPostExecute runs on the main thread, so views can be changed here; the spinner
                // is hidden whatever the fetch outcome was.
                VideoListFragment.this.progressBar.setVisibility(View.INVISIBLE);
            } catch (Exception ignored) {
            }
            try {
                VideoListFragment.this.parseVideoList(VideoListFragment.this.responseHolder.getValue());
            } catch (Exception ignored) {
            }
            super.onPostExecute(result);
        }
    }
}
