package app.model;

/**
 * An entry of the user's points: what earned it (name and picture, or "" with "Title - Type" in type),
 * its type, date, time and points.
 */
public class PointItem {
    private final String name;
    private final String image;
    private final String type;
    private final String date;
    private final String time;
    /**
     * Points are held as text; nothing here parses or checks them, so any string, empty or null,
     * passes through.
     */
    private final String point;

    /**
     * Stored in the order given; all six are Strings, so swapped arguments still compile.
     */
    public PointItem(String name, String image, String type, String date, String time, String point) {
        this.name = name;
        this.image = image;
        this.type = type;
        this.date = date;
        this.time = time;
        this.point = point;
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

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public String getPoint() {
        return point;
    }
}
