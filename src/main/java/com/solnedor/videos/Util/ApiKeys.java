package com.solnedor.videos.Util;

/**
 * Names shared with the app's server.
 */
public class ApiKeys {

    /** The top-level array of every JSON reply of the account endpoints. */
    public static String arrayName = "result";
}
