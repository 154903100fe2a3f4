// Part of the stand-in server (see StandInServer): the app's details, the contact form, the posts list
// and the web pages that the info screens load.
package server;

import com.solnedor.videos.Util.ApiKeys;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

class Info {

    /** The reply to an info endpoint or page, or null where the endpoint is not one of them. */
    static String answer(StandInServer server, String endpoint, Map<String, String> params) throws JSONException {
        switch (endpoint) {
            case "about.php":
                return new JSONObject().put(ApiKeys.arrayName, server.table("app")).toString();
            case "contact.php":
                return contact(server, params);
            case "get.php":
                return posts(server);
            default:
                JSONObject page = server.find("pages", "name", endpoint);
                return page == null ? null : page.getString("html");
        }
    }

    /** Keeps the message when name, email and message are all given. */
    private static String contact(StandInServer server, Map<String, String> params) throws JSONException {
        JSONObject message = new JSONObject();
        for (String field : new String[]{"name", "email", "message"}) {
            String value = params.get(field);
            if (value == null || value.trim().isEmpty()) {
                return Accounts.reply("0", "Please fill in your name, email and message");
            }
            message.put(field, value);
        }
        server.table("messages").put(message);
        return Accounts.reply("1", "Thank you " + message.getString("name") + ", we got your message");
    }

    /** Every post, newest first, in the shape the books list reads: id, type1, text1, view1. */
    private static String posts(StandInServer server) throws JSONException {
        JSONArray list = new JSONArray();
        JSONArray posts = server.table("posts");
        for (int i = posts.length() - 1; i >= 0; i--) {
            JSONObject post = posts.getJSONObject(i);
            list.put(new JSONObject().put("id", post.getString("id")).put("type1", post.getString("type"))
                    .put("text1", post.getString("text")).put("view1", post.getString("views")));
        }
        return list.toString();
    }
}
