/*
 * Opens the claim screen when the claim button is tapped. The user's total points and id go along
 * as the string extras "total_point" and "user_id". The intent is built from the fragment held by
 * the handler, and that same fragment starts it.
 */
package app.category;

import android.content.Intent;
import android.view.View;

import com.solnedor.videos.Activity.RewardPointClaim;

/**
 * The reward screen's claim button: opens the claim screen for the user's points.
 */
class ActionButtonClickListener implements View.OnClickListener {
    final PointsResponseHandler handler;
    final String totalPoint;
    final String userId;

    ActionButtonClickListener(PointsResponseHandler handler, String totalPoint, String userId) {
        this.handler = handler;
        this.totalPoint = totalPoint;
        this.userId = userId;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(handler.fragment.getActivity(), RewardPointClaim.class);
        intent.putExtra("total_point", totalPoint);
        intent.putExtra("user_id", userId);
        handler.fragment.startActivity(intent);
    }
}
