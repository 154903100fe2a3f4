package com.solnedor.videos.Activity;

/**
 * One row of a video or image list, built from an entry of the server's list: its id, picture
 * ("image1"), view count, subtitle and row kind ("1" marks the row that carries the ad container).
 */
public class VideoItem {
    private final String id;
    private final String url;
    private final String viewCount;
    private final String subtitle;
    private final String rowType;

    /**
     * Only five of the fourteen arguments are kept. Name, date, itemId and the six extras are
     * accepted and dropped.
     */
    public VideoItem(String id, String name, String url, String viewCount, String date, String subtitle, String rowType,
                     String itemId, String extra1, String extra2, String extra3, String extra4, String extra5, String extra6) {
        this.id = id;
        this.url = url;
        this.viewCount = viewCount;
        this.subtitle = subtitle;
        this.rowType = rowType;
    }

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getViewCount() {
        return viewCount;
    }

    public String getSubtitle() {
        return subtitle;
    }

    /**
     * Compared as text, so "1" and "0" are strings, not numbers.
     */
    public String getRowType() {
        return rowType;
    }
}
