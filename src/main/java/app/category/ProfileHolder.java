package app.category;

/**
 * What the profile's channel-link buttons share: the profile screen they open the links of.
 */
class ProfileHolder {
    final ProfileFragment fragment;

    /**
     * Holds the fragment itself, so a click reads its fields as they are at that moment.
     */
    ProfileHolder(ProfileFragment fragment) {
        this.fragment = fragment;
    }
}
