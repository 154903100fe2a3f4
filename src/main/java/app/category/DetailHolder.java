package app.category;

/**
 * What the detail screen's buttons share: the screen, whose videoList holds the shown video at index
 * 0, and the signed-in user's id.
 */
class DetailHolder {
    /**
     * Held by reference, so a holder also sees a video added to videoList after the holder was
     * made.
     */
    final CategoryDetailFragment fragment;
    /**
     * Fixed when the holder is made. A later change of the signed-in user is not seen.
     */
    final String userId;

    DetailHolder(CategoryDetailFragment fragment, String userId) {
        this.fragment = fragment;
        this.userId = userId;
    }
}
