/*
 * Opens a detail fragment when a list item is tapped. It packs the item's id, type and position
 * into the fragment's arguments, adds the fragment over the main frame layout and puts it on the
 * back stack so Back returns to the list. It reads the activity and video list of the screen given
 * at construction.
 */
package app.category;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import doPost.go.R;

import app.listener.ItemClickListener;

class CategoryItemClick implements ItemClickListener {
    final CategoryScreen owner;

    CategoryItemClick(CategoryScreen screen) {
        this.owner = screen;
    }

    @Override
    public void onItemClick(int position, String type, String id) {
        Fragment fragment = new CategoryDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("type", type);
        bundle.putInt("position", position);
        // Arguments are attached before the transaction adds the fragment, so they are present
        // once it is created.
        fragment.setArguments(bundle);
        FragmentTransaction fragmentTransaction = owner.getActivity().getSupportFragmentManager().beginTransaction();
        // Position must be a valid index into owner.videos; that item's title is used here and on
        // the next line.
        fragmentTransaction.add(R.id.frameLayout_main, fragment, owner.videos.get(position).getTitle());
        // The back-stack entry uses the same title as the fragment tag, so that title identifies
        // this entry.
        fragmentTransaction.addToBackStack(owner.videos.get(position).getTitle());
        fragmentTransaction.commit();
    }
}
