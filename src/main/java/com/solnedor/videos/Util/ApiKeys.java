package com.solnedor.videos.Util;

import com.solnedor.videos.Activity.AppConfig;

import app.common.core.model.CurrentVideo;

/**
 * Names shared with the app's server.
 */
public class ApiKeys {

    /** The top-level array of every JSON reply of the account endpoints. */
    public static String arrayName = "result";

    /** The app's details (about, privacy policy), loaded when the main screen opens. */
    public static CurrentVideo currentVideo;
    /** Where the server keeps the pictures that the app's details name. */
    public static String imageBaseUrl = AppConfig.basePath + "/files/";
}
