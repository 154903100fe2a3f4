/*
 * Dialog button handler for AppState; onClick takes no action of its own for any button.
 */
package com.solnedor.videos.Util;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
    final AppState host;

    DismissDialogListener(AppState host) {
        this.host = host;
    }

    public void onClick(DialogInterface dialog, int which) {
    }
}
