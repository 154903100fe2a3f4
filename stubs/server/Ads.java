// Part of the stand-in server (see StandInServer): the ad configuration, the ad-event and install reports
// and the statistics page of the ad console.
package server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;
import java.util.TreeMap;

class Ads {

    /** The reply to an ad endpoint, or null where the endpoint is not one of them. */
    static String answer(StandInServer server, String endpoint, Map<String, String> params) throws JSONException {
        switch (endpoint) {
            case "manyads.php":
                JSONObject config = server.find("adconfigs", "app", params.get("v1"));
                return config == null ? "" : config.getString("config");
            case "manyadsupdate.php":
                String table = "ADS".equals(params.get("task1")) ? "adreports"
                        : "INSTALLATION".equals(params.get("task1")) ? "installations" : null;
                if (table == null) {
                    return null;
                }
                server.table(table).put(new JSONObject(params));
                return "Record added";
            case "statstics.php":
                return statistics(server, params.get("id"));
            default:
                return null;
        }
    }

    /** The profile a report was sent for: one sent with none ("null") belongs to the app's fallback profile "0". */
    private static String profile(JSONObject report) {
        return "null".equals(report.optString("user1")) ? "0" : report.optString("user1");
    }

    /** The user's ad events counted by ad and action, and the user's install reports. */
    private static String statistics(StandInServer server, String user) throws JSONException {
        Map<String, Integer> counts = new TreeMap<>();
        JSONArray reports = server.table("adreports");
        for (int i = 0; i < reports.length(); i++) {
            JSONObject report = reports.getJSONObject(i);
            if (profile(report).equals(user)) {
                counts.merge(report.optString("adname1") + " " + report.optString("action1"), 1, Integer::sum);
            }
        }
        StringBuilder page = new StringBuilder("<html><body><h1>Statistics of " + user + "</h1><table>");
        for (Map.Entry<String, Integer> count : counts.entrySet()) {
            page.append("<tr><td>").append(count.getKey()).append("</td><td>").append(count.getValue()).append("</td></tr>");
        }
        page.append("</table><h2>Installations</h2><ul>");
        JSONArray installations = server.table("installations");
        for (int i = 0; i < installations.length(); i++) {
            JSONObject installation = installations.getJSONObject(i);
            if (profile(installation).equals(user)) {
                page.append("<li>").append(installation.optString("appname1")).append("</li>");
            }
        }
        return page.append("</ul></body></html>").toString();
    }
}
