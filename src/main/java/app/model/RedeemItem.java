package app.model;

/**
 * A redeem request of the withdrawal history: its id, points, date, price and status ("0" pending,
 * "1" approved, anything else rejected).
 */
public class RedeemItem {
    private final String id;
    private final String points;
    private final String date;
    private final String price;
    /**
     * Kept as text: the pending and approved tests match "0" and "1" exactly, so any other value
     * counts as rejected.
     */
    private final String status;

    public RedeemItem(String id, String points, String date, String price, String status) {
        this.id = id;
        this.points = points;
        this.date = date;
        this.price = price;
        this.status = status;
    }

    public String getId() {
        return id;
    }

    public String getPoints() {
        return points;
    }

    public String getDate() {
        return date;
    }

    public String getPrice() {
        return price;
    }

    public String getStatus() {
        return status;
    }
}
