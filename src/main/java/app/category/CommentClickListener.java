/*
 * Opens a comment dialog for a signed-in user, and sends anyone else to the login screen. Playback
 * is paused and released before either path. The dialog's submit icon gets a CommentSubmitListener
 * holding this listener, the text field and the dialog, so submission reaches the fragment through
 * detailHolder.
 */
package app.category;

import android.app.Dialog;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;

import com.solnedor.videos.Activity.Login;
import com.solnedor.videos.Util.AppState;

import doPost.go.R;

class CommentClickListener implements View.OnClickListener {
    final DetailHolder detailHolder;

    CommentClickListener(DetailHolder detailHolder) {
        this.detailHolder = detailHolder;
    }

    @Override
    public void onClick(View view) {
        // Both branches leave the screen or cover it, so the player is stopped before the branch
        // is chosen.
        detailHolder.fragment.pausePlayer();
        detailHolder.fragment.releasePlayer();
        // Signed-in state comes from shared preferences and counts as false when the key has never
        // been written.
        if (detailHolder.fragment.appState.preferences.getBoolean(detailHolder.fragment.appState.prefLoggedIn, false)) {
            final Dialog dialog = new Dialog(detailHolder.fragment.getActivity());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialogbox_comment);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Asks for the soft keyboard to stay shown so the user can type right away.
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            Window window = dialog.getWindow();
            WindowManager.LayoutParams wlp = window.getAttributes();
            // Anchors the dialog to the bottom edge, and the next line clears the dim flag so the
            // content behind it is not darkened.
            wlp.gravity = Gravity.BOTTOM;
            wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            window.setAttributes(wlp);
            ImageView submitView = dialog.findViewById(R.id.imageView_dialogBox_comment);
            EditText input = dialog.findViewById(R.id.editText_dialogbox_comment);
            // The dialog is shown only after the listener is attached, so the first tap is already
            // handled.
            submitView.setOnClickListener(new CommentSubmitListener(this,input,dialog));
            dialog.show();
        } else {
            // The static returnAfterLogin flag is set before Login is started.
            AppState.returnAfterLogin = true;
            detailHolder.fragment.startActivity(new Intent(detailHolder.fragment.getActivity(), Login.class));
        }
    }
}
