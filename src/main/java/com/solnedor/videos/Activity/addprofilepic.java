/*
 * Lets the signed-in user choose a profile photo, crop it square, shrink and Base64-encode it, and
 * upload it, while a WebView shows a page for that user. onActivityResult routes picker and camera
 * results to cropImage, and the crop result to handleCropResult, which encodes the image and calls
 * uploadImage. ImageUploader sends form POSTs and leaves the reply in the activity's
 * responseBuilder field. The three status dialogs each schedule a follow-up task on a Handler.
 */
package com.solnedor.videos.Activity;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.text.Html;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.solnedor.videos.Util.AppState;
import com.soundcloud.android.crop.Crop;

import doPost.go.R;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class addprofilepic extends AppCompatActivity {
    /**
     * Request code sent with the batched runtime permission request.
     */
    int permissionRequestCode = 124;
    /**
     * Camera output Uri; onActivityResult crops it for any OK result that comes from neither the
     * picker nor the cropper.
     */
    Uri photoUri;
    byte[] imageBytes;
    ImageView profileImage;
    TextView statusView;
    WebView webView;
    SharedPreferences prefs;
    ProgressDialog progressDialog;
    Dialog dialog;
    ImageView previewView;
    /**
     * Holds the most recent encoded image and stays empty until a crop succeeds.
     */
    String base64Image = "";
    String contact;
    SharedPreferences.Editor prefsEditor;
    Uri selectedUri = null;


    /**
     * Body of the last POST; post replaces it at the start, so a failed or non-200 request leaves
     * it empty.
     */
    StringBuilder responseBuilder = new StringBuilder();
    SettingsHolder settings = new SettingsHolder();

    /**
     * Read and cleared by buildQuery, so the first pair it writes gets no leading ampersand.
     */
    boolean firstParameter = true;
    String usernameKey = "username1";
    String pictureKey = "pic1";
    String photoPath = AppConfig.addPhotoPath;
    String pendingText;
    String location = "";


    AlarmManager alarmManager = null;
    PendingIntent pendingIntent = null;
    Calendar calendar = null;
    int retryCount = 1;

    /**
     * Collects each listed permission that is not yet granted and asks for all of them in a single
     * requestPermissions call; when all are granted, nothing is requested.
     */
    private void requestAllPermissions() {
        List<String> permissionsToRequest = new ArrayList<String>();
        List<String> deniedPermissionNames = new ArrayList<String>();

        if (!requestPermissionIfMissing(permissionsToRequest, "android.permission.ACCESS_NETWORK_STATE")) {
            deniedPermissionNames.add("ACCESS_NETWORK_STATE");
        }
        if (!requestPermissionIfMissing(permissionsToRequest, "android.permission.READ_PHONE_STATE")) {
            deniedPermissionNames.add("READ_PHONE_STATE");
        }
        if (!requestPermissionIfMissing(permissionsToRequest, "android.permission.VIBRATE")) {
            deniedPermissionNames.add("VIBRATE");
        }
        if (!requestPermissionIfMissing(permissionsToRequest, "android.permission.WAKE_LOCK")) {
            deniedPermissionNames.add("WAKE_LOCK");
        }
        if (!requestPermissionIfMissing(permissionsToRequest, "android.permission.WRITE_EXTERNAL_STORAGE")) {
            deniedPermissionNames.add("WRITE_EXTERNAL_STORAGE");
        }
        if (!requestPermissionIfMissing(permissionsToRequest, "android.permission.INTERNET")) {
            deniedPermissionNames.add("INTERNET");
        }
        if (!requestPermissionIfMissing(permissionsToRequest, "android.permission.READ_EXTERNAL_STORAGE")) {
            deniedPermissionNames.add("Read External Storage");
        }
        if (!requestPermissionIfMissing(permissionsToRequest, "android.permission.ACCESS_COARSE_LOCATION")) {
            deniedPermissionNames.add("ACCESS_COARSE_LOCATION");
        }
        if (!requestPermissionIfMissing(permissionsToRequest, "android.permission.ACCESS_FINE_LOCATION")) {
            deniedPermissionNames.add("ACCESS_FINE_LOCATION");

        }
        if (permissionsToRequest.size() > 0) {
            requestPermissions(permissionsToRequest.toArray(new String[permissionsToRequest.size()]), permissionRequestCode);
        }
    }

    /**
     * Shows a status dialog using the green layout when status is 1 and the red layout when status is 0. The
     * title is parsed as HTML, and ProfileRestartTask is posted to run after 4000 ms.
     */
    public void showLongDialog(final int status, String title) {

        // Status must be 1 or 0, because only those values give the dialog a layout that holds the
        // msg and pass_layout views looked up below.
        dialog = new Dialog(this);
        if (status == 1)
            dialog.setContentView(R.layout.green);
        if (status == 0)
            dialog.setContentView(R.layout.red);

        // A transparent window background lets the layout's own background show instead of the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Button messageButton = (Button) dialog.findViewById(R.id.msg);

        messageButton.setText(Html.fromHtml(title));
        DisplayMetrics metrics = new DisplayMetrics();

        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        LinearLayout layoutDialog = (LinearLayout) dialog.findViewById(R.id.pass_layout);

        // A 1080-pixel-wide display gives a minimum width of 1070, so the dialog spans almost the
        // whole screen.
        layoutDialog.setMinimumWidth(metrics.widthPixels - 10);

        layoutDialog.setMinimumHeight(240);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

        dialog.show();

        // ProfileRestartTask runs 4 s after the dialog appears, whether or not the user has closed
        // it.
        new Handler().postDelayed(new ProfileRestartTask(this), 4000);


    }

    /**
     * Same as showLongDialog, except AddProfilePicFinisher is posted after 3000 ms.
     */
    public void showShortDialog(final int status, String title) {


        dialog = new Dialog(this);
        if (status == 1)
            dialog.setContentView(R.layout.green);
        if (status == 0)
            dialog.setContentView(R.layout.red);


        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Button messageButton = (Button) dialog.findViewById(R.id.msg);

        messageButton.setText(Html.fromHtml(title));
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        LinearLayout layoutDialog = (LinearLayout) dialog.findViewById(R.id.pass_layout);

        layoutDialog.setMinimumWidth(metrics.widthPixels - 10);

        layoutDialog.setMinimumHeight(240);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

        dialog.show();
        // AddProfilePicFinisher runs on the main thread 3 s after the dialog appears, whether or
        // not it is still showing.
        new Handler().postDelayed(new AddProfilePicFinisher(this), 3000);


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only an OK result for Crop.REQUEST_PICK crops the returned data Uri. A crop result goes to
        // handleCropResult. Any other OK result, the camera's, crops photoUri instead.
        if (requestCode == Crop.REQUEST_PICK && resultCode == RESULT_OK) {
            cropImage(data.getData());
        } else if (requestCode == Crop.REQUEST_CROP) {
            handleCropResult(resultCode, data);
        } else if (resultCode == RESULT_OK) cropImage(photoUri);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mainprofile);
        // Runtime permission requests exist only from API 23, the level where checkSelfPermission
        // and requestPermissions are available on an Activity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestAllPermissions();
        }

        // Replace the VM policy with an empty one
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        // Preferences are private to this app; prefsEditor is kept for writes to the same file.
        prefs = getApplicationContext().getSharedPreferences(AppConfig.sharedPrefsName, Context.MODE_PRIVATE);

        prefsEditor = prefs.edit();

        // The signed-in user's id (null when nobody signed in). It is the value sent as username1 to
        // weblist.php.
        contact = prefs.getString(new AppState(this).prefUserId, null);
        statusView = (TextView) findViewById(R.id.vik);
        profileImage = (ImageView) findViewById(R.id.imageView);

        webView = (WebView) findViewById(R.id.weblist);
        // contact is appended as is, without URL-encoding, and a null contact becomes the text
        // "null".
        String weblistUrl = "https://videos.example/apis/weblist.php?username1=" + contact + "";


        webView.loadUrl(weblistUrl);

        WebSettings webSettings = webView.getSettings();
        // JavaScript is enabled so scripts on the loaded page can run.
        webSettings.setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.setVerticalScrollBarEnabled(false);


        // This replaces the plain WebViewClient set above, so WeblistClient handles navigation
        // inside the view.
        webView.setWebViewClient(new WeblistClient(this));

        profileImage.setOnClickListener(new AddProfilePicClickListener(this));

        statusView.setOnClickListener(new AddProfilePicRetryClickListener(this));

    }

    /**
     * The options are Camera, Gallery and Cancel, at indexes 0 to 2. PhotoSourceDialogListener receives
     * the tapped index.
     */
    public void showPhotoSourceDialog() {
        final CharSequence[] options = {"Camera", "Gallery", "Cancel"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Add Photo!");
        builder.setItems(options, new PhotoSourceDialogListener(this));
        builder.show();
    }


    private void cropImage(Uri sourceUri) {
        // Every crop writes to the same cache file "cropped", overwriting the last one; start
        // launches the crop screen, whose result returns under Crop.REQUEST_CROP.
        Crop crop = Crop.of(sourceUri, Uri.fromFile(new File(getCacheDir(), "cropped")));
        // A square aspect ratio means the later 512x512 scaling keeps the image's proportions.
        crop.asSquare();
        crop.start(this);
    }

    /**
     * Only OK and Crop.RESULT_ERROR are handled, so a cancelled crop does nothing.
     */
    private void handleCropResult(int resultCode, Intent result) {
        if (resultCode == RESULT_OK) {

            Log.e("uri", "" + Crop.getOutput(result));
            // The crop's output Uri is the same each time; clearing it first makes the view reload.
            profileImage.setImageURI(null);
            profileImage.setImageURI(Crop.getOutput(result));

            selectedUri = Crop.getOutput(result);


            Bitmap bitmap = null;
            try {
                // Decodes the whole cropped file; on IOException the user sees a toast and no
                // upload starts.
                bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), selectedUri);

            } catch (IOException e) {
                e.printStackTrace();
                Log.e("e", "e", e);
                Toast.makeText(this, getString(R.string.failed_try_again), Toast.LENGTH_SHORT).show();
                return;
            }
            ByteArrayOutputStream baos = new ByteArrayOutputStream();

            int newWidth = 512;
            int newHeight = 512;

            // Filtering smooths the resize; a 1000x1000 crop becomes 512x512.
            Bitmap resizedBitmap = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);

            // JPEG quality 40 out of 100 trades detail for a smaller upload.
            resizedBitmap.compress(Bitmap.CompressFormat.JPEG, 40, baos);
            imageBytes = baos.toByteArray();

            // Every 3 bytes become 4 characters, so 30000 bytes encode to 40000 characters, plus
            // the line breaks that Base64.DEFAULT inserts.
            base64Image = Base64.encodeToString(imageBytes, Base64.DEFAULT);

            try {
                // Any exception raised while starting the upload is shown in a toast instead of
                // crashing the activity.
                uploadImage(base64Image);
            } catch (Exception e) {

                Toast.makeText(this, "Error image uplaoding " + e, Toast.LENGTH_SHORT).show();

            }


        } else if (resultCode == Crop.RESULT_ERROR) {
            Toast.makeText(this, Crop.getError(result).getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * mkdir creates only the last folder, Mobilegoo. The returned image.jpg path is not created as
     * a file here.
     */
    File getImageFile(Context ctx) {
        File storagePath = new File(Environment.getExternalStorageDirectory() + "", "Mobilegoo");
        if (!storagePath.exists()) {
            storagePath.mkdir();
        }
        return new File(storagePath, "image.jpg");
    }


    /**
     * An inner class so it can write the activity's responseBuilder and firstParameter fields.
     */
    public class ImageUploader {

        public String post(String url, HashMap<String, String> params) {
            responseBuilder = new StringBuilder();
            try {
                URL address = new URL(url);
                HttpURLConnection conn = (HttpURLConnection) address.openConnection();
                // 19000 ms for both connecting and reading, so a stalled server fails after about
                // 19 s at each stage.
                conn.setReadTimeout(19000);
                conn.setConnectTimeout(19000);
                conn.setRequestMethod("POST");
                conn.setDoInput(true);
                conn.setDoOutput(true);

                OutputStream os = conn.getOutputStream();
                BufferedWriter writer = new BufferedWriter(
                        new OutputStreamWriter(os, "UTF-8"));
                // The body is the form-encoded pairs from buildQuery. Closing the writer before
                // asking for the response code finishes the request body.
                writer.write(buildQuery(params));
                writer.flush();
                writer.close();
                os.close();

                int resCode = conn.getResponseCode();

                // Only a 200 reply is read; any other status returns an empty string.
                if (resCode == HttpURLConnection.HTTP_OK) {
                    String line;
                    BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                    responseBuilder = new StringBuilder();
                    // readLine drops line terminators, so the lines are joined with nothing
                    // between them: "1\nok" becomes "1ok".
                    while ((line = reader.readLine()) != null) {
                        responseBuilder.append(line);
                    }
                    reader.close();
                }
                conn.disconnect();
            } catch (Exception e) {
                // A failure is only printed, and the caller gets whatever responseBuilder holds,
                // which is empty if the failure came before the body was read.
                e.printStackTrace();
            }
            return responseBuilder.toString();
        }

        /**
         * Keys and values are UTF-8 form-encoded, so a space becomes + and & becomes %26. Pairs
         * follow HashMap order, which is not fixed, and a null value makes encode throw, which
         * post catches.
         */
        private String buildQuery(HashMap<String, String> params) throws UnsupportedEncodingException {
            StringBuilder query = new StringBuilder();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (firstParameter) {
                    firstParameter = false;
                } else {
                    query.append("&");
                }
                query.append(URLEncoder.encode(entry.getKey(), "UTF-8"))
                        .append("=")
                        .append(URLEncoder.encode(entry.getValue(), "UTF-8"));
            }
            return query.toString();
        }
    }

    public void uploadImage(String base64Image) {
        // UploadImageTask receives this activity and the encoded image.
        new UploadImageTask(this, base64Image).execute();
    }

    /**
     * Like the other status dialogs, but the title is shown as plain text rather than HTML, and
     * ThankYouToastTask runs after 2000 ms.
     */
    public void showPlainDialog(final int status, String title) {
        dialog = new Dialog(this);
        if (status == 1)
            dialog.setContentView(R.layout.green);
        if (status == 0)
            dialog.setContentView(R.layout.red);

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Button messageButton = (Button) dialog.findViewById(R.id.msg);

        messageButton.setText(title);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        LinearLayout layoutDialog = (LinearLayout) dialog.findViewById(R.id.pass_layout);

        layoutDialog.setMinimumWidth(metrics.widthPixels - 10);

        layoutDialog.setMinimumHeight(240);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.show();
        // ThankYouToastTask is posted to run 2 s after the dialog appears.
        try {
            new Handler().postDelayed(new ThankYouToastTask(this), 2000);

        } catch (Exception e) {

        }
    }

    /**
     * Adds the permission to the request list when it is not granted. When the system reports that
     * a rationale should be shown, it also opens a non-cancelable dialog offering Permit Manually
     * or Never.
     */
    private boolean requestPermissionIfMissing(List<String> permissionsToRequest, String permissionName) {
        if (checkSelfPermission(permissionName) != PackageManager.PERMISSION_GRANTED) {
            permissionsToRequest.add(permissionName);
            if (shouldShowRequestPermissionRationale(permissionName)) {
                final androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
                builder.setMessage("We need some more permission for performing necessary task. Please permit the permission through Settings screen.\n\nSelect Permissions -> Enable permission");
                builder.setCancelable(false);
                builder.setPositiveButton("Permit Manually", new ManualPermitListener(this));
                builder.setNegativeButton("Never", new PermissionDeniedListener(this));
                builder.show();
            }

        }
        return true;
    }
}
