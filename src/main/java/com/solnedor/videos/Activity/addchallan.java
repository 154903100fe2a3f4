/*
 * Collects a name, a category, a health remark and a post type, then lets the user pick or shoot a
 * photo, crops it and passes a compressed Base64 JPEG to UploadTask. Tapping the photo label
 * checks the form and opens photo selection. The chosen image returns through onActivityResult,
 * goes to the crop screen via cropImage, and comes back to handleCropResult. handleCropResult
 * reads GPS from the original file's EXIF, re-encodes the crop at a quality chosen by its size,
 * and starts the upload. Spinner listeners, result callbacks and the upload path share state
 * through activity fields such as category, remark, imagePath, croppedUri and base64Image.
 * showResultDialog shows a status dialog and may move on to view_attendance, and FormPoster posts
 * URL-encoded forms over HTTP.
 */
package com.solnedor.videos.Activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.ExifInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.appnext.base.Appnext;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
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
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

/**
 * Form, image and upload state live in plain fields. Spinner, dialog and activity-result callbacks
 * and delayed runnables all read and write them on the same instance.
 */
public class addchallan extends Activity {

	 /**
	  * File Uri the camera writes to on pre-KitKat devices. It is set just before the capture
	  * intent starts and is cropped when that intent returns OK.
	  */
	 private Uri cameraUri;
     /**
      * Filesystem path of the gallery pick, resolved by PathUtil. handleCropResult opens this
      * path, not the crop output, to read EXIF.
      */
     String imagePath;
     EditText nameInput;
     /**
      * JPEG bytes of the latest encode in handleCropResult, replaced on each re-encode.
      */
     byte[] imageBytes;
     /**
      * Built from the +5:30 clock fields after the upload starts. It stays null until a crop
      * succeeds.
      */
     String timestamp = null;
     String savedUser ;
     Spinner categorySpinner ;
     String enteredText;
     Spinner remarkSpinner;
     /**
      * Decimal degrees from EXIF, negative for south or west. Both are reset to null at the start
      * of each crop result.
      */
     Float latitude, longitude;
     TextView photoLabel;
     /**
      * category starts equal to the first spinner entry, so it has a value even before any
      * selection event.
      */
     String breedLabel, category = "Funny Jokes";
     // The remark chosen in the remark spinner, sent as remarks1.
     String remark = "";
     int selectedIndex = 0;
     ProgressDialog progressDialog;
     String remarksKey = "remarks1";
     String postType;
     /**
      * Base64 text of the latest JPEG encode, the value handed to uploadImage. It stays empty
      * until a crop succeeds.
      */
     String base64Image="";
     Uri croppedUri = null;
     SharedPreferences prefs;
     SharedPreferences.Editor prefsEditor;

     ValueHolder helper = new ValueHolder();
     String defaultId = "00000";

     /**
      * Request code sent with the grouped permission request.
      */
     int permissionRequestCode=124;
    /**
     * String forms of latitude and longitude. They are set only when both numbers were parsed and
     * otherwise left null.
     */
    String latitudeText = null,longitudeText = null;
    /**
     * Holds the totalp.txt value that showResultDialog parses to decide whether to open
     * view_attendance.
     */
    SettingsHolder settings = new SettingsHolder();
    /**
     * True only when all four GPS tags were present in the EXIF of the last cropped image's
     * source.
     */
    private boolean hasGps = false;
    Dialog resultDialog;
    String[] categories = { "Funny Jokes", "CRAZY JOKES", "STUDY JOKES",
            "UNIVERSAL TRUTHS", "TEACHER STUDENT JOKES",
            "EDUCATIONAL JOKES", "ADULT JOKES" };

    /**
     * Index 0 is a prompt, not a remark. The photo click handler rejects it along with the empty
     * string.
     */
    String[] remarks = { "SELECT REMARK ON ANIMAL HEALTH", "ANIMAL HEALTHY", "ANIMAL HEALTH WEAK",
            "ANIMAL SICK",
            "WRITE YOUR OWN  REMARKS HERE" };



