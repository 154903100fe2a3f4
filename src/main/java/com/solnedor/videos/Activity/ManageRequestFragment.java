/*
 * Fetches a JSON array of entries for the stored country and lists them in a RecyclerView, with
 * helpers for ads, favourites and a custom toast. onCreateView reads preferences, builds the list
 * views and adapter, then starts FetchVideosTask. The task's background step stores the HTTP body
 * in responseBuffer, and onPostExecute hides the progress views and passes that text to
 * parseVideos on the main thread. parseVideos appends VideoItem objects to videoItems, the same
 * list the adapter renders. countPlaysAndAds keeps a counter in SharedPreferences and calls one of
 * three ad loaders.
 */
package com.solnedor.videos.Activity;

import static com.solnedor.videos.Activity.AppConfig.getImageUrl;
import static com.solnedor.videos.Activity.AppConfig.serverUrlPrefix;
import static com.solnedor.videos.Activity.AppConfig.sharedPrefsName;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.appnext.ads.fullscreen.RewardedVideo;
import com.google.android.gms.ads.AdRequest;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import app.model.CategoryItem;
import doPost.go.R;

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

public class ManageRequestFragment extends Fragment {

    private String requestType;

    private List<CategoryItem> requests;
    String pageRange;
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;
    /**
     * Whole array from the last parseVideos call, kept even though only its first five entries are
     * added.
     */
    JSONArray videosJson;
    String appVersionName, productId, shareFileName;
    String fallbackName = "No Value", fallbackImage = "No Value", fallbackDate = "No Value", fallbackViews = "No Value", fallbackSub = "No Value", fallbackId = "No Value";
    String userEmail;
    protected Handler handler;
    LinearLayout progressLayout;
    ProgressBar progressBar;
    DeviceUtils deviceInfo = new DeviceUtils();


    /**
     * Scratch values for one entry, overwritten for each entry in parseVideos before being copied
     * into a new VideoItem.
     */
    String videoId;
    String videoName;
    String videoImage;
    String videoViews;
    String videoDate;
    String videoSub;
    /**
     * These and the next line's fields are not assigned in this class; parseVideos passes their
     * current values into every VideoItem.
     */
    String videoExtra, adFlag;
    String videoKey, videoCategory, videoLabel, videoLink;
    int appVersionCode;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    VideoAdapter adapter;

    /**
     * Shared with VideoAdapter as the same list instance: adding here and notifying the adapter
     * makes rows appear, and a null entry renders as a progress row.
     */
    List<VideoItem> videoItems;
    String listUrl = "";
    /**
     * Hands the response text, or the IOException text, from the background thread to
     * onPostExecute.
     */
    ValueHolder responseBuffer = new ValueHolder();

    String rewardedVideoId;
    com.google.android.gms.ads.InterstitialAd googleInterstitial;

    com.facebook.ads.InterstitialAd fbInterstitial;

    String responseExtraField;
    private TextView emptyView;

    public ManageRequestFragment() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View layoutView = LayoutInflater.from(getActivity()).inflate(R.layout.managerequestmainfrag, container, false);

        requests = new ArrayList<>();

        // Requires an arguments bundle; without one getArguments returns null and this line
        // throws.
        requestType = getArguments().getString("type");
        prefs = getActivity().getSharedPreferences(sharedPrefsName, Context.MODE_PRIVATE);

        prefsEditor = prefs.edit();
        // With "India" stored as country this becomes getImageUrl followed by "&cat=India"; with
        // no country stored the parameter is empty.
        listUrl = getImageUrl + "&cat=" + prefs.getString("country", "");

        // An empty builder enables no checks, so this replaces any existing VM policy with one
        // that reports nothing.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        userEmail = prefs.getString("email1", null);
        try {
            PackageInfo pInfo = null;
            pInfo = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);
            appVersionName = pInfo.versionName;
            appVersionCode = pInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        pageRange = "0,100";
        // Every view and adapter step in this block shares one catch that ignores exceptions, so a
        // failed lookup skips the remaining setup while the fetch below still starts.
        try {
            productId = prefs.getString("proid", "0");

            TextView categoryView = layoutView.findViewById(R.id.country1);
            if (prefs.getString("country", "") != null) {
                categoryView.setText(prefs.getString("country", ""));
            } else {
                categoryView.setText("Select Country");
            }
            emptyView = layoutView.findViewById(R.id.empty_view);
            recyclerView = layoutView.findViewById(R.id.my_recycler_view);
            videoItems = new ArrayList<>();
            handler = new Handler();
            progressBar = layoutView.findViewById(R.id.progressBar1);
            progressLayout = layoutView.findViewById(R.id.prolay);

            recyclerView.setHasFixedSize(true);
            layoutManager = new LinearLayoutManager(getContext());
            // The layout manager must be set before the adapter is built, because VideoAdapter's
            // constructor attaches the pagination listener only when it finds a
            // LinearLayoutManager.
            recyclerView.setLayoutManager(layoutManager);
            adapter = new VideoAdapter(videoItems, recyclerView);
            recyclerView.setAdapter(adapter);

            // videoItems was just created, so this always shows the empty view; parseVideos
            // switches the visibility once entries arrive.
            if (videoItems.isEmpty()) {
                recyclerView.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
            } else {
                recyclerView.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
            }

            adapter.setOnLoadMoreListener(new LoadMoreListener(this));

        } catch (Exception ignored) {
        }

