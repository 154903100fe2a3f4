/*
 * Opens the share sheet for the first listed video. It pauses and releases the player and animates
 * the share button. It then shows a bottom sheet fragment that receives that video's id and url as
 * arguments.
 */
package app.category;

import android.os.Bundle;
import android.view.View;

 class ShareSheetOpenListener implements View.OnClickListener {
	final DetailHolder holder;

	ShareSheetOpenListener(DetailHolder holder) {
          this.holder = holder;
      }

      @Override
      public void onClick(View view) {
          this.holder.fragment.pausePlayer();
          this.holder.fragment.releasePlayer();
          this.holder.fragment.shareButton.startAnimation(this.holder.fragment.clickAnimation);
          ShareSheetFragment shareSheetFragment = new ShareSheetFragment();
          Bundle bundle = new Bundle();
          // As in the profile listener, only entry 0 of videoList is read.
          bundle.putString("id", this.holder.fragment.videoList.get(0).getId());
          bundle.putString("url", this.holder.fragment.videoList.get(0).getUrl());
          shareSheetFragment.setArguments(bundle);
          shareSheetFragment.show(this.holder.fragment.getActivity().getSupportFragmentManager(), "Bottom Sheet Dialog Fragment");
      }
  }
