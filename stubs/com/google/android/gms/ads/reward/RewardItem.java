// Stand-in for AdMob's RewardItem (not served): the app reads nothing from it.
package com.google.android.gms.ads.reward;

public interface RewardItem {
}
