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
                    host.host.videoViews=obj1.getString("id");
                    host.host.videoName=obj1.getString("name1");
                    host.host.videoDate=obj1.getString("image1");
                    host.host.videoViewCount=obj1.getString("view1");
                    host.host.videoSubtitle=obj1.getString("date22");
                    host.host.videoSub=obj1.getString("sub1");
                    host.host.videoId=obj1.getString("id");
                    host.host.videoLabel="0";
                    // Only the fourth item of each batch gets label "1"; the rest get "0".
                    if (count==4){
                        host.host.videoLabel="1";}

                }catch (Exception e){}
                host.host.videoItems.add(new VideoItem(host.host.videoViews,host.host.videoName,host.host.videoDate,host.host.videoViewCount,host.host.videoSubtitle,host.host.videoSub,host.host.videoLabel,host.host.videoId,host.host.videoExtra1,host.host.videoExtra2,host.host.videoExtra3,host.host.videoExtra4,"",""));
            } catch (Exception e) {
                break;
            }
        }
        // A full refresh is needed because items were appended one by one without per-item
        // notifications.
        host.host.adapter.notifyDataSetChanged();
    }
}
