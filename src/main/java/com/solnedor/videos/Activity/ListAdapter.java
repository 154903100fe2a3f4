package com.solnedor.videos.Activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import doPost.go.R;

/**
 * The rows of booksList: a post's text, kind and views, or the loading row where the list holds null.
 * Scrolling near the end asks the listener for the next page.
 */
class ListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    final booksList list;
    final List<VideoItem> items;
    int totalItemCount;
    int lastVisibleItem;
    boolean loading;
    /**
     * Within 2 items of the end, the scroll listener may ask for the next page.
     */
    int visibleThreshold = 2;
    OnLoadMoreListener listener;

    ListAdapter(booksList list, List<VideoItem> items, RecyclerView recyclerView) {
        this.list = list;
        this.items = items;
        recyclerView.addOnScrollListener(new BooksLoadMoreScrollListener(this, list, (LinearLayoutManager) recyclerView.getLayoutManager()));
    }

    /** The page is in: the next scroll near the end may ask for another. */
    void stopLoading() {
        // Redraws the whole list, because the page's items were added without per-item
        // notifications.
        loading = false;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 is the null loading row and type 1 a post; onCreateViewHolder relies on this
        // mapping.
        return items.get(position) == null ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == 1 ? R.layout.books_row : R.layout.progressbar_item;
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        view.setOnClickListener(new EmptyClickListener(list));
        // An anonymous holder is enough, because binding looks views up by id each time.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VideoItem item = items.get(position);
        // A null item is the loading row and gets no text.
        if (item != null) {
            ((TextView) holder.itemView.findViewById(R.id.text_books)).setText(item.getSubtitle());
            ((TextView) holder.itemView.findViewById(R.id.type_books)).setText(item.getRowType());
            ((TextView) holder.itemView.findViewById(R.id.views_books)).setText("View - " + item.getViewCount());
        }
    }
}
