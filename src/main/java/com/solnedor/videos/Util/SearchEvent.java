package com.solnedor.videos.Util;

/** A count update for the search list. */
public class SearchEvent extends ListUpdateEvent {
    /**
     * Adds nothing. The type alone routes the update to this list.
     */
    public SearchEvent(String views, String likes, String liked, String kind, int position) {
        super(views, likes, liked, kind, position);
    }
}
