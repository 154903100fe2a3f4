/*
 * Uploads a base64 profile image for addprofilepic off the main thread. onPreExecute shows a
 * progress dialog that cannot be cancelled. doInBackground posts the contact, image and location
 * to photoPath through addprofilepic's ImageUploader. onPostExecute closes the dialog and reports
 * the result.
 */
package com.solnedor.videos.Activity;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import java.util.HashMap;

class UploadImageTask extends AsyncTask<Void, Void, String> {

    private final addprofilepic activity;

    private final String base64Image;

    UploadImageTask(
            addprofilepic activity,
            String base64Image
    ) {
        this.activity = activity;
        this.base64Image = base64Image;
    }

    @Override
    protected void onPostExecute(String result) {

        super.onPostExecute(result);

        activity.progressDialog.dismiss();

        // The verdict comes from activity.responseBuilder; once dots and whitespace are stripped,
        // a reply such as " 1.\n" becomes "1" and counts as success, and anything else counts as
        // failure.
        String reply = activity.responseBuilder.toString();

        reply = reply.replaceAll("\\.", "");
        reply = reply.replaceAll("[\\s.]", "");
        reply = reply.replaceAll("\\s", "");

        if (reply.equalsIgnoreCase("1")) {
            activity.showLongDialog(1, " Successfully Uploaded!!");
        } else {
            activity.showLongDialog(0, " Image Uploading failed");
        }

        try {
            // Clears the preview to white; any exception here is ignored, so the result dialog
            // still stays up.
            activity.previewView.setImageResource(android.R.color.white);
        } catch (Exception e) {
        }

    }

    @Override
    protected void onPreExecute() {

        super.onPreExecute();
        // Assigned to the activity so onPostExecute can dismiss it; the false argument makes it
        // not cancelable.
        activity.progressDialog = ProgressDialog.show(activity,
                "", "Please Wait", true, false);

    }

    @Override
    protected String doInBackground(Void... params) {

        addprofilepic.ImageUploader uploader = activity.new ImageUploader();

        HashMap<String, String> data = new HashMap<String, String>();
        data.put(activity.usernameKey, activity.contact);
        data.put(activity.pictureKey, base64Image);
        data.put("loc1", activity.location);

        return uploader.post(activity.photoPath, data);
    }
}
