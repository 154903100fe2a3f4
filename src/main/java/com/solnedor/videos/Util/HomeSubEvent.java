package com.solnedor.videos.Util;

/** A count update for the home screen's sub-category list. */
public class HomeSubEvent extends ListUpdateEvent {
    /**
     * Adds nothing. The type alone routes the update to the home list.
     */
    public HomeSubEvent(String views, String likes, String liked, String kind, int position) {
        super(views, likes, liked, kind, position);
    }
}
