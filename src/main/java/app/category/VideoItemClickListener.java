/*
 * On a related-video tap, stops playback and stacks a new CategoryDetailFragment built from the
 * tapped id, type and position. Type "notification" puts it in the notification detail container,
 * and any other type uses the main frame. Both paths tag and name the entry with the related
 * video's title.
 */
package app.category;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.listener.ItemClickListener;
import doPost.go.R;

class VideoItemClickListener implements ItemClickListener {
    final CategoryDetailFragment detailFragment;

    VideoItemClickListener(CategoryDetailFragment detailFragment) {
        this.detailFragment = detailFragment;
    }

    @Override
    public void onItemClick(int position, String type, String id) {
        detailFragment.pausePlayer();
        detailFragment.releasePlayer();
        // Runs any queued fragment transactions first, so this one is added after them.
        detailFragment.getActivity().getSupportFragmentManager().executePendingTransactions();
        Fragment fragment = new CategoryDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("type", type);
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        // position must index the first video's related list, or get throws
        // IndexOutOfBoundsException while the tag is built.
        if (type.equals("notification")) {
            FragmentTransaction fragmentTransaction = detailFragment.getActivity().getSupportFragmentManager().beginTransaction();
            // The related video's title is both the fragment tag and the back-stack name.
            fragmentTransaction.add(R.id.frameLayout_main_notification_detail, fragment, detailFragment.videoList.get(0).getRelatedVideos().get(position).getTitle());
            fragmentTransaction.addToBackStack(detailFragment.videoList.get(0).getRelatedVideos().get(position).getTitle());
            // commitAllowingStateLoss lets the commit run after the activity has saved its state,
            // but then the transaction can be lost if that state is restored.
            fragmentTransaction.commitAllowingStateLoss();
        } else {
            FragmentTransaction fragmentTransaction = detailFragment.getActivity().getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.frameLayout_main, fragment, detailFragment.videoList.get(0).getRelatedVideos().get(position).getTitle());
            fragmentTransaction.addToBackStack(detailFragment.videoList.get(0).getRelatedVideos().get(position).getTitle());
            fragmentTransaction.commitAllowingStateLoss();
        }
    }
}