    AdView bannerAd;

    String addPhotoUrl ="http://media.example/pic1/addphoto.php?";
    /**
     * Shared with FormPoster.post, which replaces it on each HTTP 200 and otherwise returns
     * whatever it already held, an empty string at first.
     */
    StringBuilder responseBuilder = new StringBuilder();
    /**
     * Separator flag that FormPoster.getQuery reads and sets to false after writing its first
     * parameter.
     */
    boolean firstParam = true;
    /**
     * Cancelled together with pendingRunnable in onStop and onDestroy, whose try blocks also
     * absorb the call while handler is null.
     */
    Handler handler = null;
    Runnable pendingRunnable = null;


    // Approximate decoded size of a Base64 string, in kilobytes.
    private Double base64SizeKb(String base64) {
        Double sizeInBytes = -1.0;
        Integer padding   = base64.endsWith("==") ? 2 : base64.endsWith("=") ? 1 : 0;
        // For a 400-character string ending in "=": 400 / 4 = 100 groups, times 3 is 300, minus 1
        // padding byte gives 299 bytes, returned as 0.299.
        sizeInBytes       = (Math.ceil(base64.length() / 4) * 3) - padding;

        return sizeInBytes / 1000D;
    }


    /**
     * Shows the source resolution in a toast, height before width. It then starts the crop screen
     * from sourceUri into the fixed cache file "cropped", so each crop overwrites the last. The
     * result returns to onActivityResult as Crop.REQUEST_CROP.
     */
    private void cropImage(Uri sourceUri) {
        Uri destination = Uri.fromFile(new File(getCacheDir(), "cropped"));
        Bitmap bitmap = null;
        int height =0;
        int width=0;

        try {
            bitmap = MediaStore.Images.Media
                    .getBitmap(getContentResolver(), sourceUri);
            height = bitmap.getHeight();
            width= bitmap.getWidth();
            Toast.makeText(getApplicationContext(),"Resolution "+height+" * "+width,Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            e.printStackTrace();
            Log.e("e", "e", e);
        }
        Crop crop = Crop.of(sourceUri, destination);

        // If getBitmap failed, height and width stay 0 and that pair is passed as the max size. The pair is
        // width then height, in that order.
        crop.withMaxSize(width, height);
        crop.start(this);
    }

    // Converts an EXIF rational "deg/1,min/1,sec/1" value to decimal degrees.
    private Float parseGpsCoordinate(String coord) {
        // The split gives degrees, minutes and seconds, each a numerator/denominator pair. For
        // example "40/1,30/1,36/1" gives 40 + 30/60 + 36/3600 = 40.51. A value with fewer than
        // three parts throws, and handleCropResult's catch absorbs it.
        String[] parts = coord.split(",", 3);

        String subparts[] = parts[0].split("/", 2);
        Double numerator = new Double( subparts[0] );
        Double denominator = new Double( subparts[1] );
        Double result = numerator / denominator;

        subparts = parts[1].split("/", 2);
        numerator = new Double( subparts[0] );
        denominator = new Double( subparts[1] );
        result += (numerator / denominator) / 60;

        subparts = parts[2].split("/", 2);
        numerator = new Double( subparts[0] );
        denominator = new Double( subparts[1] );
        result += (numerator / denominator) / 3600;

        return result.floatValue();
    }

    /**
     * On KitKat and later this shows a Gallery/Cancel chooser, and AddChallanDialogListener
     * receives the choice. Older versions skip the chooser and start the camera with request code
     * 1, writing to the fixed file from getImageFile. onActivityResult handles that code in its
     * last branch.
     */
    public void showPhotoSourceDialog() {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                final CharSequence[] items = { "Gallery", "Cancel" };

                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("Add Photo!");
                builder.setItems(items, new AddChallanDialogListener(this));
                builder.show();

            }
            else
            {

                cameraUri = Uri.fromFile(getImageFile(getApplicationContext()));
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
                startActivityForResult(intent, 1);
            }




    }



