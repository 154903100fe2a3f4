/*
 * Fills RewardPointFragment from the user_profile reply. It takes the user id and total point from
 * the response array, writes the total into the menu and the header, sets up the two-tab pager and
 * decides whether the action button appears. On a network failure or unreadable JSON it hides the
 * progress bar and shows the information text instead.
 */
package app.category;

import android.util.Log;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.solnedor.videos.Util.ApiKeys;

import cz.msebera.android.httpclient.Header;

import app.adapter.SimplePagerAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class PointsResponseHandler extends AsyncHttpResponseHandler {
    final RewardPointFragment fragment;

    PointsResponseHandler(RewardPointFragment rewardPointFragment) {
        this.fragment = rewardPointFragment;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // The information text keeps its current text, since nothing here changes it.
        this.fragment.progressBar.setVisibility(View.GONE);
        this.fragment.informationView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        String userId = null;
        // Skips all view updates once the fragment is no longer attached, since getActivity() returns
        // null then.
        if (fragment.getActivity() != null) {
            Log.d("Response", new String(responseBody));
            String response = new String(responseBody);
            try {
                JSONArray array = new JSONObject(response).getJSONArray(ApiKeys.arrayName);
                // With several entries the last one wins for both values; an empty array leaves
                // totalPoint as it was and userId null.
                for (int i = 0; i < array.length(); i++) {
                    JSONObject jsonObject = array.getJSONObject(i);
                    userId = jsonObject.getString("user_id");
                    this.fragment.totalPoint = jsonObject.getString("total_point");
                }
                if (this.fragment.totalPoint != null) {
                    this.fragment.pointCountView.setText(this.fragment.totalPoint);
                } else {
                    this.fragment.pointCountView.setText("");
                }
                this.fragment.tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
                this.fragment.tabLayout.setTabMode(TabLayout.MODE_FIXED);
                // The pager adapter is only built after a successful reply, using the tab count
                // added in onCreateView, which is two.
                this.fragment.viewPager.setAdapter(new SimplePagerAdapter(this.fragment.fragmentManager, this.fragment.tabLayout.getTabCount(), this.fragment.getActivity()));
                // A withdrawFlag of "true" opens index 1, the second tab, which onCreateView
                // labels as withdrawal history.
                if (this.fragment.withdrawFlag.equals("true")) {
                    this.fragment.viewPager.setCurrentItem(1);
                }
                // Pager swipes move the tab indicator, while tab selections go to
                // TabSelectedListener, which is given this handler.
                this.fragment.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(this.fragment.tabLayout));
                this.fragment.tabLayout.setOnTabSelectedListener(new TabSelectedListener(this));
                this.fragment.totalPointView.setText(this.fragment.totalPoint);
                // No total (an empty reply before any was stored) has nothing to claim either.
                if (this.fragment.totalPoint == null || this.fragment.totalPoint.equals("0")) {
                    this.fragment.actionButton.setVisibility(View.GONE);
                } else {
                    this.fragment.actionButton.setVisibility(View.VISIBLE);
                }
                // The listener receives the total and user id as they are now, so a later reply
                // sets a new listener rather than changing this one.
                this.fragment.actionButton.setOnClickListener(new ActionButtonClickListener(this, fragment.totalPoint, userId));
                this.fragment.progressBar.setVisibility(View.GONE);
            } catch (JSONException e) {
                e.printStackTrace();
                this.fragment.progressBar.setVisibility(View.GONE);
                this.fragment.informationView.setVisibility(View.VISIBLE);
            }
        }
    }
}
