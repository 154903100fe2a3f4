package com.solnedor.videos.Util;

/**
 * Posted when a video's favourite changes (or, with empty fields, when the favourites list changed).
 */
public class FavoriteEvent {
    private final String id;
    private final String orientation;

    /**
     * An empty id and orientation mean the whole favourites list changed.
     */
    public FavoriteEvent(String id, String orientation) {
        this.id = id;
        this.orientation = orientation;
    }
}
