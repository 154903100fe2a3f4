/*
 * Handles taps on the comment dialog's submit button. Non-empty text is posted through the owning
 * AllComment activity when a network is available; otherwise an offline toast is shown. Empty text
 * keeps the dialog open and marks the field with an error.
 */
package com.solnedor.videos.Activity;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.solnedor.videos.Util.AppState;

import doPost.go.R;

class CommentSubmitListener implements View.OnClickListener {
    final EditText input;

    final Dialog dialog;
    final AllCommentClickListener listener;

    CommentSubmitListener(AllCommentClickListener listener, EditText input, Dialog dialog) {
        this.listener = listener;
        this.input = input;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Clears any earlier error, so a message from a previous empty attempt does not stay on a
        // valid resubmission.
        this.input.setError(null);
        String comment = this.input.getText().toString();
        // Only truly empty text fails this check, so text made only of spaces counts as a comment.
        if (!comment.equals("") && !comment.isEmpty()) {
            if (AppState.isNetworkAvailable(this.listener.activity)) {
                this.input.clearFocus();
                // Hides the soft keyboard before posting so it does not stay over the screen once
                // the dialog closes.
                this.listener.activity.inputMethodManager.hideSoftInputFromWindow(this.input.getWindowToken(), 0);
                AllComment activity = this.listener.activity;
                // The user id comes from the stored preferences and is null when nothing is stored.
                activity.postComment(activity.appState.preferences.getString(this.listener.activity.appState.prefUserId, null), comment);
            } else {
                AppCompatActivity activity = this.listener.activity;
                Toast.makeText(activity, activity.getResources().getString(R.string.internet_connection), Toast.LENGTH_SHORT).show();
            }

            // The dialog closes both after posting and when offline; only empty input keeps it
            // open.
            this.dialog.dismiss();
        } else {
            this.input.requestFocus();
            this.input.setError(this.listener.activity.getResources().getString(R.string.please_enter_comment));
        }
    }
}
