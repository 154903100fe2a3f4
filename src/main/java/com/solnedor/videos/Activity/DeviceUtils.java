package com.solnedor.videos.Activity;

import android.os.Build;

/**
 * The phone's maker and model, which the share texts and the ad reports carry.
 */
public class DeviceUtils {

    public String getDeviceModelName() {
        // For example, maker "Acme" and model "X1" give "Acme X1".
        return Build.MANUFACTURER + " " + Build.MODEL;
    }
}
