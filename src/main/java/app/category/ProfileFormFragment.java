/*
 * Shows a profile edit form prefilled from its "name", "email" and "phone" arguments, fills a
 * category spinner from a GET of AppConfig.profileUrl, and lets the user attach a gallery picture.
 * The upload and submit buttons get UploadClickListener and FormSubmitClickListener, both given
 * this fragment. onActivityResult stores the picked picture's URI in imageUri. submit later reads
 * that URI back, base64-encodes the picture and posts it with the typed fields as a
 * user_profile_update request, whose reply goes to ProfileResponseHandler. The read-storage
 * permission is requested when the view is created if it is not yet held.
 */
package app.category;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.JsonObject;
import com.solnedor.videos.Activity.AppConfig;
import com.solnedor.videos.Util.AppState;

import doPost.go.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The profile form (arguments "name", "email", "phone"): the user's details, a category picked from the
 * server's list and a picture from the phone's gallery; a saved form returns to the user's own profile.
 */
public class ProfileFormFragment extends Fragment {
    /**
     * Serves as the request code of both the gallery pick and the permission request;
     * onActivityResult accepts only a result carrying it.
     */
    static final int PICK_IMAGE = 1;

    AppState appState;
    View progressBar;
    Spinner spinner;
    ArrayAdapter<String> spinnerAdapter;
    /**
     * Starts as an empty string, which is what submit sends as user_category if nothing changes
     * it.
     */
    String selectedItem = "";
    EditText nameInput;
    EditText emailInput;
    EditText phoneInput;
    ImageView imageView;
    /**
     * Stays null until a picture is picked, and then image() sends an empty string.
     */
    Uri imageUri;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.video_detail_fragment, container, false);
        appState = new AppState(getActivity());
        progressBar = view.findViewById(R.id.progressBar_form);
        spinner = (Spinner) view.findViewById(R.id.spinner_form);
        nameInput = (EditText) view.findViewById(R.id.editText_name_form);
        emailInput = (EditText) view.findViewById(R.id.editText_email_form);
        phoneInput = (EditText) view.findViewById(R.id.editText_phone_form);
        imageView = (ImageView) view.findViewById(R.id.imageView_form);
        // getArguments() must not be null here, so the form can only be opened with an arguments
        // bundle.
        nameInput.setText(getArguments().getString("name"));
        emailInput.setText(getArguments().getString("email"));
        phoneInput.setText(getArguments().getString("phone"));
        view.findViewById(R.id.button_upload_form).setOnClickListener(new UploadClickListener(this));
        view.findViewById(R.id.button_submit_form).setOnClickListener(new FormSubmitClickListener(this));
        // Creates a new Volley queue just for this one GET. The reply goes to SpinnerLoadListener
        // and any failure goes to VolleyErrorListener.
        Volley.newRequestQueue(getActivity()).add(new StringRequest(Request.Method.GET, AppConfig.profileUrl,
                new SpinnerLoadListener(this), new VolleyErrorListener(this)));
        // Runs on every view creation while the permission is missing, using PICK_IMAGE as the
        // request code.
        if (!canUploadImage()) {
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, PICK_IMAGE);
        }
        return view;
    }

    /** Whether the app may read the phone's pictures. */
    boolean canUploadImage() {
        return ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    /** The gallery hands the picked picture back to onActivityResult. */
    void openImagePicker() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, PICK_IMAGE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores a cancelled pick, any other request code and a null intent, so an earlier
        // picture stays selected.
        if (requestCode == PICK_IMAGE && resultCode == Activity.RESULT_OK && data != null) {
            imageUri = data.getData();
            imageView.setImageURI(imageUri);
        }
    }

    /** Saves the form, with the picked picture as base64 ("" for none). */
    void submit() {
        progressBar.setVisibility(View.VISIBLE);
        JsonObject request = AppState.apiRequest("user_profile_update");
        // Reads user_id from the stored preferences; it is sent as null when no user id is stored.
        request.addProperty("user_id", appState.preferences.getString(appState.prefUserId, null));
        request.addProperty("user_name", nameInput.getText().toString());
        request.addProperty("user_email", emailInput.getText().toString());
        request.addProperty("user_phone", phoneInput.getText().toString());
        request.addProperty("user_category", selectedItem);
        // Reads and encodes the whole picture synchronously, before the request is posted.
        request.addProperty("user_image", image());
        AppState.postApi(request, new ProfileResponseHandler(this));
    }

    /**
     * Buffers the picture's full content in memory and returns it as a single base64 line, since
     * NO_WRAP adds no line breaks; for example, 3 bytes become 4 characters. A read error gives
     * "", the same as having no picture.
     */
    private String image() {
        if (imageUri == null) {
            return "";
        }
        try (InputStream in = getActivity().getContentResolver().openInputStream(imageUri)) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // Ends the copy when read returns -1 at the end of the stream; with a non-empty
            // buffer, read never returns 0.
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
        } catch (IOException e) {
            return "";
        }
    }
}
