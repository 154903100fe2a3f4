/*
 * Opens the profile of the user who posted the first listed video. It pauses and releases the
 * detail screen's player, then adds a profile fragment with type "other_user" and that user id
 * over the main frame. The transaction goes on the back stack, so Back removes the profile and
 * shows the detail screen again.
 */
package app.category;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import doPost.go.R;

  class ProfileOpenListener implements View.OnClickListener {
      final DetailHolder holder;

      ProfileOpenListener(DetailHolder holder) {
          this.holder = holder;
      }

      @Override
      public void onClick(View view) {
          this.holder.fragment.pausePlayer();
           this.holder.fragment.releasePlayer();
          Fragment profileFragment=new ProfileFragment();
          Bundle bundle=new Bundle();
          bundle.putString("type","other_user");
          // Only entry 0 of videoList is used; an empty list throws here.
          bundle.putString("id",this.holder.fragment.videoList.get(0).getUserId());
          profileFragment.setArguments(bundle);
           FragmentTransaction fragmentTransaction = this.holder.fragment.getActivity().getSupportFragmentManager().beginTransaction();
          fragmentTransaction.add(R.id.frameLayout_main, profileFragment, this.holder.fragment.getResources().getString(R.string.profile));
          fragmentTransaction.addToBackStack(this.holder.fragment.getResources().getString(R.string.profile));
          fragmentTransaction.commit();
      }
  }
