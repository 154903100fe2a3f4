package com.solnedor.videos.Activity;

import android.content.Intent;
import android.view.View;

class ImageOpenClickListener implements View.OnClickListener {
    final VideosFragment.VideoAdapter.VideoViewHolder holder;
    final VideosFragment.VideoAdapter fragment;

    ImageOpenClickListener(VideosFragment.VideoAdapter.VideoViewHolder activity, VideosFragment.VideoAdapter arr){
        this.holder = activity;
        this.fragment = arr;
    }
    @Override
    public void onClick(View paramView)
    {
        holder.adapter.fragment.showAdsByPlayCount();
        Intent localIntent = new Intent(holder.adapter.fragment.getActivityContext(), OpenurlActivity.class);
        holder.adapter.fragment.prefsEditor.putString("url", "https://www.youtube.com/embed/" + holder.urlText.getText().toString().split("==")[1]);
        holder.adapter.fragment.prefsEditor.putString("upweb", AppConfig.getImageUploadUrl + "proid=" + holder.adapter.fragment.imageUrlCache + "&id=" + holder.idText.getText().toString());
        holder.adapter.fragment.prefsEditor.apply();
        holder.adapter.fragment.prefsEditor.commit();
        holder.adapter.fragment.a(localIntent);
        MainActivity.toolbar.setTitle("Image");
    }
}
