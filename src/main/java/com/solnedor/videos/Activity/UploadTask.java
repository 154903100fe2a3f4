/*
 * Posts an image and form fields to addchallan's addPhotoUrl on a background thread. onPreExecute
 * shows a blocking progress dialog. doInBackground gathers the user, category, remark, country,
 * typed name, post type and Base64 image into a map and sends it through FormPoster. onPostExecute
 * dismisses the dialog and shows a success dialog when the activity's response text reads "1".
 */
package com.solnedor.videos.Activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Environment;

import java.io.File;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.TimeZone;

class UploadTask extends AsyncTask<Void, Void, String> {
    final addchallan activity;

    final String base64Image;
    UploadTask(addchallan activity, String base64Image){
        this.activity = activity;
        this.base64Image = base64Image;
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        this.activity.progressDialog.dismiss();
        // Strips dots and all whitespace before comparing, so a reply such as " 1.\n" still counts
        // as success.
        if (this.activity.responseBuilder.toString().replaceAll("\\.", "").replaceAll("[\\s.]", "").replaceAll("\\s", "").replace("\n", "").replaceAll(" ", "").equalsIgnoreCase("1")) {
            try {
                this.activity.showResultDialog(1, " Successfully Uploaded!!");
            } catch (Exception e) {
            }

            new File(Environment.getExternalStorageDirectory() + "", "Mobilegoo");
        }

    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // The dialog is indeterminate and not cancelable, so it stays up until onPostExecute
        // dismisses it through the same activity field.
        activity.progressDialog = ProgressDialog.show(activity, "", "Please Wait ", true, false);
    }

    @Override
    @SuppressLint({"WrongThread"})
    protected String doInBackground(Void... voids) {
        // FormPoster is an inner class of addchallan, so it needs the activity instance to be
        // created.
        addchallan.FormPoster poster = this.activity.new FormPoster();
        HashMap<String, String> params = new HashMap<>();
        GregorianCalendar calendar = new GregorianCalendar(TimeZone.getTimeZone("GMT+5:30"));
        // MONTH is zero-based, hence +1; all fields are in GMT+5:30.
        int month = calendar.get(Calendar.MONTH);
        int year = calendar.get(Calendar.YEAR);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        month += 1;
        String date = "" + year + month + day;
        params.put("username1", this.activity.savedUser);
        params.put("text1", this.activity.category);
        params.put(this.activity.remarksKey, this.activity.remark);
        params.put("country", this.activity.prefs.getString("country", "No"));
        params.put("text2", this.activity.nameInput.getText().toString());
        params.put("type1", this.activity.postType);
        // The same postType value is sent under two keys.
        params.put("checklogin()", this.activity.postType);
        params.put("pic1", this.base64Image);
        return poster.post(this.activity.addPhotoUrl, params);
    }
}
