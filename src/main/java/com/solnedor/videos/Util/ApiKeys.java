package com.solnedor.videos.Util;

import com.solnedor.videos.Activity.AppConfig;

import app.common.core.model.CurrentVideo;

/**
 * Names shared with the app's server.
 */
public class ApiKeys {

    /** The top-level array of every JSON reply: the account endpoints' and the JSON API's. */
    public static String arrayName = "result";

    /** The app's details and settings (about, privacy policy, ad gates), loaded when the main screen opens. */
    public static CurrentVideo currentVideo;
    /** Where the server keeps the pictures that the app's details name. */
    public static String imageBaseUrl = AppConfig.basePath + "/files/";

    /** The JSON API: one form field "data", the base64 of a JSON object whose method_name names the call. */
    public static String apiUrl = AppConfig.basePath + "/api.php";

    /** The gated actions since the last interstitial, and every how many actions one shows. */
    public static int currentLikes;
    public static int likeLimit;
}
