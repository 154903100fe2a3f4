/*
 * Collects a video from the gallery and its form, then starts the upload service in the
 * foreground, with everything it needs as intent extras. onCreate wires the three buttons, fetches
 * the categories over HTTP and asks for permission to read storage if it is missing.
 * onActivityResult records the picked file's path, name and duration, and submit checks the form
 * and sends it. videoPath and videoDuration stay null until a pick succeeds, and submit relies on
 * that to refuse a form without a video.
 */
package com.solnedor.videos.Activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.loopj.android.http.AsyncHttpClient;
import com.solnedor.videos.Util.AppState;
import com.solnedor.videos.Util.UploadService;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.model.CategoryItem;
import doPost.go.R;

/**
 * The upload screen: a video from the phone's gallery with its title, description, category and layout,
 * which UploadService sends in the background. Picking a video needs the storage permission
 * (AppState.uploadAllowed), sending it a network.
 */
public class UploadActivity extends AppCompatActivity {

    /**
     * onActivityResult accepts a picker result only when it carries this code; a result with any
     * other code is ignored.
     */
    int pickVideoRequestCode = 7;
    AppState appState;
    InputMethodManager inputMethodManager;
    EditText titleField;
    EditText descriptionField;
    Spinner categorySpinner;
    Spinner optionSpinner;
    View progressBar;
    View uploadOptions;
    TextView videoName;
    /**
     * submit indexes this list by the category spinner's position, so the list and the spinner
     * must hold the same entries in the same order.
     */
    List<CategoryItem> categoryList = new ArrayList<>();
    String[] optionList;
    String videoPath;
    String videoDuration;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload);
        AppState.setupWindow(getWindow(), this);
        appState = new AppState(this);
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        titleField = (EditText) findViewById(R.id.editText_title_upload);
        descriptionField = (EditText) findViewById(R.id.editText_description_upload);
        categorySpinner = (Spinner) findViewById(R.id.spinner_category_upload);
        optionSpinner = (Spinner) findViewById(R.id.spinner_option_upload);
        progressBar = findViewById(R.id.progressBar_upload);
        uploadOptions = findViewById(R.id.layout_options_upload);
        videoName = (TextView) findViewById(R.id.textView_video_upload);
        optionList = getResources().getStringArray(R.array.upload_layouts);
        findViewById(R.id.textView_select_upload).setOnClickListener(new UploadGateClickListener(this));
        findViewById(R.id.textView_gallery_upload).setOnClickListener(new GalleryPickClickListener(this));
        findViewById(R.id.button_submit_upload).setOnClickListener(new UploadSubmitClickListener(this));
        // The categories arrive asynchronously. Until the reply is handled the spinner can be
        // empty, which makes the selected position -1, and submit then refuses the form.
        new AsyncHttpClient().get(AppConfig.getCategoriesUrl, new CategoryListResponseHandler(this));

        AdView banner = new AdView(this, getString(R.string.banner_home_footerfb), AdSize.BANNER_HEIGHT_50);
        ((LinearLayout) findViewById(R.id.banner_container)).addView(banner);
        banner.setAdListener(new UploadBannerAdListener(this));
        banner.loadAd();

        // The result goes into a static flag so that other code can read it; the flag holds
        // whatever the last check or permission answer said.
        AppState.uploadAllowed = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        if (!AppState.uploadAllowed) {
            // This uses request code 1. The answer comes back in onRequestPermissionsResult, which
            // does not look at the code.
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults array, as when the request is interrupted, counts as refused.
        AppState.uploadAllowed = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
    }

    /** Shows where the video can come from. */
    void openUploadOption() {
        uploadOptions.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == pickVideoRequestCode && resultCode == RESULT_OK) {
            // The picked content URI becomes a file path, which the name label, the metadata read
            // and the upload all use.
            videoPath = PathUtil.getPath(this, data.getData());
            videoName.setText(new File(videoPath).getName());
            uploadOptions.setVisibility(View.GONE);
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            retriever.setDataSource(videoPath);
            // METADATA_KEY_DURATION gives the length in milliseconds as text, for example "93500"
            // for 93.5 seconds, and it is sent unchanged as video_duration.
            videoDuration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        }
    }

    /** Hands the picked video and the form to UploadService, once a video, a category and a title are given. */
    void submit() {
        int category = categorySpinner.getSelectedItemPosition();
        // Position 0 is refused as well as -1 (nothing selected), so the first category entry
        // never counts as a choice.
        if (videoPath == null || category < 1 || titleField.getText().toString().trim().isEmpty()) {
            appState.showMessage(getString(R.string.upload_fill_form));
            return;
        }
        Intent intent = new Intent(this, UploadService.class).setAction("com.myupload.action.START");
        intent.putExtra("uploadUrl", AppConfig.uploadVideoUrl);
        // If no user id is stored this is null, and it is passed on unchanged.
        intent.putExtra("user_id", appState.preferences.getString(appState.prefUserId, null));
        // UploadService reads the category under this key
        intent.putExtra("", categoryList.get(category).getId());
        intent.putExtra("videoType", "local");
        intent.putExtra("video_title", titleField.getText().toString());
        intent.putExtra("video_duration", videoDuration);
        intent.putExtra("video_description", descriptionField.getText().toString());
        intent.putExtra("video_local", videoPath);
        // The text of the chosen layout option is sent, not its index.
        intent.putExtra("layout_type", optionSpinner.getSelectedItem().toString());
        // startForegroundService is used because newer Android versions restrict plain background
        // service starts; the started service then has to call startForeground itself.
        ContextCompat.startForegroundService(this, intent);
        appState.showMessage(getString(R.string.upload_started));
    }
}
