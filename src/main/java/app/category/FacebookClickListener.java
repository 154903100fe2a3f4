package app.category;

import android.view.View;

  /**
   * Plays the click animation on the Facebook button, then shares to "facebook".
   */
  class FacebookClickListener implements View.OnClickListener {
      final DetailHolder holder;

      FacebookClickListener(DetailHolder holder) {
          this.holder = holder;
      }

      @Override
      public void onClick(View view) {
          this.holder.detailFragment.facebookButton.startAnimation(this.holder.detailFragment.clickAnimation);
          this.holder.detailFragment.shareOn("facebook");
      }
  }
