package com.solnedor.videos.Util;

import android.app.ProgressDialog;
import android.util.Log;

/**
 * Rewarded ad listener. The ad is shown as soon as it loads, and AppState.onRewardVideoDone runs
 * on close or on load failure.
 */
class RewardVideoAdListener implements com.google.android.gms.ads.g.d_2 {
    final AppState host;
    final String placementId;
    final ProgressDialog progressDialog;
    final com.google.android.gms.ads.g.c_2 rewardedAd;

    RewardVideoAdListener(AppState host, String placementId, ProgressDialog progressDialog, com.google.android.gms.ads.g.c_2 rewardedAd) {
        this.host = host;
        this.placementId = placementId;
        this.progressDialog = progressDialog;
        this.rewardedAd = rewardedAd;
    }

    @Override
    public void C() {
        AppState.onRewardVideoDone(host, placementId);
        Log.d("reward_video_ad", "close");
    }

    @Override
    public void D() {
        Log.d("reward_video_ad", "open");
    }

    @Override
    public void G() {
        // The ad is shown before the loading dialog is dismissed.
        rewardedAd.show();
        progressDialog.dismiss();
        Log.d("reward_video_ad", "load");
    }

    @Override
    public void a(com.google.android.gms.ads.g.b_2 rewardItem) {
        Log.d("reward_video_ad", "reward");
    }

    @Override
    public void c(int errorCode) {
        // Load failure takes the same completion path as close, so the caller always moves on.
        AppState.onRewardVideoDone(host, placementId);
        progressDialog.dismiss();
        Log.d("reward_video_ad", "Failed");
    }

    @Override
    public void e() {
        Log.d("reward_video_ad", "start");
    }

    @Override
    public void onRewardedVideoCompleted() {
        Log.d("reward_video_ad", "completed");
    }

    @Override
    public void z() {
        Log.d("reward_video_ad", "AdLeftApplication");
    }
}
