// Part of the stand-in server (see StandInServer): the account endpoints.
package server;

import com.solnedor.videos.Util.ApiKeys;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

class Accounts {

    /** The reply to an account endpoint, or null where the endpoint is not one of them. */
    static String answer(StandInServer server, String endpoint, Map<String, String> params) throws JSONException {
        String email = params.get("email");
        JSONObject user = server.find("users", "email", email);
        switch (endpoint) {
            case "register.php":
                if (user != null) {
                    return reply("0", email + " is already registered");
                }
                server.table("users").put(new JSONObject().put("id", String.valueOf(server.table("users").length() + 1))
                        .put("email", email).put("name", params.get("name")).put("pic", "null").put("password", params.get("password"))
                        .put("phone", params.get("phone")).put("reference", params.get("reference")).put("verified", "0"));
                recordCode(server, params.get("phone"), params.get("otp"));
                return reply("1", "Registered; a code was sent to " + params.get("phone"));
            case "applogin.php":
                // A Google user (adduser.php) has no password, so only Google sign-in lets them in.
                if (user == null || !user.has("password") || !user.getString("password").equals(params.get("password"))) {
                    return reply("0", "Wrong email or password");
                }
                return reply(element("1", "Welcome " + user.optString("name")).put("user_id", user.getString("id"))
                        .put("name", user.getString("name")));
            case "resetpassword.php":
                if (user == null) {
                    return reply("0", "No account with " + email);
                }
                return reply("1", "A reset link was sent to " + email);
            case "sendcode.php":
                recordCode(server, params.get("phone"), params.get("code"));
                return reply("1", "A code was sent to " + params.get("phone"));
            default:
                return null;
        }
    }

    /** Keeps the newest code sent to the phone, where a test reads it as the text message. */
    private static void recordCode(StandInServer server, String phone, String code) throws JSONException {
        JSONObject row = server.find("codes", "phone", phone);
        if (row == null) {
            row = new JSONObject().put("phone", phone);
            server.table("codes").put(row);
        }
        row.put("code", code);
    }

    private static JSONObject element(String success, String msg) throws JSONException {
        return new JSONObject().put("msg", msg).put("success", success);
    }

    static String reply(String success, String msg) throws JSONException {
        return reply(element(success, msg));
    }

    /** The shape the app's handlers read: {"<ApiKeys.arrayName>": [element]}. */
    private static String reply(JSONObject element) throws JSONException {
        return new JSONObject().put(ApiKeys.arrayName, new JSONArray().put(element)).toString();
    }
}
