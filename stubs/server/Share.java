// Part of the stand-in server (see StandInServer): the JSON API's calls of the detail screen's comments
// and share sheet. video_comment keeps a signed-in user's comment in the comments table (the detail's
// single_video lists them); video_report keeps a signed-in user's report in the reports table.
package server;

import org.json.JSONException;
import org.json.JSONObject;

import java.time.LocalDate;

class Share {

    /** The reply to one call, or null where the method is not one of these. */
    static String answer(StandInServer server, JSONObject call, JSONObject video, String user) throws JSONException {
        JSONObject author = server.find("users", "id", user);
        switch (call.getString("method_name")) {
            case "video_comment":
                if (author == null || video == null) {
                    return Api.message("0", "Please log in to comment");
                }
                String picture = author.optString("pic");
                server.table("comments").put(new JSONObject().put("video_id", video.getString("id")).put("user_id", user)
                        .put("user_name", author.getString("name")).put("user_image", picture.equals("null") ? "" : picture)
                        .put("comment_text", call.getString("comment_text")).put("comment_date", LocalDate.now().toString()));
                return Api.message("1", "Comment added");
            case "video_report":
                if (author == null || video == null) {
                    return Api.message("0", "Please log in to report");
                }
                server.table("reports").put(new JSONObject().put("video_id", video.getString("id")).put("user_id", user)
                        .put("reason", call.optString("report_reason")).put("text", call.optString("report_text")));
                return Api.message("1", "Thank you, the video was reported");
            default:
                return null;
        }
    }
}
