/*
 * Opens OpenurlActivity for a video row. It counts the play and may show an ad first. It then
 * saves upweb (upload URL, selected category and row id) and url (an embed link) through the
 * fragment's editor, and launches the screen.
 */
package com.solnedor.videos.Activity;

import android.content.Intent;
import android.view.View;

class ProductOpenYoutubeClickListener implements View.OnClickListener {

    private final VideoListFragment.VideoAdapter.VideoViewHolder holder;

    private final VideoListFragment.VideoAdapter adapter;

    ProductOpenYoutubeClickListener(VideoListFragment.VideoAdapter.VideoViewHolder holder, VideoListFragment.VideoAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {

        adapter.fragment.countPlaysAndShowAds();

        Intent intent = new Intent(adapter.fragment.getActivity(), OpenurlActivity.class);
        // For category 7 and id 42 the value is the upload URL followed by "proid=7&id=42".
        adapter.fragment.prefsEditor.putString(
                "upweb",
                AppConfig.getImageUploadUrl +
                        "proid=" +
                        adapter.fragment.selectedCategory +
                        "&id=" +
                        holder.idText.getText().toString()
        );

        // Only the part after the first "==" is used, so "x==abc" gives /embed/abc; text without
        // "==" throws.
        adapter.fragment.prefsEditor.putString("url",
                "https://www.youtube.com/embed/" +
                        holder.urlText.getText().toString().split("==")[1]
        );

        // The synchronous commit makes both strings stored before the activity starts.
        adapter.fragment.prefsEditor.apply();
        adapter.fragment.prefsEditor.commit();
        adapter.fragment.startActivity(intent);

        MainActivity.toolbar.setTitle("Today Video");

    }
}
