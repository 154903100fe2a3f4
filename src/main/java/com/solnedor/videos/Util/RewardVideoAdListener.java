/*
 * Listens to one rewarded video load started by AppState. Once the ad loads, it shows the ad and
 * closes the progress dialog. When the ad closes or fails to load, it calls
 * AppState.onRewardVideoDone with the placement id. All other callbacks only log under the
 * reward_video_ad tag.
 */
package com.solnedor.videos.Util;

import android.app.ProgressDialog;
import android.util.Log;

import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

class RewardVideoAdListener implements RewardedVideoAdListener {
    final AppState host;
    final String placementId;
    final ProgressDialog progressDialog;
    final RewardedVideoAd rewardedAd;

    RewardVideoAdListener(AppState host, String placementId, ProgressDialog progressDialog, RewardedVideoAd rewardedAd) {
        this.host = host;
        this.placementId = placementId;
        this.progressDialog = progressDialog;
        this.rewardedAd = rewardedAd;
    }

    @Override
    public void onRewardedVideoAdClosed() {
        // Both closing and a failed load end in onRewardVideoDone, so that step runs whether or
        // not a reward was earned.
        AppState.onRewardVideoDone(host, placementId);
        Log.d("reward_video_ad", "close");
    }

    @Override
    public void onRewardedVideoAdOpened() {
        Log.d("reward_video_ad", "open");
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        rewardedAd.show();
        progressDialog.dismiss();
        Log.d("reward_video_ad", "load");
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
        // Only logs; the reward amount and type in rewardItem are not read.
        Log.d("reward_video_ad", "reward");
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
        AppState.onRewardVideoDone(host, placementId);
        // When no ad loads, onRewardedVideoAdLoaded never dismisses the dialog, so this is the
        // only place it closes on failure.
        progressDialog.dismiss();
        Log.d("reward_video_ad", "Failed");
    }

    @Override
    public void onRewardedVideoStarted() {
        Log.d("reward_video_ad", "start");
    }

    @Override
    public void onRewardedVideoCompleted() {
        Log.d("reward_video_ad", "completed");
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
        Log.d("reward_video_ad", "AdLeftApplication");
    }
}
