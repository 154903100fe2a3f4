/*
 * Checks and sends the text typed into the comment dialog. Empty input keeps the dialog open and
 * puts an error on the field. With a network, the keyboard is hidden and fragment.postComment
 * receives the stored user id and the text. Without one, a toast is shown. The dialog is dismissed
 * in both of those cases.
 */
package app.category;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.solnedor.videos.Util.AppState;

import doPost.go.R;

class CommentSubmitListener implements View.OnClickListener {
    final CommentClickListener listener;

    final EditText input;

    final Dialog dialog;

    CommentSubmitListener(CommentClickListener listener, EditText input, Dialog dialog) {
        this.listener = listener;
        this.input = input;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Clears any earlier error first, so an old message does not stay after a valid entry.
        input.setError(null);
        String comment = input.getText().toString();
        // Only a zero-length string fails; text made only of spaces passes and is sent.
        if(comment.equals("")||comment.isEmpty()) {
            input.requestFocus();
            input.setError(listener.detailHolder.fragment.getResources().getString(R.string.please_enter_comment));
        } else {
            if (AppState.isNetworkAvailable(listener.detailHolder.fragment.getActivity())) {
                // The signed-in user's id; it is passed on unchanged.
                String userId = listener.detailHolder.fragment.appState.preferences.getString(listener.detailHolder.fragment.appState.prefUserId, null);
                input.clearFocus();
                listener.detailHolder.fragment.inputMethodManager.hideSoftInputFromWindow(input.getWindowToken(), 0);
                // userId is null when the preference has never been written, and it is passed on
                // as null.
                listener.detailHolder.fragment.postComment(userId, comment);

            } else {
                Toast.makeText(listener.detailHolder.fragment.getActivity(), listener.detailHolder.fragment.getResources().getString(R.string.internet_connection), Toast.LENGTH_SHORT).show();
            }

            // Runs for every non-empty entry, so text typed while offline is dropped along with
            // the dialog.
            dialog.dismiss();
        }
    }
}
