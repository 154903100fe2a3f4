// Stand-in for Facebook Audience Network's AdSize (not served): the two banner sizes the app asks for.
package com.facebook.ads;

public class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize(50);
    public static final AdSize RECTANGLE_HEIGHT_250 = new AdSize(250);

    private final int height;

    private AdSize(int height) {
        this.height = height;
    }

    /** The banner's height in dp. */
    public int getHeight() {
        return height;
    }
}
