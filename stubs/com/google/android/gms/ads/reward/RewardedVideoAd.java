// Stand-in for AdMob's RewardedVideoAd, play-services-ads 18.x/19.x (not served); MobileAds hands out
// the local one.
package com.google.android.gms.ads.reward;

import com.google.android.gms.ads.AdRequest;

public interface RewardedVideoAd {
    void setRewardedVideoAdListener(RewardedVideoAdListener listener);

    void loadAd(String adUnitId, AdRequest request);

    void show();
}
