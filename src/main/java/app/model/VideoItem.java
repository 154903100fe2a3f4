package app.model;

import java.io.Serializable;
import java.util.List;

/**
 * A video of the JSON API: its id, category, title, file, layout ("Portrait" or "Landscape"),
 * pictures and counts; the detail screen adds its owner, related videos and comments.
 */
public class VideoItem implements Serializable {
    /**
     * Serializable, as are its comment and related-video lists, so a video can go in one extra;
     * any new field must be serializable too.
     */
    private final String id;
    private final String title;
    private final String url;
    private final String orientation;
    private final String image;
    private final String thumbnail;
    /**
     * Views, likes, liked and owner id can change after construction; the other fields are fixed.
     */
    private String totalViews;
    private String totalLikes;
    private final String categoryName;
    private String liked;
    private String userId;
    /**
     * Both lists stay null until set, and only the detail screen sets them, so list screens see
     * null.
     */
    private List<VideoItem> relatedVideos;
    private List<CommentItem> comments;

    /** The first argument is unused (every caller hands in ""), and so is the category id. */
    public VideoItem(String catName, String id, String categoryId, String title, String url, String orientation,
                     String image, String thumbnail, String totalViews, String totalLikes, String categoryName,
                     String liked) {
        // catName and categoryId are not kept; every argument is a String, so argument order is
        // not checked.
        this.id = id;
        this.title = title;
        this.url = url;
        this.orientation = orientation;
        this.image = image;
        this.thumbnail = thumbnail;
        this.totalViews = totalViews;
        this.totalLikes = totalLikes;
        this.categoryName = categoryName;
        this.liked = liked;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getOrientation() {
        return orientation;
    }

    /** The big picture (video_thumbnail_b). */
    public String getImage() {
        return image;
    }

    /** The small picture (video_thumbnail_s). */
    public String getThumbnail() {
        return thumbnail;
    }

    public String getTotalViews() {
        return totalViews;
    }

    public void setTotalViews(String totalViews) {
        this.totalViews = totalViews;
    }

    public String getTotalLikes() {
        return totalLikes;
    }

    public void setTotalLikes(String totalLikes) {
        this.totalLikes = totalLikes;
    }

    public String getCategoryName() {
        return categoryName;
    }

    /** "true" when the signed-in user likes the video. */
    public String getLiked() {
        // A string, not a boolean: any value other than "true" means not liked.
        return liked;
    }

    public void setLiked(String liked) {
        this.liked = liked;
    }

    /** The id of the user who uploaded the video. */
    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public List<VideoItem> getRelatedVideos() {
        return relatedVideos;
    }

    public void setRelatedVideos(List<VideoItem> relatedVideos) {
        // Keeps the given list itself, so later changes to it show through this getter.
        this.relatedVideos = relatedVideos;
    }

    /** The video's comments, newest first (the detail screen shows two). */
    public List<CommentItem> getComments() {
        return comments;
    }

    public void setComments(List<CommentItem> comments) {
        this.comments = comments;
    }
}
