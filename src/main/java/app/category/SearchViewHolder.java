package app.category;

/**
 * What the profile's channel-link buttons share: the profile screen they open the links of.
 */
class SearchViewHolder {
    final ProfileFragment fragment;

    SearchViewHolder(ProfileFragment fragment) {
        this.fragment = fragment;
    }
}
