// Part of the stand-in server (see StandInServer): the profiles, follow lists, channel links, the profile
// form and the reward points of the JSON API (api.php), and profile.php, the form's plain-text list of
// categories. A user's current points are their rows of "points" not yet claimed; a claim turns them into
// a redeem request, priced at the app's rate (redeem_points points = redeem_money).
package server;

import com.solnedor.videos.Util.ApiKeys;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.time.LocalDate;
import java.util.Map;

class Profiles {

    /** profile.php: the category names, separated by "=". */
    static String answer(StandInServer server, String endpoint, Map<String, String> params) throws JSONException {
        if (!endpoint.equals("profile.php")) {
            return null;
        }
        StringBuilder names = new StringBuilder();
        JSONArray categories = server.table("categories");
        for (int i = 0; i < categories.length(); i++) {
            names.append(i > 0 ? "=" : "").append(categories.getJSONObject(i).getString("name"));
        }
        return names.toString();
    }

    /** The reply to one JSON API call, or null where the method is not one of these. */
    static String call(StandInServer server, JSONObject call) throws JSONException {
        String user = call.optString("user_id");
        switch (call.getString("method_name")) {
            case "user_profile":
                JSONObject profile = profile(server, user);
                return Api.reply(profile == null ? new JSONArray() : new JSONArray().put(profile));
            case "user_profile_update":
                return update(server, server.find("users", "id", user), call);
            case "user_points":
                return Api.reply(points(server, user, null));
            case "user_redeem_history":
                return Api.reply(history(server, user));
            case "user_redeem_detail":
                JSONObject redeem = server.find("redeem_requests", "id", call.getString("redeem_id"));
                return Api.reply(redeem == null ? new JSONArray() : new JSONArray().put(redeem(redeem)
                        .put("payment_detail", redeem.getString("detail")).put("history", points(server, redeem.getString("user_id"), redeem.getString("id")))));
            case "user_redeem_request":
                return claim(server, user, call.getString("payment_detail"));
            default:
                return null;
        }
    }

    /** The user, their points, channel links, followers, following and videos. */
    static JSONObject profile(StandInServer server, String id) throws JSONException {
        JSONObject user = server.find("users", "id", id);
        if (user == null) {
            return null;
        }
        JSONObject channel = server.find("channels", "user_id", id);
        JSONArray videos = new JSONArray();
        JSONArray rows = server.table("videos");
        for (int i = 0; i < rows.length(); i++) {
            if (rows.getJSONObject(i).getString("user_id").equals(id)) {
                videos.put(Api.row(server, rows.getJSONObject(i), id));
            }
        }
        return new JSONObject().put("user_id", id).put("user_name", user.getString("name")).put("user_email", user.getString("email"))
                .put("user_phone", user.getString("phone")).put("user_image", image(user))
                .put("total_point", String.valueOf(total(server, id)))
                .put("user_instagram", channel == null ? "" : channel.getString("instagram"))
                .put("user_youtube", channel == null ? "" : channel.getString("youtube"))
                .put("followers", users(server, "user", id, "follower")).put("following", users(server, "follower", id, "user"))
                .put("videos", videos);
    }

    private static String image(JSONObject user) throws JSONException {
        return user.getString("pic").equals("null") ? "" : user.getString("pic");
    }

    /** The users on the other side of the follows whose field has the id. */
    static JSONArray users(StandInServer server, String field, String id, String other) throws JSONException {
        JSONArray list = new JSONArray();
        JSONArray follows = server.table("follows");
        for (int i = 0; i < follows.length(); i++) {
            if (follows.getJSONObject(i).getString(field).equals(id)) {
                JSONObject user = server.find("users", "id", follows.getJSONObject(i).getString(other));
                list.put(new JSONObject().put("user_id", user.getString("id")).put("user_name", user.getString("name"))
                        .put("user_image", image(user)));
            }
        }
        return list;
    }

