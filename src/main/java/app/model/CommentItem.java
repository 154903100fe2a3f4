package app.model;

import java.io.Serializable;

/**
 * A comment on a video: who wrote it (their name and picture, "" for none), its text and its date.
 */
public class CommentItem implements Serializable {
    /**
     * Serializable because AllComment reads a list of these back from an intent extra with
     * getSerializableExtra.
     */
    private final String userName;
    private final String userImage;
    private final String comment;
    private final String date;

    /** The writer's id and the video's id come first; the rows show neither. */
    public CommentItem(String userId, String userName, String userImage, String videoId, String comment, String date) {
        // userId and videoId are dropped here; the four kept values are stored and returned as
        // given, null included.
        this.userName = userName;
        this.userImage = userImage;
        this.comment = comment;
        this.date = date;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserImage() {
        return userImage;
    }

    public String getComment() {
        return comment;
    }

    public String getDate() {
        return date;
    }
}