    @Override
    protected void onActivityResult(int requestCode,
                                    int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Crop.REQUEST_PICK is matched as the pick result here, so the gallery flow behind the dialog listener
        // must use that code. imagePath is set after cropImage starts, and handleCropResult later
        // reads it for EXIF. Any other OK result, the camera's, crops cameraUri.
        if (requestCode == Crop.REQUEST_PICK && resultCode == RESULT_OK) {
            Uri imageUri = data.getData();
            cropImage(imageUri);
            imagePath = PathUtil.getPath(this, data.getData());
        }
        else if (requestCode == Crop.REQUEST_CROP) {
            // The crop result is forwarded whatever its resultCode, and handleCropResult acts only
            // on RESULT_OK.
            handleCropResult(resultCode, data);
        }
        else if (resultCode == RESULT_OK)
            cropImage(cameraUri);

    }

    /**
     * Sets up the layout, status bar colour, ad SDK, banner, radio options, both spinners and the
     * photo label's click handler. The click handler is attached only if a network is connected
     * right now. Otherwise a toast appears and tapping the label does nothing.
     */
    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.formaddwithphoto);
        getWindow().setStatusBarColor(getApplicationContext().getResources().getColor(R.color.colorPrimaryDark));
        Appnext.init(getApplicationContext()); // Initialize Appnext SDK
        loadBannerAd();


        breedLabel = "BREED";
        RadioGroup radioGroup;
        // One-element array handed to the radio listener along with the group.
        RadioButton[] checkedButton = new RadioButton[1];

        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        nameInput = (EditText) findViewById(R.id.name1);
        photoLabel = (TextView) findViewById(R.id.img);
        radioGroup = (RadioGroup) findViewById(R.id.radioSex);
        // A tap on an option, not on the group, chooses between a text post and a photo post.
        AddChallanRadioClickListener radioListener = new AddChallanRadioClickListener(this, radioGroup, checkedButton);
        // Every child of the group gets the same listener instance.
        for (int r = 0; r < radioGroup.getChildCount(); r++) {
            radioGroup.getChildAt(r).setOnClickListener(radioListener);
        }

        AppState appState = new AppState(this);
        // savedUser is read only when the status flag is set. Otherwise it stays null.
        if (appState.preferences.getBoolean(appState.prefLoggedIn,false)) {
            if (getApplicationContext() != null) {
                // The user id stays null when no value is stored under that key.
                savedUser = appState.preferences.getString(appState.prefUserId, null);
            }
        }




        // The editor is opened once here and kept in prefsEditor.
        prefs = getApplicationContext().getSharedPreferences(AppConfig.sharedPrefsName, Context.MODE_PRIVATE);

        prefsEditor = prefs.edit();


        categorySpinner = (Spinner) findViewById(R.id.vac1);
        remarkSpinner = (Spinner) findViewById(R.id.remarking);


        // Application of the Array to the Spinner
        ArrayAdapter spinnerArrayAdapter = new ArrayAdapter(this,
                android.R.layout.simple_spinner_item, categories);
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        categorySpinner.setAdapter(spinnerArrayAdapter);
        categorySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // category always holds the text of the selected entry.
                category = parent.getSelectedItem().toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });




        ArrayAdapter remarkSpinnerArrayAdapter = new ArrayAdapter(this,
                android.R.layout.simple_spinner_item, remarks);
        remarkSpinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        remarkSpinner.setAdapter(remarkSpinnerArrayAdapter);
        remarkSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The remark has its own field, which the validation below checks.
                remark = parent.getSelectedItem().toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });



        ConnectivityManager manager = (ConnectivityManager) getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();

        if (info != null && info.isConnected()) {
            photoLabel.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Values are read at tap time, so edits made after an earlier tap are picked
                    // up.
                    String name =     nameInput.getText().toString();
                    String chosenRemark  =   remark;

                    RadioGroup typeGroup = (RadioGroup)findViewById(R.id.radioSex);
                    // get selected radio button from radioGroup
                    int selectedId = typeGroup.getCheckedRadioButtonId();

                    // find the radiobutton by returned id
                    RadioButton radioSexButton = (RadioButton) findViewById(selectedId);


                  // getCheckedRadioButtonId returns -1 when nothing is checked. findViewById then
                  // returns null and this line throws. The option is sent as the post's type.
                  postType = radioSexButton.getText().toString();

                    // The name must be non-empty and the remark must be a real choice. category
                    // needs no check because it always holds an entry.
                    if(name.contentEquals("") || chosenRemark.equals("") ||  chosenRemark.equals("SELECT REMARK ON ANIMAL HEALTH")  )
                    {
                        showToast("PLEASE ENTER NAME AND CHOOSE SPINNER ");

                    }
                    else {
                        // The chooser opens before the whitespace trim and the second connectivity
                        // check, so a lost connection only adds a toast and does not stop the
                        // pick.
                        showPhotoSourceDialog();

                        // savedUser is null when nobody signed in with email; the server then
                        // refuses the post.
                        if (savedUser != null) savedUser = savedUser.replaceAll("\\s+","");

                        ConnectivityManager manager = (ConnectivityManager) getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
                        NetworkInfo info = manager.getActiveNetworkInfo();
                        // This second check runs on every tap, and only the offline branch acts.
                        if(info!= null && info.isConnected()){
                        }
                        else {
                            Toast.makeText(getApplicationContext(), "No Internet Connection", Toast.LENGTH_SHORT).show();
                        }

                    }



                }
            });
        }
        else {
            Toast.makeText(getApplicationContext(), "No Internet Connection", Toast.LENGTH_SHORT).show();
        }


    }


    @Override
    protected void onDestroy() {
        // The same transition pair as in onStop is set before super.onDestroy.
        overridePendingTransition(R.anim.activity_open_scale,R.anim.activity_close_translate);
        try {
            // The catch absorbs any exception from this call, including one from a null handler.
            handler.removeCallbacks(pendingRunnable);
        } catch(Exception e) {

        }
        super.onDestroy();
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Build.VERSION.SDK is the API level as a string. Below ECLAIR, the first back press
        // (repeat count 0) calls onBackPressed directly, and the key event still goes to super in
        // every case.
        int sdkVersion = Integer.parseInt(Build.VERSION.SDK);
        if (sdkVersion < Build.VERSION_CODES.ECLAIR
                && keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            Log.d("CDA", "onKeyDown Called");
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds no items, and returning true still lets the menu be created.
        return true;
    }

    @Override
    public boolean onNavigateUp() {
        // Up navigation just finishes this activity and returns true to mark the event handled.
        finish();
        return true;
    }
    @Override
    protected void onPause() {
        super.onPause();
    }
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        overridePendingTransition(R.anim.activity_open_scale,R.anim.activity_close_translate);
        try {
            handler.removeCallbacks(pendingRunnable);
        } catch(Exception e) {

        }
        super.onStop();
    }
    @Override
    public String toString() {
        // Gives "null, null" until a crop result has produced GPS coordinates.
        return latitude + ", " + longitude;
    }


    /**
     * Checks eleven permissions in a fixed order through requestPermissionIfMissing and requests
     * every missing one in a single call. An empty list sends no request. checkSelfPermission,
     * shouldShowRequestPermissionRationale and requestPermissions are API 23 Activity methods.
     */
    final void requestAllPermissions() {
        List<String> permissionsToRequest = new ArrayList<String>();
        List<String> deniedPermissionNames = new ArrayList<String>();

        if (!requestPermissionIfMissing(permissionsToRequest, Manifest.permission.ACCESS_NETWORK_STATE)) {
            deniedPermissionNames.add("ACCESS_NETWORK_STATE");
        }
        if (!requestPermissionIfMissing(permissionsToRequest, Manifest.permission.READ_PHONE_STATE)) {
            deniedPermissionNames.add("READ_PHONE_STATE");
        }
        if (!requestPermissionIfMissing(permissionsToRequest, Manifest.permission.VIBRATE)) {
            deniedPermissionNames.add("VIBRATE");
        }
        if (!requestPermissionIfMissing(permissionsToRequest, Manifest.permission.WAKE_LOCK)) {
            deniedPermissionNames.add("WAKE_LOCK");
        }
        if (!requestPermissionIfMissing(permissionsToRequest, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            deniedPermissionNames.add("WRITE_EXTERNAL_STORAGE");
        }
        if (!requestPermissionIfMissing(permissionsToRequest, Manifest.permission.INTERNET)) {
            deniedPermissionNames.add("INTERNET");
        }
        if (!requestPermissionIfMissing(permissionsToRequest, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            deniedPermissionNames.add("Read External Storage");
        }
        if (!requestPermissionIfMissing(permissionsToRequest, Manifest.permission.CALL_PHONE)) {
            deniedPermissionNames.add("Call Phone");
        }
        if (!requestPermissionIfMissing(permissionsToRequest, Manifest.permission.CAMERA)) {
            deniedPermissionNames.add("CAMERA");
        }
        if (!requestPermissionIfMissing(permissionsToRequest, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            deniedPermissionNames.add("ACCESS_COARSE_LOCATION");
        }
        if (!requestPermissionIfMissing(permissionsToRequest, Manifest.permission.ACCESS_FINE_LOCATION)) {
            deniedPermissionNames.add("ACCESS_FINE_LOCATION");
        }

        // deniedPermissionNames gathers readable names of permissions that were missing with no rationale to show,
        // but it is only sized, never shown. All missing permissions go out in one request using
        // code 124.
        if (permissionsToRequest.size() > 0) {
            deniedPermissionNames.size();
            requestPermissions(permissionsToRequest.toArray(new String[permissionsToRequest.size()]), this.permissionRequestCode);
        }
    }

    /**
     * Returns false only when the permission is missing and no rationale should be shown, which
     * covers both the first ask and "don't ask again". Missing permissions are added to permissionsToRequest
     * either way.
     */
    private boolean requestPermissionIfMissing(List<String> permissionsToRequest, String permission) {
        boolean grantedOrExplained = true;
        if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            permissionsToRequest.add(permission);
            if (!shouldShowRequestPermissionRationale(permission)) {
                grantedOrExplained = false;
            }
        }
        return grantedOrExplained;
    }


    /**
     * Acts only on RESULT_OK. It clears the GPS fields and refills them from imagePath's EXIF. It
     * then loads the crop from croppedUri, encodes it as JPEG and Base64, picks a quality from the
     * size, starts the upload and records a timestamp. Any failure after the EXIF step lands in
     * the last catch as an error toast.
     */
    private void handleCropResult(int resultCode, Intent result) {
        if (resultCode == RESULT_OK) {
            Log.e("uri", Crop.getOutput(result) + "");
            // Crop.getOutput reads the output Uri back from the result intent, which is the cache
            // file chosen in cropImage.
            croppedUri = Crop.getOutput(result);
            Bitmap cropped = null;

            // Clearing first means a photo without GPS never keeps the previous photo's
            // coordinates.
            hasGps = false;
            latitude = longitude = null;
            latitudeText = longitudeText = null;
            try {
                ExifInterface exif = null;
                try {
                    // If imagePath is null or unreadable, exif stays null or the constructor
                    // throws. The outer catch swallows it, and the GPS fields stay cleared.
                    exif = new ExifInterface(
                            imagePath);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                String gpsLatitude = exif
                        .getAttribute(ExifInterface.TAG_GPS_LATITUDE);
                String gpsLatitudeRef = exif
                        .getAttribute(ExifInterface.TAG_GPS_LATITUDE_REF);
                String gpsLongitude = exif
                        .getAttribute(ExifInterface.TAG_GPS_LONGITUDE);
                String gpsLongitudeRef = exif
                        .getAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF);

                if ((gpsLatitude != null) && (gpsLatitudeRef != null)
                        && (gpsLongitude != null) && (gpsLongitudeRef != null)) {
                    hasGps = true;
                    // Any reference other than "N" counts as south, so "40/1,30/1,36/1" with "S"
                    // gives -40.51. Longitude treats anything but "E" as west in the same way.
                    if (gpsLatitudeRef.equals("N")) {
                        latitude = parseGpsCoordinate(gpsLatitude);
                    } else {
                        latitude = 0 - parseGpsCoordinate(gpsLatitude);
                    }
                    if (gpsLongitudeRef.equals("E")) {
                        longitude = parseGpsCoordinate(gpsLongitude);
                    } else {
                        longitude = 0 - parseGpsCoordinate(gpsLongitude);
                    }
                }
                // This runs even when no GPS tags were found. If latitude is null, it throws into
                // the empty catch, and the text fields stay null.
                latitudeText = latitude.toString();
                longitudeText = longitude.toString();
            } catch (Exception ignored) {
            }

            try {

                try {
                    // Loads the crop output, not the original, so only the cropped area is
                    // encoded.
                    cropped = MediaStore.Images.Media.getBitmap(getContentResolver(), croppedUri);
                } catch (IOException e) {
                    e.printStackTrace();
                    Log.e("e", "e", e);
                }
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                Bitmap scaled = cropped;
                // Scaling to the same width and height leaves the pixels unchanged. If cropped is null
                // because getBitmap failed, this throws and the catch skips the upload and says so.
                scaled = Bitmap.createScaledBitmap(scaled,cropped.getWidth(), cropped.getHeight(), true);

                scaled.compress(Bitmap.CompressFormat.JPEG, 20, baos);
                imageBytes = baos.toByteArray();

                // Base64.DEFAULT breaks the output into lines, and those line breaks count toward
                // the length that base64SizeKb reads.
                base64Image = Base64.encodeToString(imageBytes, Base64.DEFAULT);

                // sizeKb is measured only once, at quality 20. Under 20 KB the image is re-encoded at
                // 40. Over 500 KB it is re-encoded at 10. The second size is never checked again.
                Double sizeKb = base64SizeKb(base64Image);
                // For example, 15 KB is re-encoded at 40, 600 KB at 10, and 200 KB keeps the
                // quality-20 bytes. Both tests read the same sizeKb, so at most one of them runs.
                if (sizeKb<20) {
                    // reset empties baos before the re-encode, so no bytes from the first pass
                    // remain.
                    baos.reset();
                    scaled.compress(Bitmap.CompressFormat.JPEG, 40, baos);
                    imageBytes = baos.toByteArray();
                    base64Image = Base64.encodeToString(imageBytes, Base64.DEFAULT);
                }

                if (sizeKb > 500) {
                    baos.reset();
                    scaled.compress(Bitmap.CompressFormat.JPEG, 10, baos);
                    imageBytes = baos.toByteArray();
                    base64Image = Base64.encodeToString(imageBytes, Base64.DEFAULT);
                }


                // The upload starts before timestamp is built below.
                uploadImage(base64Image);

                // Clock fields come from a fixed GMT+5:30 zone, not the device's zone.
                GregorianCalendar calendar = new GregorianCalendar(TimeZone.getTimeZone("GMT+5:30"));

                int month = calendar.get(Calendar.MONTH) + 1;
                int year = calendar.get(Calendar.YEAR);
                int date = calendar.get(Calendar.DAY_OF_MONTH);
                int hour = calendar.get(Calendar.HOUR_OF_DAY);
                int minute = calendar.get(Calendar.MINUTE);
                int second = calendar.get(Calendar.SECOND);
                // Fields are joined without separators or zero padding, so month 3, day 7 at
                // 9:05:02 appends "37952" after the year digits.
                timestamp = new StringBuilder()
                        .append(year)
                        .append(month)
                        .append(date)
                        .append(hour)
                        .append(minute)
                        .append(second)
                        .toString();


            } catch (Exception e) {
                showToast("Error image uploading " + e);
            }


        }
    }



    /**
     * Shows msg in the inflated toast layout with the primary colour behind it. Setting
     * LENGTH_SHORT after creation replaces the LENGTH_LONG given to makeText.
     */
    @SuppressLint("ResourceAsColor")
    public void showToast(String msg)
    {
        Toast toast;

        // The text passed here is empty because the inflated custom view replaces it.
        toast = Toast.makeText(getApplicationContext(),"",Toast.LENGTH_LONG);
        LayoutInflater inflater  = (LayoutInflater)getApplication().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.toast,null);
        TextView messageView=(TextView)view.findViewById(R.id.msg);
        messageView.setText(msg);
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CLIP_HORIZONTAL, 0, 0);
        view.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        toast.show();
    }




    /**
     * Returns Photoupload/image.jpg under the external storage root and creates the folder if it
     * is absent. The name is fixed, so each capture overwrites the previous one. It also installs
     * the same empty StrictMode VM policy as onCreate.
     */
    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    private File getImageFile(Context context) {
        StrictMode.VmPolicy.Builder builder = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            builder = new StrictMode.VmPolicy.Builder();
        }

        // The two version checks match, so builder is never null when build() runs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            StrictMode.setVmPolicy(builder.build());
        }
        File folder = new File(Environment.getExternalStorageDirectory() + "", "Photoupload");
        if (!folder.exists()) {
            folder.mkdir();
        }
        String name = "image.jpg";
        return new File(folder, name);

    }
    /**
     * Sends a URL-encoded form by POST and returns the reply body. It shares responseBuilder and
     * firstParam with the enclosing activity.
     */
    public class FormPoster {

        /**
         * Writes getQuery's output as the UTF-8 body, then reads the reply only on HTTP 200,
         * joining lines with no line breaks. On any other code or on an exception it returns
         * responseBuilder as it stood before this call.
         */
        public String post(String url, HashMap<String, String> params) {

            try {
                // Create URL object for the API endpoint.
                URL address = new URL(url);

                // Open a connection.
                HttpURLConnection conn = (HttpURLConnection) address.openConnection();
                // Each timeout is 19000 ms, one for connecting and one for each read.
                conn.setReadTimeout(19000 /* milliseconds */);
                conn.setConnectTimeout(19000 /* milliseconds */);
                conn.setRequestMethod("POST");
                conn.setDoInput(true);
                conn.setDoOutput(true);
                // Construct the POST data.
                OutputStream os = conn.getOutputStream();
                BufferedWriter writer = new BufferedWriter(
                        new OutputStreamWriter(os, "UTF-8"));
                writer.write(getQuery(params));
                writer.flush();
                // Closing the writer completes the body, and getResponseCode then waits for the
                // reply.
                writer.close();
                os.close();
                int responseCode = conn.getResponseCode();
                if (responseCode == HttpURLConnection.HTTP_OK) {

                    String line;
                    BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                    responseBuilder = new StringBuilder();
                    while ((line = reader.readLine()) != null) {

                        responseBuilder.append(line);
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            return responseBuilder.toString();
        }

        /**
         * Builds key=value pairs joined by "&", each side URL-encoded as UTF-8, so {"name": "a b"}
         * gives name=a+b. Pair order follows HashMap iteration, not insertion. Whether a pair gets
         * a leading "&" depends on the activity's firstParam, which this method sets to false.
         */
        private String getQuery(HashMap<String, String> params)
                throws UnsupportedEncodingException {
            StringBuilder result = new StringBuilder();


            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (!firstParam) {
                    result.append("&");
                } else {
                    firstParam = false;
                }

                result.append(URLEncoder.encode(entry.getKey(), "UTF-8"));
                result.append("=");
                result.append(URLEncoder.encode(entry.getValue(), "UTF-8"));

            }
            return result.toString();
        }
    }



    /**
     * Hands the Base64 image and this activity to a new UploadTask and calls execute on it.
     */
    public void uploadImage(String encodedImage) {
        new UploadTask(this, encodedImage).execute();
    }



    /**
     * Shows a green layout for status 1 or a red one for 0, with response as the button text. The
     * layout is at least the screen width minus 10 px wide and at least 240 px high. After 2000 ms
     * the dialog is dismissed. When the stored totalp.txt value is 1 or less, view_attendance is
     * also started.
     */
    public void showResultDialog(int status,String response) {
resultDialog = new Dialog(this);
        // Only 1 and 0 set a layout. For any other status, findViewById finds nothing and messageButton.setText
        // throws.
        if(status == 1) {
            resultDialog.setContentView(R.layout.green);
        }
        if(status == 0) {
            resultDialog.setContentView(R.layout.red);
        }
        resultDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        Button messageButton = (Button) resultDialog.findViewById(R.id.msg);
        messageButton.setText(response);

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);


        LinearLayout layout = (LinearLayout) resultDialog.findViewById(R.id.pass_layout);
        layout.setMinimumWidth(metrics.widthPixels - 10);
        layout.setMinimumHeight(240);




        resultDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

        resultDialog.show();

        try {
            // If parseInt fails, the catch swallows the exception and no dismiss is scheduled, so
            // the dialog stays open.
            if(Integer.parseInt(settings.readValue("totalp.txt")) > 1)
            {
                // These are new local Handlers, separate from the handler field that onStop and
                // onDestroy cancel.
                Handler handler = new Handler();
                handler.postDelayed(new  Runnable()
                {
                    public void run() {
                        resultDialog.dismiss();
                    }
                }, 2000 );
            }else {
                Handler handler = new Handler();
                handler.postDelayed(new  Runnable()
                {
                    public void run() {
                        resultDialog.dismiss();

                        // The extras are keyed exactly "savedUser", "DEFAULT" and " REMARKS", the
                        // last with a leading space. " REMARKS" carries the whole remarks array,
                        // not the chosen remark.
                        Intent intent = new Intent(addchallan.this , view_attendance.class);
                        intent.putExtra("savedUser",savedUser);
                        intent.putExtra("DEFAULT",category);
                        intent.putExtra(" REMARKS",remarks);
                        startActivity(intent);

                    }
                }, 2000 );
            }



        }
        catch(Exception e)
        {
        }
    }
    /**
     * Creates a rectangle banner 250 high from the placement id in a string resource, adds it to
     * banner_container, attaches AddChallanBannerAdListener and requests an ad. Any exception,
     * such as one from a missing container, is dropped and the form loads without the banner.
     */
    public void loadBannerAd() {
        try {
            bannerAd = new AdView(getApplicationContext(), getString(R.string.banner_home_footerfb300), AdSize.RECTANGLE_HEIGHT_250);

            // Find the Ad Container
            LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container);

            // Add the ad view to your activity layout
            adContainer.addView(bannerAd);

            // Set the AdListener so you can check when an ad has been clicked.
            bannerAd.setAdListener(new AddChallanBannerAdListener(this));

            // Request an ad
            bannerAd.loadAd();
        } catch (Exception e) {
        }
    }



}
