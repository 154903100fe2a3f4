/*
 * Plays the click animation on the share button, then asks the detail fragment to share to the
 * fixed "whatsapp" target.
 */
package app.category;

import android.view.View;

class WhatsappClickListener implements View.OnClickListener {
    final DetailHolder detailHolder;

    WhatsappClickListener(DetailHolder detailHolder) {
        this.detailHolder = detailHolder;
    }

    @Override
    public void onClick(View view) {
        detailHolder.fragment.whatsappButton.startAnimation(detailHolder.fragment.clickAnimation);
        detailHolder.fragment.shareTo("whatsapp");
    }
}
