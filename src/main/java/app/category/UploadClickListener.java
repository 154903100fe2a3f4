/*
 * Opens the image picker when the profile form's canUploadImage check passes. Otherwise it shows
 * the cannot_use_upload_image string as a short toast.
 */
package app.category;

import android.view.View;
import android.widget.Toast;

import doPost.go.R;

class UploadClickListener implements View.OnClickListener {
    private final ProfileFormFragment fragment;

    UploadClickListener(ProfileFormFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (fragment.canUploadImage())
            fragment.openImagePicker();
        else
            Toast.makeText(
                    fragment.getActivity(),
                    fragment.getResources().getString(R.string.cannot_use_upload_image), Toast.LENGTH_SHORT)
                    .show();
    }
}
