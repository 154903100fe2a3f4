/*
 * Opens OpenurlActivity for a tapped row. It builds a URL from AppConfig.getImageUploadUrl, the
 * fragment's productId and the row's id text, and saves it under the preference key url. It then
 * starts the activity and sets the main toolbar title to Image.
 */
package com.solnedor.videos.Activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.solnedor.videos.Activity.ManageRequestFragment.VideoAdapter;
import com.solnedor.videos.Activity.ManageRequestFragment.VideoAdapter.VideoViewHolder;

class OpenUrlClickListener implements View.OnClickListener {
    final VideoViewHolder holder;
    final VideoAdapter adapter;

    OpenUrlClickListener(VideoViewHolder holder, VideoAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        Context context=holder.adapter.fragment.getActivity();
        Intent intent = new Intent(context, OpenurlActivity.class);
        // Example: productId 7 and row id 42 give the base string followed directly by
        // proid=7&id=42, so the base string must already end in a query separator.
        holder.adapter.fragment.prefsEditor.putString("url", AppConfig.getImageUploadUrl+"proid="+holder.adapter.fragment.productId +
                "&id="+ holder.idView.getText().toString());
        holder.adapter.fragment.prefsEditor.apply();
        holder.adapter.fragment.prefsEditor.commit();
        holder.adapter.fragment.startActivity(intent);
        MainActivity.toolbar.setTitle("Image");

    }
}
