/*
 * Click handler that closes booksList's web dialog; when no dialog has been created yet, the click
 * does nothing.
 */
package com.solnedor.videos.Activity;

import android.view.View;

class DismissDialogListener implements View.OnClickListener {
    final booksList list;

    DismissDialogListener(booksList activity){
        this.list = activity;
    }

    @Override
    public void onClick(View v) {
        if (this.list.webDialog != null) {
            this.list.webDialog.dismiss();
        }
    }
}
