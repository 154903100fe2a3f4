package app.category;

import android.content.DialogInterface;

/**
 * Handles the delete choice of the download dialog by removing any partial file and stopping the
 * task. The detail screen's foreground download is the share sheet's DownloadTask, whose dialog uses
 * DeleteCancelListener.
 */
class DeleteDialogClickListener implements DialogInterface.OnClickListener {
    private final ShareSheetFragment.DownloadTask task;

    DeleteDialogClickListener(ShareSheetFragment.DownloadTask task) {
        this.task = task;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The file may not exist yet if the download had not started writing.
        if (task.outputFile != null) {
            task.outputFile.delete();
        }
        dialog.dismiss();
        // Cancelling with true allows the running download thread to be interrupted.
        task.cancel(true);
    }
}
