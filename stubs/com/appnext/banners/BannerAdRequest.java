// Stand-in for Appnext's BannerAdRequest (not served): its settings go nowhere, since no ad server is asked.
package com.appnext.banners;

public class BannerAdRequest {
    public BannerAdRequest setCategories(String categories) {
        return this;
    }

    public BannerAdRequest setPostback(String postback) {
        return this;
    }

    public BannerAdRequest setCreativeType(String creativeType) {
        return this;
    }

    public BannerAdRequest setAutoPlay(boolean autoPlay) {
        return this;
    }

    public BannerAdRequest setMute(boolean mute) {
        return this;
    }

    public BannerAdRequest setVideoLength(String videoLength) {
        return this;
    }
}
