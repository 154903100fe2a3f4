package app.listener;

/**
 * Receives a tap on a list row: its position, the kind of list and the row's id.
 */
public interface ItemClickListener {
    /**
     * position is the row's index in the list the adapter shows.
     */
    void onItemClick(int position, String type, String id);
}
