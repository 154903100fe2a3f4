package com.solnedor.videos.Activity;

import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.solnedor.videos.Util.ApiKeys;
import com.solnedor.videos.Util.Caption;
import com.solnedor.videos.Util.EventBusHolder;
import com.solnedor.videos.Util.MessageEvent;

import java.io.File;
import java.util.List;

import app.adapter.StatusDetailPagerAdapter;
import doPost.go.R;

/**
 * The saved statuses full screen, from the one tapped on the "download status" screen: previous and
 * next move through them, delete removes the one on screen, and a video plays in VideoPlayer.
 */
public class DownloadStatusDetail extends AppCompatActivity {
    Animation clickAnimation;
    String mediaType;
    int currentPosition;
    private ViewPager viewPager;
    private StatusDetailPagerAdapter adapter;
    private List<File> files;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_status_detail);
        // A missing "type" extra gives null and equals throws, so callers must pass it.
        mediaType = getIntent().getStringExtra("type");
        currentPosition = getIntent().getIntExtra("position", 0);
        // This is the shared ApiKeys list itself, so removals here change what the grid holds.
        files = mediaType.equals("image") ? ApiKeys.downloadFiles : ApiKeys.videoFiles;
        clickAnimation = AnimationUtils.loadAnimation(this, R.anim.button_click);

        viewPager = (ViewPager) findViewById(R.id.viewpager_download_status_detail);
        adapter = new StatusDetailPagerAdapter(this, files, new DownloadStatusItemListener(this), mediaType);
        viewPager.setAdapter(adapter);
        // Called after setAdapter, because before it the pager has no pages to move to.
        viewPager.setCurrentItem(currentPosition);
        viewPager.addOnPageChangeListener(new DownloadStatusPageListener(this));

        ImageView delete = (ImageView) findViewById(R.id.imageView_delete_download_status_detail);
        delete.setOnClickListener(new DownloadStatusDeleteClickListener(this, delete));
        ImageView next = (ImageView) findViewById(R.id.imageView_next_download_status_detail);
        next.setOnClickListener(new DownloadStatusNextClickListener(this, next));
        ImageView previous = (ImageView) findViewById(R.id.imageView_previous_download_status_detail);
        previous.setOnClickListener(new DownloadStatusPrevClickListener(this, previous));
    }

    /**
     * Deletes the saved status on screen. The list is the one the grid behind shows, so the grid is told
     * to redraw (Caption for images, MessageEvent for videos); with none left the screen closes.
     */
    void deleteCurrentStatus() {
        // currentPosition must be in range; removing shifts later files down, so the next file
        // takes this place.
        File deleted = files.remove(currentPosition);
        deleted.delete();
        adapter.notifyDataSetChanged();
        // The event carries the removed File's path, so the grid learns exactly which file went.
        EventBusHolder.getEventBus().post(mediaType.equals("image") ? new Caption(deleted.toString()) : new MessageEvent(deleted.toString()));
        // An empty list leaves the pager nothing to show, so the screen closes.
        if (files.isEmpty()) {
            finish();
        }
    }

    /** Moves from the saved status at path to the next one. */
    void handleNextClick(String path) {
        // ViewPager clamps the index, so Next on the last status stays on it.
        viewPager.setCurrentItem(currentPosition + 1);
    }

    /** Moves from the saved status at path to the previous one. */
    void handlePrevClick(String path) {
        // Previous on the first status stays there, since indices below 0 are clamped.
        viewPager.setCurrentItem(currentPosition - 1);
    }
}
