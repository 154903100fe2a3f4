/*
 * Plays the detail screen's shared click animation on the Twitter button, then calls the
 * fragment's shareTo with the "twitter" target.
 */
package app.category;

import android.view.View;

 class TwitterClickListener implements View.OnClickListener {
      final DetailHolder holder;

      TwitterClickListener(DetailHolder holder) {
          this.holder = holder;
      }

      @Override
      public void onClick(View view) {
          this.holder.fragment.twitterButton.startAnimation(this.holder.fragment.clickAnimation);
          this.holder.fragment.shareTo("twitter");
      }
  }
