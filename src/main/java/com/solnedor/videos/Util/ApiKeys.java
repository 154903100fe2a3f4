package com.solnedor.videos.Util;

import android.os.Environment;

import java.io.File;
import java.util.List;

/**
 * Names shared with the app's server.
 */
public class ApiKeys {

    /** The top-level array of every JSON reply of the account endpoints. */
    public static String arrayName = "result";

    /** WhatsApp's status folder, under external storage. */
    public static String statusFolder = "WhatsApp/Media/.Statuses";
    /** Where saved statuses and downloaded videos are kept (an absolute path). */
    public static String downloadFolder = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Video_Status/";
    /** The status saver's files: images of the status and download folders, then their videos. */
    public static List<File> statusFiles, downloadFiles, videoPaths, videoFiles;
}
