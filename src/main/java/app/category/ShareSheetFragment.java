/*
 * Bottom sheet offering download and report for one video. On creation it wires
 * DownloadClickListener with the "url" argument and that URL's last path segment as the file name,
 * and ReportClickListener with the "id" argument. It also records the write-storage permission in
 * the shared AppState.storagePermissionGranted flag and requests the permission when missing, with
 * onRequestPermissionsResult updating the flag. submitReport posts a video_report request built
 * from reportReason and reportText. DownloadTask copies the file to external storage on a
 * background thread, showing percent progress in a horizontal dialog.
 */
package app.category;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.JsonObject;
import com.solnedor.videos.Util.AppState;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

import doPost.go.R;

/**
 * The detail screen's share sheet (arguments "id" and "url" of the video): download the video into
 * Video_Status/ with a progress dialog, or report it. Opening it learns, or asks for, the storage
 * permission that the download needs.
 */
public class ShareSheetFragment extends BottomSheetDialogFragment {

    AppState appState;
    InputMethodManager inputMethodManager;
    Dialog reportDialog;
    RadioGroup reasonGroup;
    EditText reportInput;
    /**
     * reportReason and reportText are sent exactly as they stand when submitReport runs; if they
     * were never set, they go out as JSON null.
     */
    String reportReason;
    String reportText;
    ProgressDialog progressDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.share_sheet, container, false);
        appState = new AppState(getActivity());
        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        String url = getArguments().getString("url");
        // Uses the URL's last path segment as the saved file's name, so ".../clips/a.mp4" is saved
        // as a.mp4.
        view.findViewById(R.id.textView_download_shareSheet).setOnClickListener(new DownloadClickListener(this, url, Uri.parse(url).getLastPathSegment()));
        view.findViewById(R.id.textView_report_shareSheet).setOnClickListener(new ReportClickListener(this, getArguments().getString("id")));
        // Refreshes this app-wide static flag every time the sheet opens.
        AppState.storagePermissionGranted = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        if (!AppState.storagePermissionGranted) {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
        return view;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Updates the flag for any request code; an empty result array counts as denied.
        AppState.storagePermissionGranted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
    }

    /** Reports the video with the chosen reason and the typed text. */
    void submitReport(String reportId) {
        // Keeps the dialog in a field and does not dismiss it in this method.
        progressDialog = ProgressDialog.show(getActivity(), null, getString(R.string.please_wait));
        JsonObject request = AppState.apiRequest("video_report");
        request.addProperty("user_id", appState.preferences.getString(appState.prefUserId, null));
        request.addProperty("video_id", reportId);
        request.addProperty("report_reason", reportReason);
        request.addProperty("report_text", reportText);
        AppState.postApi(request, new PostResponseHandler(this));
    }

    void closeSheet() {
        dismiss();
    }

    /** Downloads the file at the first parameter into Video_Status/ under the name of the second. */
    class DownloadTask extends AsyncTask<String, Integer, Boolean> {
        /**
         * Set in doInBackground, which deletes this file if an I/O error occurs.
         */
        File outputFile;
        private ProgressDialog dialog;

        @Override
        protected void onPreExecute() {
            dialog = new ProgressDialog(getActivity());
            dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            dialog.setMessage(getString(R.string.downloading));
            dialog.setCancelable(false);
            // Gives the cancel button a DeleteCancelListener bound to this task.
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(android.R.string.cancel), new DeleteCancelListener(this));
            dialog.show();
        }

        @Override
        protected Boolean doInBackground(String... params) {
            // If the folder cannot be created, the FileOutputStream below throws and the task
            // returns false.
            File folder = new File(Environment.getExternalStorageDirectory(), "Video_Status");
            folder.mkdirs();
            // params[0] is the source URL and params[1] is the file name.
            outputFile = new File(folder, params[1]);
            try (OutputStream out = new FileOutputStream(outputFile)) {
                URLConnection connection = new URL(params[0]).openConnection();
                // getContentLength returns -1 when the server sends no length.
                long total = connection.getContentLength();
                InputStream in = connection.getInputStream();
                byte[] buffer = new byte[8192];
                long done = 0;
                // Checks isCancelled before each read, so a cancel stops the copy after the
                // current chunk; a cancelled AsyncTask calls onCancelled instead of onPostExecute,
                // so no toast is shown.
                for (int n; !isCancelled() && (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    done += n;
                    // Math.max keeps the percentage at or below 100 and covers an unknown length
                    // of -1, in which case every update shows 100. For example, 4096 of 8192 bytes
                    // gives 100*4096/8192 = 50.
                    publishProgress((int) (100 * done / Math.max(total, done)));
                }
                return true;
            } catch (IOException e) {
                outputFile.delete();
                return false;
            }
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            dialog.setProgress(progress[0]);
        }

        @Override
        protected void onPostExecute(Boolean done) {
            dialog.dismiss();
            // Builds the toast with the dialog's context and shows download_done on success or
            // failed_try_again otherwise.
            Toast.makeText(dialog.getContext(), done ? R.string.download_done : R.string.failed_try_again, Toast.LENGTH_SHORT).show();
        }
    }
}
