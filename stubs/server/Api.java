// Part of the stand-in server (see StandInServer): the JSON API at ApiKeys.apiUrl (api.php). The app posts
// one form field "data", the base64 of a JSON object whose method_name names the call; each answer is
// computed from the store, as {"<ApiKeys.arrayName>": [...]} in the shape the app's handler reads.
package server;

import com.solnedor.videos.Util.ApiKeys;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.Base64;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

class Api {

    static final int PAGE_SIZE = 5;
    static final int WATCH_POINTS = 10;
    static final String FILES = "http://videos.example/";

    /** The reply to one call, or null where the method is not known. */
    static String answer(StandInServer server, Map<String, String> params) throws JSONException {
        JSONObject call = new JSONObject(new String(Base64.getMimeDecoder().decode(params.get("data")), StandardCharsets.UTF_8));
        String user = call.optString("user_id");
        JSONObject video = server.find("videos", "id", call.optString("video_id"));
        switch (call.getString("method_name")) {
            case "search_video":
                String text = call.getString("search_text").toLowerCase(Locale.ROOT);
                return reply(page(server, item -> item.optString("title").toLowerCase(Locale.ROOT).contains(text), call, user));
            case "category_video":
                String category = call.getString("category_name");
                return reply(page(server, item -> category.isEmpty() || item.optString("category_name").equals(category), call, user));
            case "single_video":
                return reply(video == null ? new JSONArray() : new JSONArray().put(detail(server, video, user)));
            case "video_view":
                video.put("views", String.valueOf(video.getInt("views") + 1));
                return message("1", "View added");
            case "video_like":
                return like(server, video, user);
            case "user_follow":
                return follow(server, user, call.getString("other_user_id"));
            case "video_watched":
                return watched(server, video, user);
            default:
                String reply = Share.answer(server, call, video, user);
                return reply != null ? reply : Profiles.call(server, call);
        }
    }

    static String reply(JSONArray array) throws JSONException {
        return new JSONObject().put(ApiKeys.arrayName, array).toString();
    }

    static String message(String success, String msg) throws JSONException {
        return reply(new JSONArray().put(new JSONObject().put("msg", msg).put("success", success)));
    }

    /** The position of the row whose two fields have the two values, or -1. */
    static int indexOf(StandInServer server, String table, String field, String value, String field2, String value2) throws JSONException {
        JSONArray rows = server.table(table);
        for (int i = 0; i < rows.length(); i++) {
            if (rows.getJSONObject(i).getString(field).equals(value) && rows.getJSONObject(i).getString(field2).equals(value2)) {
                return i;
            }
        }
        return -1;
    }

    /** A video as the lists read it; already_like tells whether the user likes it. */
    static JSONObject row(StandInServer server, JSONObject video, String user) throws JSONException {
        return new JSONObject().put("id", video.getString("id")).put("cat_id", video.getString("cat_id"))
                .put("video_title", video.getString("title")).put("video_url", FILES + video.getString("file"))
                .put("video_layout", video.getString("layout")).put("video_thumbnail_b", FILES + video.getString("image"))
                .put("video_thumbnail_s", FILES + video.getString("thumbnail")).put("totel_viewer", video.getString("views"))
                .put("total_likes", video.getString("likes")).put("category_name", video.getString("category_name"))
                .put("already_like", String.valueOf(indexOf(server, "video_likes", "video", video.getString("id"), "user", user) >= 0));
    }

    /** The call's page (from 1) of the videos that the filter keeps, PAGE_SIZE a page. */
    static JSONArray page(StandInServer server, Predicate<JSONObject> filter, JSONObject call, String user) throws JSONException {
        int page = Integer.parseInt(call.getString("page"));
        JSONArray found = new JSONArray();
        JSONArray videos = server.table("videos");
        int match = 0;
        for (int i = 0; i < videos.length(); i++) {
            JSONObject video = videos.getJSONObject(i);
            if (filter.test(video) && match++ / PAGE_SIZE == page - 1) {
                found.put(row(server, video, user));
            }
        }
        return found;
    }

    /** The video with its description, owner, whether the user follows the owner, related videos (its category's others) and its comments, newest first. */
    static JSONObject detail(StandInServer server, JSONObject video, String user) throws JSONException {
        String owner = video.getString("user_id");
        JSONArray related = new JSONArray();
        JSONArray videos = server.table("videos");
        for (int i = 0; i < videos.length(); i++) {
            JSONObject other = videos.getJSONObject(i);
            if (other.getString("cat_id").equals(video.getString("cat_id")) && !other.getString("id").equals(video.getString("id"))) {
                related.put(row(server, other, user));
            }
        }
        JSONArray comments = new JSONArray();
        JSONArray rows = server.table("comments");
        for (int i = rows.length() - 1; i >= 0; i--) {
            if (rows.getJSONObject(i).getString("video_id").equals(video.getString("id"))) {
                comments.put(rows.getJSONObject(i));
            }
        }
        return row(server, video, user).put("video_description", video.getString("description")).put("user_id", owner)
                .put("user_name", server.find("users", "id", owner).getString("name"))
                .put("already_follow", String.valueOf(indexOf(server, "follows", "user", owner, "follower", user) >= 0))
                .put("related", related).put("comments", comments);
    }

    /** Likes the video for the user, or takes the like back: "Like!" with success 1, or "Unlike!" with 0. */
    static String like(StandInServer server, JSONObject video, String user) throws JSONException {
        int row = indexOf(server, "video_likes", "video", video.getString("id"), "user", user);
        int likes = video.getInt("likes");
        if (row < 0) {
            server.table("video_likes").put(new JSONObject().put("video", video.getString("id")).put("user", user));
            video.put("likes", String.valueOf(likes + 1));
            return message("1", "Like!");
        }
        server.table("video_likes").remove(row);
        video.put("likes", String.valueOf(likes - 1));
        return message("0", "Unlike!");
    }

    /** The user follows the other user, or stops following them. */
    static String follow(StandInServer server, String user, String other) throws JSONException {
        int row = indexOf(server, "follows", "user", other, "follower", user);
        if (row < 0) {
            server.table("follows").put(new JSONObject().put("user", other).put("follower", user));
            return message("1", "Following!");
        }
        server.table("follows").remove(row);
        return message("1", "Unfollowed!");
    }

    /** Rewards the user once for watching the video to its end. */
    static String watched(StandInServer server, JSONObject video, String user) throws JSONException {
        if (indexOf(server, "points", "user_id", user, "video_id", video.getString("id")) >= 0) {
            return message("0", "Already rewarded for this video");
        }
        server.table("points").put(new JSONObject().put("user_id", user).put("video_id", video.getString("id"))
                .put("type", "watch").put("point", String.valueOf(WATCH_POINTS)).put("date", LocalDate.now().toString()));
        return message("1", "You earned " + WATCH_POINTS + " points");
    }
}
