/*
 * Same flow as ImageOpenClickListener but titled Today Video: it runs the fragment's play counter,
 * saves the upload and embed URLs under upweb and url, and starts OpenurlActivity.
 */
package com.solnedor.videos.Activity;

import android.content.Intent;
import android.view.View;

class TodayVideoClickListener implements View.OnClickListener {
    final VideoListFragment.VideoAdapter.VideoViewHolder holder;
    final VideoListFragment.VideoAdapter adapter;

    TodayVideoClickListener(VideoListFragment.VideoAdapter.VideoViewHolder holder, VideoListFragment.VideoAdapter adapter){
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view)
    {
        holder.videoAdapter.fragment.countPlaysAndShowAds();
        Intent intent = new Intent(holder.videoAdapter.fragment.getActivity(), OpenurlActivity.class);
        holder.videoAdapter.fragment.prefsEditor.putString("upweb", AppConfig.getImageUploadUrl + "proid=" + holder.videoAdapter.fragment.selectedCategory + "&id=" + holder.idText.getText().toString());
        // The video id is the text after the first "==" in the link, such as abc1 from
        // title==abc1; a link without "==" throws ArrayIndexOutOfBoundsException.
        holder.videoAdapter.fragment.prefsEditor.putString("url", "https://www.youtube.com/embed/" + holder.urlText.getText().toString().split("==")[1]);
        holder.videoAdapter.fragment.prefsEditor.apply();
        holder.videoAdapter.fragment.prefsEditor.commit();
        holder.videoAdapter.fragment.startActivity(intent);
        MainActivity.toolbar.setTitle("Today Video");
    }
}
