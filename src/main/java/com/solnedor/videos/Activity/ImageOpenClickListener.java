package com.solnedor.videos.Activity;

import android.content.Intent;
import android.view.View;

class ImageOpenClickListener implements View.OnClickListener {
    final VideoListFragment.VideoAdapter.VideoViewHolder holder;
    final VideoListFragment.VideoAdapter fragment;

    ImageOpenClickListener(VideoListFragment.VideoAdapter.VideoViewHolder activity, VideoListFragment.VideoAdapter arr){
        this.holder = activity;
        this.fragment = arr;
    }
    @Override
    public void onClick(View paramView)
    {
        holder.videoAdapter.fragment.countPlaysAndShowAds();
        Intent localIntent = new Intent(holder.videoAdapter.fragment.getActivity(), OpenurlActivity.class);
        holder.videoAdapter.fragment.prefsEditor.putString("url", "https://www.youtube.com/embed/" + holder.urlText.getText().toString().split("==")[1]);
        holder.videoAdapter.fragment.prefsEditor.putString("upweb", AppConfig.getImageUploadUrl + "proid=" + holder.videoAdapter.fragment.selectedCategory + "&id=" + holder.idText.getText().toString());
        holder.videoAdapter.fragment.prefsEditor.apply();
        holder.videoAdapter.fragment.prefsEditor.commit();
        holder.videoAdapter.fragment.startActivity(localIntent);
        MainActivity.toolbar.setTitle("Image");
    }
}
