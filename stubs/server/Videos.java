// Part of the stand-in server (see StandInServer): the video and image list endpoints.
package server;

import org.json.JSONException;

import java.util.Map;

class Videos {

    /** The reply to a list endpoint, or null where the endpoint is not one of them. */
    static String answer(StandInServer server, String endpoint, Map<String, String> params) throws JSONException {
        return null;
    }
}
