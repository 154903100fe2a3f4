/*
 * Handles a tap on a category in the picker. It records the tapped title in AppState, saves the
 * category's type to the picker's preferences, and by that type puts either a video list or the
 * request screen, both with type "drawer_category", into the main frame. It then shows the
 * category name, closes the picker and saves the name under "country".
 */
package app.category;

import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.solnedor.videos.Activity.ManageRequestFragment;
import com.solnedor.videos.Activity.VideoListFragment;
import com.solnedor.videos.Util.AppState;

import app.listener.ItemClickListener;

import doPost.go.R;

 class CategorySelectListener implements ItemClickListener {
     final CategoryPickerFragment fragment;

     CategorySelectListener(CategoryPickerFragment categoryFragment) {
         this.fragment = categoryFragment;
     }

     @Override
     public void onItemClick(int position, String title, String extra) {
         AppState.selectedTitle = title;
         new CategoryContentFragment();
         Bundle bundle = new Bundle();
         bundle.putString("id", fragment.categoryList.get(position).getId());
         bundle.putString("category_name", fragment.categoryList.get(position).getName());
         bundle.putString("type", "category");
         bundle.putString("typeLayout", "Landscape");
         // The stored "imgtype", the chosen category's kind, decides which list opens; any value
         // other than "video", ignoring case, opens the request screen.
         fragment.editor.putString("imgtype", fragment.categoryList.get(position).getType()).apply();
         // Reading the key back right after apply sees the new value, since apply updates the
         // in-memory preferences at once; a null type removes the key, so the default "image"
         // applies and the request screen opens.
         if (fragment.preferences.getString("imgtype", "image").equalsIgnoreCase("video")) {
             Fragment videoListFragment = new VideoListFragment();
             Bundle fragmentArgs = new Bundle();
             fragmentArgs.putString("type", "drawer_category");
             videoListFragment.setArguments(fragmentArgs);
             FragmentTransaction transaction = fragment.getActivity().getSupportFragmentManager().beginTransaction();
             // Replace adds no back stack entry, so Back does not bring back what this frame held
             // before.
             transaction.replace(R.id.frameLayout_main, videoListFragment, fragment.getResources().getString(R.string.home));
             transaction.commit();
         } else {
             Fragment manageRequestFragment = new ManageRequestFragment();
             Bundle fragmentArgs = new Bundle();
             fragmentArgs.putString("type", "drawer_category");
             manageRequestFragment.setArguments(fragmentArgs);
             FragmentTransaction transaction = fragment.getActivity().getSupportFragmentManager().beginTransaction();
             transaction.replace(R.id.frameLayout_main, manageRequestFragment, fragment.getResources().getString(R.string.home));
             transaction.commit();
         }
         // The empty-string prefix turns a null name into the text "null" instead of throwing.
         Toast.makeText(fragment.getContext(), "" + fragment.categoryList.get(position).getName(), Toast.LENGTH_LONG).show();
         fragment.close();
         // The chosen category's name is kept under the "country" key for later readers of these
         // preferences.
         fragment.editor.putString("country", fragment.categoryList.get(position).getName());
         fragment.editor.apply();
         fragment.editor.commit();
     }
 }
