/*
 * Dialog button handler that stops a download. It deletes the task's output file if one was set,
 * dismisses the dialog, then cancels the task with true as its argument.
 */
package app.category;

import android.content.DialogInterface;

   class DeleteCancelListener implements DialogInterface.OnClickListener {
      final ShareSheetFragment.DownloadTask task;

      DeleteCancelListener(ShareSheetFragment.DownloadTask downloadTask) {
          this.task = downloadTask;
      }

      @Override
      public void onClick(DialogInterface dialogInterface, int which) {
          // Remove the partially written file before cancelling the task
          if (this.task.outputFile != null) {
        	  this.task.outputFile.delete();
          }
          dialogInterface.dismiss();
          this.task.cancel(true);
      }
  }
