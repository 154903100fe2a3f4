package app.model;

import java.io.Serializable;

/**
 * A user of a follow list (followers or following): id, name and picture ("" for none).
 */
public class UserItem implements Serializable {
    /**
     * Fixed at construction; the class stays Serializable because every field is a String.
     */
    private final String userId;
    private final String userName;
    private final String userImage;

    public UserItem(String userId, String userName, String userImage) {
        this.userId = userId;
        this.userName = userName;
        this.userImage = userImage;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserImage() {
        return userImage;
    }
}
