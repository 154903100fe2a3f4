package com.solnedor.videos.Util;

/**
 * A new view or like count of the video at a position of the list the detail screen was opened from;
 * each kind of list has its own subclass, so that only that list receives it.
 */
public class ListUpdateEvent {
    private final String views;
    private final String likes;
    private final String liked;
    private final String kind;
    private final int position;

    /**
     * Counts are kept as strings, as received. position must still point at the same video when
     * the event arrives.
     */
    public ListUpdateEvent(String views, String likes, String liked, String kind, int position) {
        this.views = views;
        this.likes = likes;
        this.liked = liked;
        this.kind = kind;
        this.position = position;
    }

    public String getViews() {
        return views;
    }

    public String getLikes() {
        return likes;
    }

    public String getLiked() {
        return liked;
    }

    /** "view" or "like". */
    public String getKind() {
        return kind;
    }

    public int getPosition() {
        return position;
    }
}