        try {
            // execute runs doInBackground on a worker thread and onPostExecute back on the main
            // thread, where the list is updated.
            new FetchVideosTask().execute();

        } catch (Exception ignored) {
        }


        return layoutView;

    }

    /**
     * Downloads the body of listUrl in the background and hands it to parseVideos when done.
     */
    protected class FetchVideosTask extends AsyncTask<Void, Void, Void> {
        private ProgressDialog progressDialog = new ProgressDialog(getContext());

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected Void doInBackground(Void... params) {


            StringBuilder buffer = new StringBuilder();
            StringBuilder response = new StringBuilder();
            try {
                URL url = new URL(listUrl);
                HttpURLConnection httpConnection = (HttpURLConnection) url.openConnection();

                // Plain GET without caching; connect and read timeouts are 100000 ms each, that is
                // 100 seconds.
                httpConnection.setRequestMethod("GET");
                httpConnection.setRequestProperty("Content-length", "0");
                httpConnection.setUseCaches(false);
                httpConnection.setAllowUserInteraction(false);
                httpConnection.setConnectTimeout(100000);
                httpConnection.setReadTimeout(100000);

                httpConnection.connect();

                int responseCode = httpConnection.getResponseCode();
                // Only a 200 response stores a body; any other status leaves responseBuffer as it
                // was.
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    BufferedReader reader = new BufferedReader(new InputStreamReader(httpConnection.getInputStream()));

                    String line;

                    while ((line = reader.readLine()) != null) {
                        // readLine strips line endings, so a newline is added back after each
                        // line.
                        buffer.append(line + "\n");
                    }
                    responseBuffer.setValue(buffer.toString());
                    reader.close();
                }

            } catch (IOException e) {
                // The stored exception text is not a JSON array, so parseVideos will show its JSON
                // error toast.
                responseBuffer.setValue("" + e);
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }


        @Override
        protected void onPostExecute(Void result) {

            try {
                // Guarded because these views stay null if setup in onCreateView failed before
                // finding them.
                progressBar.setVisibility(View.INVISIBLE);
                progressLayout.setVisibility(View.INVISIBLE);
            } catch (Exception ignored) {
            }

            // Parsing runs here rather than in doInBackground because it changes the adapter and
            // views, which must happen on the main thread.
            parseVideos(responseBuffer.getValue());
            super.onPostExecute(result);
        }
    }


    /**
     * Renders the shared list with two row types chosen per position: a non-null entry uses the
     * item layout and a null entry uses the progress layout.
     */
    class VideoAdapter extends RecyclerView.Adapter {
        final ManageRequestFragment fragment = ManageRequestFragment.this;
        private final int viewTypeItem = 1;
        private final int viewTypeProgress = 0;
        int totalItemCount;
        int lastVisibleItem;
        int visibleThreshold = 5;
        boolean loading;
        OnLoadMoreListener loadMoreListener;
        private List<VideoItem> items;

        @Override
        public int getItemViewType(int position) {
            return items.get(position) != null ? viewTypeItem : viewTypeProgress;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public void resetLoading() {
            loading = false;
        }


        public VideoAdapter(List<VideoItem> items, RecyclerView recyclerView) {
            this.items = items;

            // Pagination depends on a LinearLayoutManager; with any other layout manager no scroll
            // listener is attached.
            if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                recyclerView.addOnScrollListener(new PaginationScrollListener(this, ManageRequestFragment.this, linearLayoutManager));
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // viewType comes from getItemViewType, so 1 builds an item row and 0, or any other
            // value, builds a progress row.
            if (viewType == viewTypeItem) {

                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.info_adapterimages, parent, false);
                return new VideoViewHolder(v);
            } else {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.progressbar_item, parent, false);

                return new ProgressViewHolder(v);
            }

        }

        public void setOnLoadMoreListener(OnLoadMoreListener listener) {
            this.loadMoreListener = listener;
        }


        public class ProgressViewHolder extends RecyclerView.ViewHolder {
            public ProgressBar progressBar;

            public ProgressViewHolder(View v) {
                super(v);
                progressBar = v.findViewById(R.id.progressBar1);
            }
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

            if (holder instanceof VideoViewHolder) {
                // Item holders are excluded from recycling, so each item row keeps its own views
                // instead of being reused for another position.
                holder.setIsRecyclable(false);
                VideoItem item = items.get(position);
                // The image URL is serverUrlPrefix plus the item's path; the logo is shown while
                // loading and again if the load fails.
                RequestCreator requestCreator = Picasso.get().load(serverUrlPrefix + item.getUrl());
                requestCreator.placeholder(R.drawable.about_logo);
                requestCreator.error(R.drawable.about_logo);
                VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
                requestCreator.into(videoViewHolder.thumbnailView);

                videoViewHolder.titleView.setText(item.getUrl());
                videoViewHolder.idView.setText(item.getId());
                videoViewHolder.subView.setText(item.getSubtitle());
                videoViewHolder.viewsView.setText("View - " + item.getViewCount());


            } else {
                ProgressViewHolder vh = (ProgressViewHolder) holder;
                vh.progressBar.setIndeterminate(true);
            }
        }

        public class VideoViewHolder extends RecyclerView.ViewHolder {
            final VideoAdapter adapter = VideoAdapter.this;
            public TextView titleView;
            public TextView idView;
            public TextView viewsView;
            public TextView subView;
            public ImageView thumbnailView, shareButton, favButton, visitButton;


            public VideoViewHolder(View v) {
                super(v);


                try {
                    titleView = v.findViewById(R.id.url1);
                    shareButton = v.findViewById(R.id.share1);
                    favButton = v.findViewById(R.id.fav1);
                    visitButton = v.findViewById(R.id.visit1);
                    subView = v.findViewById(R.id.sub1);
                    thumbnailView = v.findViewById(R.id.img1);
                    idView = v.findViewById(R.id.id1);
                    viewsView = v.findViewById(R.id.view1);
                }

                catch (Exception ignored){}

                // The row itself and the visit button get the same listener type; favourite and
                // share get their own listeners below.
                try {
                    v.setOnClickListener(new OpenUrlClickListener(this, VideoAdapter.this));
                }
                catch (Exception ignored){}

                // These three calls sit outside the try, so they need the lookups above to have
                // found all three buttons.
                favButton.setOnClickListener(new LikeClickListener(this, VideoAdapter.this));
                visitButton.setOnClickListener(new OpenUrlClickListener(this, VideoAdapter.this));

                shareButton.setOnClickListener(new WhatsAppShareClickListener(this, VideoAdapter.this));


            }
        }


    }

    /**
     * Parses the JSON array and appends at most five items, the first page.
     */
    public void parseVideos(String videoJsonString) {

        try {

            // Input that is not a JSON array, such as stored exception text, throws JSONException
            // and goes to the error toast.
            videosJson = new JSONArray(videoJsonString);
            int totalCount = videosJson.length();

            int limiter;
            // For example, 12 entries give a limit of 5 and 3 entries give a limit of 3.
            if (totalCount >= 5) {
                limiter = 5;
            } else {
                limiter = totalCount;
            }

            for (int t = 0; t < limiter; t++) {

                JSONObject jsonObject;
                // Each element is re-parsed from its text; an element that is not an object throws
                // JSONException, which ends the loop and keeps the items already added.
                jsonObject = new JSONObject(videosJson.get(t).toString());

                // A missing key gives an empty field, not the previous entry's value.
                try {
                    videoId = jsonObject.optString("id");
                    videoName = jsonObject.optString("name1");
                    videoImage = jsonObject.optString("image1");
                    videoViews = jsonObject.optString("view1");
                    videoDate = jsonObject.optString("date22");
                    videoSub = jsonObject.optString("sub1");
                } catch (Exception ignored) {
                }


                videoItems.add(new VideoItem(videoId, videoName, videoImage, videoViews, videoDate, videoSub, videoExtra, adFlag, videoKey, videoCategory, videoLabel, videoLink, "", ""));

                adapter.notifyItemInserted(videoItems.size() - 1);

            }
            // Reached only if the loop finishes without a JSONException.
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);


        } catch (JSONException jsone) {

            jsone.printStackTrace();
            Toast.makeText(getContext(), "error= " + jsone, Toast.LENGTH_SHORT).show();
        }
    }

    @SuppressLint("ResourceAsColor")
    public void showToast(String message) {
        Toast toast = Toast.makeText(getActivity(), "", Toast.LENGTH_LONG);

        View toastLayout = ((LayoutInflater) getActivity().getApplication().getSystemService(Activity.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.toast, null);

        TextView messageView = toastLayout.findViewById(R.id.msg);
        messageView.setText(message);
        toast.setView(toastLayout);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toastLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        toast.show();


    }


    public void showRewardedVideo() {

        // A new RewardedVideo is created on every call, using rewardedVideoId as its placement.
        RewardedVideo rewardedVideo = new RewardedVideo(getActivity(), rewardedVideoId);
        rewardedVideo.loadAd();
        if (rewardedVideo.isAdLoaded()) {
            rewardedVideo.showAd();
        }
        rewardedVideo.setOnAdLoadedCallback(new AdLoadedListener(this));


        rewardedVideo.setOnAdOpenedCallback(new RewardedVideoOpenedListener(this));

        rewardedVideo.setOnAdClickedCallback(new AdClickedAdapter(this));

        rewardedVideo.setOnAdClosedCallback(new AdClosedAdapter(this));

        rewardedVideo.setOnAdErrorCallback(new AdErrorAdapter(this));

        rewardedVideo.setOnVideoEndedCallback(new VideoEndedAdapter(this));

    }

    /**
     * Creates a new Facebook interstitial on each call and attaches InterstitialListener before
     * loadAd, so that listener receives the load result; this method does not show the ad itself.
     */
    public void showFacebookInterstitial() {
        fbInterstitial = new com.facebook.ads.InterstitialAd(getActivity(), getString(R.string.interstitial_full_screenfb));
        fbInterstitial.setAdListener(new InterstitialListener(this));
        fbInterstitial.loadAd();
    }

    public void loadGoogleInterstitial() {

        // Builds a new Google interstitial on each call; the request registers two test devices
        // before loading.
        googleInterstitial = new com.google.android.gms.ads.InterstitialAd(getActivity());
        googleInterstitial.setAdUnitId(getString(R.string.google_interstitial));
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        adRequestBuilder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
        adRequestBuilder.addTestDevice("C08DB07920EAA93826E85D8115816DF0");
        AdRequest adRequest = adRequestBuilder.build();
        googleInterstitial.loadAd(adRequest);
        googleInterstitial.setAdListener(new GoogleInterstitialListener(this));
    }

    // Counts plays and shows a different ad at the 3rd, 6th and 9th play; the count restarts after the 9th.
    public void countPlaysAndAds() {


        // An absent "ads" key defaults to "HIDE", so ads stay off until some other value is
        // stored; "hide" in any letter case also turns them off.
        if (prefs.getString("ads", "HIDE") != null) {
            if (prefs.getString("ads", "HIDE").equalsIgnoreCase("HIDE")) {


            } else {

                try {

                    // Each check rereads the counter, which is written only at the end, so one
                    // call triggers at most one of these branches.
                    if (prefs.getInt("playcount", 0) == 3) {


                        showFacebookInterstitial();
                    }

                    if (prefs.getInt("playcount", 0) == 6) {

                        showRewardedVideo();

                    }


                    if (prefs.getInt("playcount", 0) == 9) {
                        loadGoogleInterstitial();
                        // Reset to 1, not 0: from a stored 9 this call loads the Google ad and
                        // stores 1, later calls see 1 and 2, and the Facebook ad comes at the next
                        // 3.
                        prefsEditor.putInt("playcount", 1);
                        prefsEditor.commit();
                        prefsEditor.apply();
                    } else {
                        // A stored 3 triggers the Facebook load and stores 4; with no stored value
                        // the first call stores 1.
                        prefsEditor.putInt("playcount", prefs.getInt("playcount", 0) + 1);
                        prefsEditor.commit();
                        prefsEditor.apply();
                    }
                } catch (Exception ignored) {
                }
            }


        }


    }

    public void addFavourite(String videoId) {
        RequestQueue queue = Volley.newRequestQueue(getActivity());
        // For id "42" the query ends in "id=42&userid=" followed by the stored email, or by "null"
        // if none is stored.
        Request<String> request = new StringRequest(Request.Method.GET, AppConfig.addFavouriteUrl + "id=" + videoId + "&userid=" + userEmail,
                new FavouriteResponseListener(this), new FavouriteErrorListener(this));
        // 50000 ms timeout, no retries, and a backoff multiplier of 1.0.
        request.setRetryPolicy(new DefaultRetryPolicy(50000, 0, 1.0f));
        queue.add(request);
    }


}
