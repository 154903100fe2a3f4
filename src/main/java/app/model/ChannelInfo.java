package app.model;

/**
 * A user's channel links, each "" where the user has none.
 */
public class ChannelInfo {
    private final String instagramLink;
    private final String youtubeLink;

    /**
     * Links are stored as given. ProfileFragment passes the reply's strings without checking them.
     */
    public ChannelInfo(String instagramLink, String youtubeLink) {
        this.instagramLink = instagramLink;
        this.youtubeLink = youtubeLink;
    }

    public String getInstagramLink() {
        return instagramLink;
    }

    public String getYoutubeLink() {
        return youtubeLink;
    }
}
