/*
 * Plays the detail screen's shared click animation on the Instagram button, then calls the
 * fragment's shareTo with the "instagram" target.
 */
package app.category;

import android.view.View;

 class InstagramClickListener implements View.OnClickListener {
      final DetailHolder holder;

      InstagramClickListener(DetailHolder holder) {
          this.holder = holder;
      }

      @Override
      public void onClick(View view) {
          this.holder.fragment.instagramButton.startAnimation(this.holder.fragment.clickAnimation);
          this.holder.fragment.shareTo("instagram");
      }
  }