    /** Keeps the form's fields; a picture, when one is sent, is kept as the base64 that came. */
    static String update(StandInServer server, JSONObject user, JSONObject call) throws JSONException {
        if (user == null || call.getString("user_name").trim().isEmpty() || !call.getString("user_email").contains("@")) {
            return Api.message("0", "Enter your name and a valid email");
        }
        user.put("name", call.getString("user_name")).put("email", call.getString("user_email"))
                .put("phone", call.getString("user_phone")).put("category", call.getString("user_category"));
        if (!call.getString("user_image").isEmpty()) {
            user.put("picture_data", call.getString("user_image"));
        }
        return Api.message("1", "Profile updated");
    }

    /**
     * The user's rows of points that the redeem request holds, or that no request holds yet (redeem null);
     * what earned a row is its video, or the app (its logo) with "Title - Type" in the type.
     */
    static JSONArray points(StandInServer server, String user, String redeem) throws JSONException {
        JSONArray list = new JSONArray();
        JSONArray rows = server.table("points");
        for (int i = 0; i < rows.length(); i++) {
            JSONObject row = rows.getJSONObject(i);
            if (row.getString("user_id").equals(user) && String.valueOf(redeem).equals(row.optString("redeem_id", "null"))) {
                JSONObject video = server.find("videos", "id", row.optString("video_id"));
                String image = video == null ? ApiKeys.imageBaseUrl + server.table("app").getJSONObject(0).getString("app_logo") : Api.FILES + video.getString("thumbnail");
                list.put(new JSONObject().put("name", video == null ? "" : video.getString("title"))
                        .put("image", image).put("type", row.getString("type"))
                        .put("date", row.getString("date")).put("time", row.optString("time")).put("point", row.getString("point")));
            }
        }
        return list;
    }

    static int total(StandInServer server, String user) throws JSONException {
        int total = 0;
        JSONArray rows = points(server, user, null);
        for (int i = 0; i < rows.length(); i++) {
            total += rows.getJSONObject(i).getInt("point");
        }
        return total;
    }

    static JSONObject redeem(JSONObject request) throws JSONException {
        return new JSONObject().put("redeem_id", request.getString("id")).put("user_points", request.getString("points"))
                .put("request_date", request.getString("date")).put("redeem_price", request.getString("price"))
                .put("status", request.getString("status"));
    }

    /** The user's redeem requests, newest first. */
    static JSONArray history(StandInServer server, String user) throws JSONException {
        JSONArray list = new JSONArray();
        JSONArray requests = server.table("redeem_requests");
        for (int i = requests.length() - 1; i >= 0; i--) {
            if (requests.getJSONObject(i).getString("user_id").equals(user)) {
                list.put(redeem(requests.getJSONObject(i)));
            }
        }
        return list;
    }

    /** Claims all the user's current points as a pending redeem request paid to the detail given. */
    static String claim(StandInServer server, String user, String detail) throws JSONException {
        int points = total(server, user);
        if (points == 0 || detail.trim().isEmpty()) {
            return Api.message("0", points == 0 ? "You have no points to claim" : "Enter where to pay you");
        }
        JSONObject app = server.table("app").getJSONObject(0);
        String id = String.valueOf(server.table("redeem_requests").length() + 1);
        server.table("redeem_requests").put(new JSONObject().put("id", id).put("user_id", user).put("points", String.valueOf(points))
                .put("price", String.valueOf(points * app.getInt("redeem_money") / app.getInt("redeem_points")))
                .put("date", LocalDate.now().toString()).put("status", "0").put("detail", detail));
        JSONArray rows = server.table("points");
        for (int i = 0; i < rows.length(); i++) {
            if (rows.getJSONObject(i).getString("user_id").equals(user) && !rows.getJSONObject(i).has("redeem_id")) {
                rows.getJSONObject(i).put("redeem_id", id);
            }
        }
        return Api.message("1", "Your claim of " + points + " points is sent");
    }
}
