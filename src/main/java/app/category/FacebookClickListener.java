/*
 * Plays the detail screen's shared click animation on the Facebook button, then calls the
 * fragment's shareTo with the "facebook" target.
 */
package app.category;

import android.view.View;

  class FacebookClickListener implements View.OnClickListener {
      final DetailHolder holder;

      FacebookClickListener(DetailHolder holder) {
          this.holder = holder;
      }

      @Override
      public void onClick(View view) {
          this.holder.fragment.facebookButton.startAnimation(this.holder.fragment.clickAnimation);
          this.holder.fragment.shareTo("facebook");
      }
  }
