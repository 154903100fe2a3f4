package com.solnedor.videos.Activity;

import org.json.JSONObject;

class MoreItemsLoader implements Runnable {
    final LoadMoreListenerImpl host;

    MoreItemsLoader(LoadMoreListenerImpl host) {
        this.host = host;
    }

    @Override
    public void run() {
        // Drops the trailing null placeholder that onLoadMore appended, so the loading row
        // disappears before real items are added.
        host.host.videoItems.remove(host.host.videoItems.size() - 1);
        host.host.adapter.notifyItemRemoved(host.host.videoItems.size());
        int index = host.host.videoItems.size();
        int end = index + 5;
        int count= 0;
        // Appends up to five items from videoArray, starting where the list now ends; running past
        // the array end throws and the catch breaks out early.
        for (int i = index; i < end; i++) {
            try {
                JSONObject obj1 = new JSONObject(host.host.videoArray.get(i).toString());
                count+=1;
                try {
                    host.host.itemId=obj1.optString("id");
                    host.host.videoName=obj1.optString("name1");
                    host.host.imageUrl=obj1.optString("image1");
                    host.host.viewCount=obj1.optString("view1");
                    host.host.date=obj1.optString("date22");
                    host.host.subtitle=obj1.optString("sub1");
                    host.host.videoId=obj1.optString("id");
                    host.host.rowType="0";
                    // Only the fourth item of each batch gets label "1"; the rest get "0".
                    if (count==4){
                        host.host.rowType="1";}

                }catch (Exception e){}
                host.host.videoItems.add(new VideoItem(host.host.videoId,host.host.videoName,host.host.imageUrl,host.host.viewCount,host.host.date,host.host.subtitle,host.host.rowType,host.host.itemId,host.host.extraField1,host.host.extraField2,host.host.extraField3,host.host.extraField4,"",""));
            } catch (Exception e) {
                break;
            }
        }
        // A full refresh is needed because items were appended one by one without per-item
        // notifications.
        host.host.adapter.notifyDataSetChanged();
    }
}
