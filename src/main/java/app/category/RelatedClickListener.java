/*
 * Stops playback and stacks a CategoryScreen over the main frame listing the first video's related
 * videos. It passes type "related", that video's orientation as "typeLayout", and its related list
 * as "array".
 */
package app.category;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.solnedor.videos.Activity.MainActivity;

import doPost.go.R;

import java.io.Serializable;

class RelatedClickListener implements View.OnClickListener {
    final DetailHolder detailHolder;

    RelatedClickListener(DetailHolder detailHolder) {
        this.detailHolder = detailHolder;
    }
    @Override
    public void onClick(View view) {
        detailHolder.fragment.pausePlayer();
        detailHolder.fragment.releasePlayer();
        // The localized related-video string is the toolbar title, the fragment tag and the
        // back-stack name, so Back pops exactly this screen.
        String tag = detailHolder.fragment.getResources().getString(R.string.related_video);
        MainActivity.toolbar.setTitle(detailHolder.fragment.getResources().getString(R.string.related_video));
        Fragment fragment = new CategoryScreen();
        Bundle bundle = new Bundle();
        bundle.putString("type", "related");
        // Orientation and related videos come from the first entry of videoList, so that list
        // must not be empty.
        bundle.putString("typeLayout", detailHolder.fragment.videoList.get(0).getOrientation());
        // The cast throws ClassCastException if the runtime class of the related list is not
        // serializable.
        bundle.putSerializable("array",(Serializable) detailHolder.fragment.videoList.get(0).getRelatedVideos());
        fragment.setArguments(bundle);
        FragmentTransaction fragmentTransaction = detailHolder.fragment.getActivity().getSupportFragmentManager().beginTransaction();
        // add keeps the detail fragment underneath instead of replacing it.
        fragmentTransaction.add(R.id.frameLayout_main, fragment, tag);
        fragmentTransaction.addToBackStack(tag);
        // A plain commit throws IllegalStateException if the activity has already saved its state.
        fragmentTransaction.commit();
    }
}
