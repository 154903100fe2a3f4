package com.solnedor.videos.Activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.solnedor.videos.Util.ApiKeys;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import app.adapter.StatusDetailPagerAdapter;
import doPost.go.R;

/**
 * The WhatsApp statuses full screen, from the one tapped in the status saver's grid: keeps a copy of
 * one in the download folder, opens it in the phone's viewer, and plays a video in VideoPlayer.
 */
public class StatusDetail extends AppCompatActivity {
    Animation animation;
    String type;
    int position;
    private List<File> files;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_status_detail);
        type = getIntent().getStringExtra("type");
        position = getIntent().getIntExtra("position", 0);
        // The type extra must be present. Any value other than "image" selects the video list.
        files = type.equals("image") ? ApiKeys.statusFiles : ApiKeys.videoPaths;
        animation = AnimationUtils.loadAnimation(this, R.anim.button_click);

        ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager_status_detail);
        viewPager.setAdapter(new StatusDetailPagerAdapter(this, files, new VideoClickListener(this), type));
        // Set after the adapter so the pager opens on the tapped status. A missing position extra
        // defaults to 0, the first file.
        viewPager.setCurrentItem(position);
        viewPager.addOnPageChangeListener(new StatusPageListener(this));

        ImageView save = (ImageView) findViewById(R.id.imageView_save_status_detail);
        save.setOnClickListener(new DetailClickListener(this, save));
        ImageView open = (ImageView) findViewById(R.id.imageView_open_status_detail);
        open.setOnClickListener(new MediaOpenClickListener(this, open));
    }

    /** Keeps a copy of the status on screen in the download folder, which "download status" lists. */
    void saveStatus() {
        File status = files.get(position);
        File folder = new File(ApiKeys.downloadFolder);
        // mkdirs returns false when the folder already exists, so its result is not checked before
        // copying.
        folder.mkdirs();
        try (InputStream in = new FileInputStream(status);
             OutputStream out = new FileOutputStream(new File(folder, status.getName()))) {
            byte[] buffer = new byte[8192];
            // read returns -1 at end of file, which ends the loop. 8192-byte chunks keep memory
            // use flat for large videos.
            for (int read; (read = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, read);
            }
            Toast.makeText(this, R.string.status_saved, Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            // On failure no toast appears. Only a debug log line records the error.
            Log.d("error", e.toString());
        }
    }

    /** Opens the file in the phone's viewer for images or videos. */
    void openMedia(String path) {
        startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse("file://" + path), type + "/*"));
    }
}
