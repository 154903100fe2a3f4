// Stand-in for Appnext's BannerSize (not served): the two sizes the app asks for.
package com.appnext.banners;

public enum BannerSize {
    BANNER, MEDIUM_RECTANGLE
}
