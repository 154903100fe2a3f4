/*
 * Keeps one shared dialog reference and cancels it only while it is showing, swallowing any
 * exception the cancel throws.
 */
package com.solnedor.videos.Activity;

import android.app.Dialog;

public class DialogHelper {

    public static Dialog dialog = null;

    public static void dismiss() {
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.cancel();
            }
        } catch (Exception ignored) {
        }
    }

}
