package com.solnedor.videos.Util;

import android.os.Environment;

import com.solnedor.videos.Activity.AppConfig;

import java.io.File;
import java.util.List;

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
    public static int actionCount;
    /**
     * Compared for equality after each increment, counting up from 0. With 3, the 3rd, 6th and 9th
     * actions show an ad. A value below 1 is never reached.
     */
    public static int actionsPerAd;
    /** WhatsApp's status folder, under external storage. */
    public static String statusFolder = "WhatsApp/Media/.Statuses";
    /** Where saved statuses and downloaded videos are kept (an absolute path). */
    public static String downloadFolder = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Video_Status/";
    /** The status saver's files: images of the status and download folders, then their videos. */
    public static List<File> statusFiles, downloadFiles, videoPaths, videoFiles;
}
