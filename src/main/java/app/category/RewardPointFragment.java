/*
 * Shows the logged-in user's reward points. onCreateView reads the arguments, binds the views,
 * shows the point-to-money rate and adds two tabs, then calls loadPoints, which checks the network
 * and login state before fetchUserProfile posts a signed user_profile request.
 * PointsResponseHandler then fills the package-visible views and fields, including pointCountView,
 * which bindMenuView takes from the options menu. While the view exists the fragment is registered
 * on the event bus, so any Summary event reloads the points, and showMessageDialog shows a colored
 * notice that DismissDialogTask closes two seconds later.
 */
package app.category;

import android.app.Dialog;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.solnedor.videos.Activity.MainActivity;
import com.solnedor.videos.Util.ApiKeys;
import com.solnedor.videos.Util.AppState;
import com.solnedor.videos.Util.EventBusHolder;
import com.solnedor.videos.Util.RequestSigner;
import com.solnedor.videos.Util.Summary;

import doPost.go.R;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.Subscribe;

public class RewardPointFragment extends Fragment {
    /**
     * Created in onCreateView; supplies the preferences for login state and user id, plus
     * showMessage.
     */
    AppState appState;
    /**
     * Holds the latest dialog from showMessageDialog; the delayed DismissDialogTask reads this
     * field when it runs, so it closes whichever dialog is stored at that moment.
     */
    Dialog dialog;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, Summary events no longer trigger loadPoints.
        EventBusHolder.getEventBus().unregister(this);
    }

    /**
     * Any posted Summary reloads the points; the event's contents are not read. With no thread
     * mode given, greenrobot EventBus calls this on the posting thread, and loadPoints touches
     * views.
     */
    @Subscribe
    public void getReward(Summary rewardSummary){
        loadPoints();
    }
    /**
     * Three outcomes: online and logged in starts the fetch, logged out shows the not-logged-in
     * text, and offline shows the no-data text plus a connection message. Both local branches hide
     * the progress bar themselves; in the fetch branch PointsResponseHandler hides it.
     */
    public void loadPoints() {
        if (AppState.isNetworkAvailable(getActivity())) {
            if (appState.preferences.getBoolean(appState.prefLoggedIn, false)) {
                fetchUserProfile(appState.preferences.getString(appState.prefUserId, null));
            } else {
                this.contentLayout.setVisibility(View.GONE);
                this.informationView.setVisibility(View.VISIBLE);
                this.informationView.setText(getResources().getString(R.string.you_have_not_login));
                this.progressBar.setVisibility(View.GONE);
            }
        } else {
            this.contentLayout.setVisibility(View.GONE);
            this.informationView.setVisibility(View.VISIBLE);
            this.informationView.setText(getResources().getString(R.string.no_data_found));
            this.progressBar.setVisibility(View.GONE);
            this.appState.showMessage(getResources().getString(R.string.internet_connection));
        }
    }

    /**
     * The package-private view fields are read and written by PointsResponseHandler, which is in
     * the same package.
     */
    ProgressBar progressBar;
    private LinearLayout contentLayout;
    TextView totalPointView;
    private TextView moneyView;
    TextView informationView;
    TabLayout tabLayout;
    ViewPager viewPager;
    Button actionButton;
    private AppBarLayout appBar;
    FragmentManager fragmentManager;

    /**
     * Shows the progress bar, then sends one form field, "data": the RequestSigner object turned
     * into JSON by Gson, extended with method_name and user_id, and Base64-encoded as a whole
     * string.
     */
    private void fetchUserProfile(String userId) {
        this.progressBar.setVisibility(View.VISIBLE);
         AsyncHttpClient client = new AsyncHttpClient();
       RequestParams params = new RequestParams();
        // The cast holds because Gson turns an object into a JsonObject tree.
        JsonObject request = (JsonObject) new Gson().toJsonTree(new RequestSigner());
        request.addProperty("method_name", "user_profile");
        request.addProperty("user_id", userId);
        params.put("data", RequestSigner.base64Encode(request.toString()));
        client.post(ApiKeys.apiUrl, params, new PointsResponseHandler(this));
    }

    /**
     * Bound only when the options menu is created; PointsResponseHandler writes the total into it.
     */
    TextView pointCountView;
    TextView pointView;

    /**
     * Takes both text views from the action view of the point menu item and hides them, then
     * copies in any total already known.
     */
    private void bindMenuView(Menu menu) {
        MenuItem item = menu.findItem(R.id.action_point);
        View menuView = item.getActionView();
        this.pointCountView = (TextView) menuView.findViewById(R.id.textView_menu_point_count_layout);
        this.pointView = (TextView) menuView.findViewById(R.id.textView_menu_point_layout);
        this.pointCountView.setVisibility(View.GONE);
        this.pointView.setVisibility(View.GONE);

        // The menu can be created after the reply has arrived, so the stored total is copied here
        // as well.
        if (totalPoint != null) {
            if (pointCountView != null) {
                pointCountView.setText(totalPoint);
            }
        }
        this.pointCountView.setTypeface(this.pointCountView.getTypeface(), Typeface.BOLD);
    }

    /**
     * The "total_point" string from the server; it stays null until a reply carries an entry, and
     * a value of "0" hides the action button.
     */
    String totalPoint = null;
    /**
     * Replaced in onCreateView by the "payment_withdraw" argument; the arguments must hold that key or
     * getString yields null and the log call fails.
     */
    String withdrawFlag = "false";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LayoutInflater localInflater = LayoutInflater.from(getActivity());
        View mainView = localInflater.inflate(R.layout.reward_point_fragment, container, false);
        // Registered here and unregistered in onDestroyView(); registering twice without that call would make
        // the event bus throw.
        EventBusHolder.getEventBus().register(this);
        // The child manager is used because the pager's pages live inside this fragment;
        // PointsResponseHandler passes it to SimplePagerAdapter.
        this.fragmentManager = getChildFragmentManager();
        withdrawFlag = getArguments().getString("payment_withdraw");
        Log.d("payment_withdraw",withdrawFlag);
        MainActivity.toolbar.setTitle(getResources().getString(R.string.reward_point));
        this.appState = new AppState(getActivity());
        this.progressBar = (ProgressBar) mainView.findViewById(R.id.progressbar_reward_point_fragment);
        this.contentLayout = (LinearLayout) mainView.findViewById(R.id.linearLayout_reward_point_fragment);
        this.totalPointView = (TextView) mainView.findViewById(R.id.textView_total_reward_point_fragment);
        this.moneyView = (TextView) mainView.findViewById(R.id.textView_money_reward_point_fragment);
        this.informationView = (TextView) mainView.findViewById(R.id.textView_information_reward_point_fragment);
        this.tabLayout = (TabLayout) mainView.findViewById(R.id.tablayout_reward_point_fragment);
        this.viewPager = (ViewPager) mainView.findViewById(R.id.viewPager_reward_point_fragment);
        this.actionButton = (Button) mainView.findViewById(R.id.button_reward_point_fragment);
        this.appBar = (AppBarLayout) mainView.findViewById(R.id.appbar_reward_point_fragment);


        this.appBar.addOnOffsetChangedListener(new AppBarOffsetListener(this));

        // Builds the rate line from the current video, e.g. point value 100, money value 1 and
        // currency USD give "100 <point> <equal> 1 USD", with the bracketed words taken from
        // string resources.
        if (ApiKeys.currentVideo != null) {
            String text = ApiKeys.currentVideo.getPointValue() + " " + getResources().getString(R.string.point) + " " + getResources().getString(R.string.equal) + " " + ApiKeys.currentVideo.getMoneyValue() + " " + ApiKeys.currentVideo.getCurrency();
            this.moneyView.setText(text);
        } else {
            this.moneyView.setVisibility(View.GONE);
        }
        // Hidden at first; loadPoints or a failed reply shows it again.
        this.informationView.setVisibility(View.GONE);

        // Tab order matters: index 0 is current points and index 1 is withdrawal history, the one
        // selected when withdrawFlag is "true".
        String tabStrings[] = new String[]{getResources().getString(R.string.current_point),getResources().getString(R.string.withdrawal_history)};
        for (String tabString : tabStrings) {
            TabLayout.Tab tab = this.tabLayout.newTab();
            tab.setText(tabString);
            this.tabLayout.addTab(tab);
        }
        loadPoints();
        setHasOptionsMenu(true);
        return mainView;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        // Clearing first removes items placed by the activity or other fragments, so only the
        // point menu is shown.
        menu.clear();
        menuInflater.inflate(R.menu.point_menu, menu);
        bindMenuView(menu);
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    // Shows a green (1) or red (0) message dialog that closes itself after two seconds.
    public void showMessageDialog(int requestRejected, String message) {
        this.dialog = new Dialog(getContext());
        if (requestRejected == 1) {
            this.dialog.setContentView(R.layout.green);
        }
        if (requestRejected == 0) {
            this.dialog.setContentView(R.layout.red);
        }

        // A transparent window background lets only the inflated layout be seen.
        this.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        ((Button) this.dialog.findViewById(R.id.msg)).setText(message);
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        LinearLayout layout = (LinearLayout) this.dialog.findViewById(R.id.pass_layout);
        // The minimum width is the screen width less 10 px, e.g. 1080 becomes 1070, and the
        // minimum height is 240 px.
        layout.setMinimumWidth(displaymetrics.widthPixels - 10);
        layout.setMinimumHeight(240);
        this.dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        this.dialog.show();
        // The no-argument Handler binds to the calling thread's looper, so this must run on a
        // thread that has one, such as the main thread; the task runs 2000 ms later.
        new Handler().postDelayed(new DismissDialogTask(this), 2000);
    }
}
