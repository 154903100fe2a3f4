// Part of the stand-in server (see StandInServer): the account endpoints.
package server;

import org.json.JSONException;

import java.util.Map;

class Accounts {

    /** The reply to an account endpoint, or null where the endpoint is not one of them. */
    static String answer(StandInServer server, String endpoint, Map<String, String> params) throws JSONException {
        return null;
    }
}
