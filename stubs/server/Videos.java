// Part of the stand-in server (see StandInServer): the video and image list endpoints, the page of one
// item and the favourite request.
package server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

class Videos {

    /** The reply to a list endpoint, or null where the endpoint is not one of them. */
    static String answer(StandInServer server, String endpoint, Map<String, String> params) throws JSONException {
        switch (endpoint) {
            case "getimg.php":
                return list(server, "category", params.get("cat"), false);
            case "getimgdomaincat.php":
                return list(server, "category", params.get("cat"), true);
            case "getimgdomaintoday.php":
                return list(server, "date", latestDate(server), true);
            case "getimgup.php":
                return page(server.find("items", "id", params.get("id")));
            case "addfav.php":
                return addFavourite(server, params.get("id"), params.get("userid"));
            default:
                return null;
        }
    }

    /**
     * The items whose field has the value, in the shape the lists read: id, name1, image1, view1, date22,
     * sub1. A video list's image1 is "picture==youtubeId"; an image list's is the picture alone.
     */
    private static String list(StandInServer server, String field, String value, boolean video) throws JSONException {
        JSONArray list = new JSONArray();
        JSONArray items = server.table("items");
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.getJSONObject(i);
            if (item.getString(field).equals(value)) {
                String image = item.getString("picture") + (video ? "==" + item.getString("youtube") : "");
                list.put(new JSONObject().put("id", item.getString("id")).put("name1", item.getString("name"))
                        .put("image1", image).put("view1", item.getString("views")).put("date22", item.getString("date"))
                        .put("sub1", item.getString("sub")));
            }
        }
        return list.toString();
    }

    /** The most recent date among the items (dates are yyyy-MM-dd, so they sort as text). */
    private static String latestDate(StandInServer server) throws JSONException {
        String latest = "";
        JSONArray items = server.table("items");
        for (int i = 0; i < items.length(); i++) {
            String date = items.getJSONObject(i).getString("date");
            if (date.compareTo(latest) > 0) {
                latest = date;
            }
        }
        return latest;
    }

    /** The web page of one item: its name, picture, subtitle and views. */
    private static String page(JSONObject item) throws JSONException {
        if (item == null) {
            return "<html><body><p>No such item</p></body></html>";
        }
        return "<html><head><title>" + item.getString("name") + "</title></head><body><h1>" + item.getString("name")
                + "</h1><img src=\"http://portal.example/account/" + item.getString("picture") + "\"><p>" + item.getString("sub")
                + "</p><p>Views: " + item.getString("views") + "</p></body></html>";
    }

    /** Keeps the user's favourite item once. */
    private static String addFavourite(StandInServer server, String itemId, String user) throws JSONException {
        JSONArray favourites = server.table("favourites");
        for (int i = 0; i < favourites.length(); i++) {
            JSONObject row = favourites.getJSONObject(i);
            if (row.getString("item").equals(itemId) && row.getString("user").equals(user)) {
                return "already in favourites";
            }
        }
        favourites.put(new JSONObject().put("item", itemId).put("user", user));
        return "added to favourites";
    }
}
