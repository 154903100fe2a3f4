/*
 * Builds a fresh title-less dialog with the comment layout on each tap, pins it to the bottom of
 * the window and wires its send icon to CommentSubmitListener, which receives this listener (and
 * through it the activity), the text field and the dialog itself.
 */
package com.solnedor.videos.Activity;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import doPost.go.R;

/**
 * Opens the comment box at the bottom of the all-comments screen; CommentSubmitListener sends it.
 */
class AllCommentClickListener implements View.OnClickListener {
    final AllComment activity;

    AllCommentClickListener(AllComment activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialogbox_comment);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        EditText input = dialog.findViewById(R.id.editText_dialogbox_comment);
        dialog.findViewById(R.id.imageView_dialogBox_comment).setOnClickListener(new CommentSubmitListener(this, input, dialog));
        dialog.show();
    }
}
