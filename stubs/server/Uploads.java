// Part of the stand-in server (see StandInServer): what the app's uploads send. uploadvideo.php keeps
// a multipart video upload with its details in the uploads table; addphoto.php keeps a post of the post
// form (it has a type1) in the posts table, which get.php lists, or else a profile picture in the
// pictures table; weblist.php is the page of a user's posts.
package server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

class Uploads {

    /** The reply to an upload endpoint, or null where the endpoint is not one of them. */
    static String answer(StandInServer server, String endpoint, Map<String, String> params) throws JSONException {
        switch (endpoint) {
            case "uploadvideo.php":
                if (params.get("video_local") == null || server.find("users", "id", params.get("user_id")) == null) {
                    return Api.message("0", "Please log in and pick a video");
                }
                server.table("uploads").put(new JSONObject(params));
                return Api.message("1", "Video uploaded");
            case "addphoto.php":
                if (params.get("pic1") == null || server.find("users", "id", params.get("username1")) == null) {
                    return "0";
                }
                if (params.containsKey("type1")) {
                    JSONArray posts = server.table("posts");
                    posts.put(new JSONObject().put("id", String.valueOf(posts.length() + 1)).put("type", params.get("type1"))
                            .put("text", params.get("text2")).put("views", "0").put("category", params.get("text1"))
                            .put("remark", params.get("remarks1")).put("user", params.get("username1")).put("country", params.get("country")).put("pic", params.get("pic1")));
                } else {
                    server.table("pictures").put(new JSONObject().put("user", params.get("username1"))
                            .put("pic", params.get("pic1")).put("loc", params.get("loc1")));
                }
                return "1";
            case "weblist.php":
                StringBuilder page = new StringBuilder("<html><body><ul>");
                JSONArray posts = server.table("posts");
                for (int i = posts.length() - 1; i >= 0; i--) {
                    if (posts.getJSONObject(i).optString("user").equals(params.get("username1"))) {
                        page.append("<li>").append(posts.getJSONObject(i).getString("text")).append("</li>");
                    }
                }
                return page.append("</ul></body></html>").toString();
            default:
                return null;
        }
    }

    /** The fields of a multipart form: a text part as its text, a file part as the base64 of its bytes. */
    static Map<String, String> parts(byte[] body, String contentType) {
        Map<String, String> fields = new HashMap<>();
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9);
        String[] parts = new String(body, StandardCharsets.ISO_8859_1).split(boundary);
        for (String part : parts) {
            int blank = part.indexOf("\r\n\r\n");
            int name = part.indexOf("name=\"");
            if (blank < 0 || name < 0 || !part.endsWith("\r\n")) {
                continue;
            }
            byte[] value = part.substring(blank + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            String headers = part.substring(0, blank);
            fields.put(headers.substring(name + 6, headers.indexOf('"', name + 6)),
                    headers.contains("filename=") ? Base64.getEncoder().encodeToString(value) : new String(value, StandardCharsets.UTF_8));
        }
        return fields;
    }
}
