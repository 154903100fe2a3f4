package app.model;

/**
 * A category of the server's list: its id, name, picture and the kind of items it holds ("image" or
 * "video").
 */
public class CategoryItem {
    private final String id;
    private final String name;
    private final String image;
    private final String type;

    /**
     * The values are kept as given. type is not checked against "image" or "video".
     */
    public CategoryItem(String id, String name, String image, String type, String extra) {
        this.id = id;
        this.name = name;
        this.image = image;
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getType() {
        return type;
    }
}
