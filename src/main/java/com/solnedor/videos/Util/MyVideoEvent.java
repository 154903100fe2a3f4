package com.solnedor.videos.Util;

/** A count update for the user's own videos list. */
public class MyVideoEvent extends ListUpdateEvent {
    /**
     * Adds nothing. The type alone routes the update to this list.
     */
    public MyVideoEvent(String views, String likes, String liked, String kind, int position) {
        super(views, likes, liked, kind, position);
    }
}
