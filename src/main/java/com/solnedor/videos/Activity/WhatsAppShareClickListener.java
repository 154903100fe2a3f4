/*
 * Shares a row's thumbnail to WhatsApp. On click it builds a file name and a caption from the
 * fragment's user, device and app data. It writes the thumbnail as a JPEG in a vik folder on
 * external storage, then sends an ACTION_SEND intent to the com.whatsapp package with the caption
 * and the file's Uri. If saving fails, it shows a toast and returns before any share.
 */
package com.solnedor.videos.Activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import com.solnedor.videos.Activity.ManageRequestFragment.VideoAdapter;
import com.solnedor.videos.Activity.ManageRequestFragment.VideoAdapter.VideoViewHolder;

import java.io.File;
import java.io.FileOutputStream;

class WhatsAppShareClickListener implements View.OnClickListener {
    final VideoViewHolder holder;
    final  VideoAdapter adapter;

    WhatsAppShareClickListener(VideoViewHolder holder, VideoAdapter adapter) {
        this.holder=holder;
        this.adapter=adapter;
    }

    @Override
    public void onClick(View view) {
        Uri uri;
        // A null userEmail is replaced with Guest on the fragment itself, so later clicks also see
        // Guest.
        if (holder.adapter.fragment.userEmail == null) {
            holder.adapter.fragment.userEmail = "Guest";
        }
        // Example: user Guest and row id 42 give Guest-42, saved as vik/Guest-42.jpg; sharing the
        // same row again overwrites that file.
        holder.adapter.fragment.shareFileName = holder.adapter.fragment.userEmail + "-" + holder.idView.getText().toString();
        String text;
        text = "Hi, its " + holder.adapter.fragment.userEmail +
                "\nImage Sharing through Device: " + holder.adapter.fragment.deviceInfo.getDeviceModelName() +
                "\n"+"Version: " + holder.adapter.fragment.appVersionName +
                "\nApp-" + AppConfig.appName;

        // The cast needs the thumbnail view to hold a BitmapDrawable at click time.
        Bitmap bitmap = ((BitmapDrawable) holder.thumbnailView.getDrawable()).getBitmap();
        try {
            File storageDir = Environment.getExternalStorageDirectory();
            File dir = new File(storageDir.getAbsolutePath() + "/vik");
            dir.mkdirs();
            File imageFile = new File(storageDir.getAbsolutePath() + "/vik/" + holder.adapter.fragment.shareFileName + ".jpg");
            // try-with-resources closes the stream even if compress throws; any exception in the
            // outer block ends up in the catch below.
            try (FileOutputStream fOut = new FileOutputStream(imageFile)) {

                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
                fOut.flush();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(holder.adapter.fragment.getActivity(), "erro " + e, Toast.LENGTH_LONG).show();
            return;
        }
        File file;
        file = new File(Environment.getExternalStorageDirectory() + "/vik/" + holder.adapter.fragment.shareFileName + ".jpg");

        uri = Uri.fromFile(file);

        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.setPackage("com.whatsapp");
        share.putExtra(Intent.EXTRA_TEXT, text);
        share.putExtra(Intent.EXTRA_STREAM, uri);
        // This second setType replaces text/plain, so the intent is sent as image/jpeg.
        share.setType("image/jpeg");
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // If no WhatsApp activity handles the intent, the ActivityNotFoundException is caught with
        // no message, and the Image Saved toast is skipped even though the file was written.
        try {

            holder.adapter.fragment.startActivity(share);
            Toast.makeText(holder.adapter.fragment.getActivity(), "Image Saved", Toast.LENGTH_LONG).show();
        } catch (ActivityNotFoundException ex) {
        }

    }
}
