/*
 * Handles a tap on the profile's Instagram button. It animates the button, then tries to open the
 * first channel's Instagram link in the Instagram app, falling back to any app that can view the
 * link. A message is shown when the link is empty or nothing can open it.
 */
package app.category;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import doPost.go.R;

class InstagramLinkClickListener implements View.OnClickListener {
    final ProfileHolder host;

    InstagramLinkClickListener(ProfileHolder holder) {
        host = holder;
    }

    @Override
    public void onClick(View view) {
        host.fragment.instagramButton.startAnimation(host.fragment.clickAnimation);
        // channels must hold at least one entry and the link must be non-null, or the tap throws.
        String link = host.fragment.channels.get(0).getInstagramLink();
        if (link.equals("")) {
            host.fragment.appState.showMessage(host.fragment.getResources().getString(R.string.user_not_instagram_link));
        } else {
            Uri uri = Uri.parse(link);
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            intent.setPackage("com.instagram.android");
            try {
                host.fragment.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // Instagram app not installed: open the link in any viewer.
                try {
                    host.fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(link)));
                } catch (Exception e2) {
                    host.fragment.appState.showMessage(host.fragment.getResources().getString(R.string.wrong));
                }
            }
        }
    }
}
