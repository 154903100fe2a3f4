package com.solnedor.videos.Util;

/** A count update for the category's sub-category list. */
public class SubCategoryEvent extends ListUpdateEvent {
    /**
     * Adds nothing. The type alone routes the update to this list.
     */
    public SubCategoryEvent(String views, String likes, String liked, String kind, int position) {
        super(views, likes, liked, kind, position);
    }
}
