package com.solnedor.videos.Util;

/** A count update for the related videos list. */
public class RelatedEvent extends ListUpdateEvent {
    /**
     * Adds nothing. The type alone routes the update to this list.
     */
    public RelatedEvent(String views, String likes, String liked, String kind, int position) {
        super(views, likes, liked, kind, position);
    }
}
