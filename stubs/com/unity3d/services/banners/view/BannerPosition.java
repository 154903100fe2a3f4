// Stand-in for Unity Ads 3.x's BannerPosition (not served).
package com.unity3d.services.banners.view;

public enum BannerPosition {
    BOTTOM_CENTER
}
