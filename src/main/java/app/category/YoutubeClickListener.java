/*
 * Handles a tap on the profile's YouTube button. It animates the button, then opens the first
 * channel's YouTube link with whichever app handles a VIEW intent. A message is shown when the
 * link is empty or opening it fails.
 */
package app.category;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import doPost.go.R;

class YoutubeClickListener implements View.OnClickListener {
    final ProfileHolder host;

    YoutubeClickListener(ProfileHolder holder) {
        host = holder;
    }

    @Override
    public void onClick(View view) {
        host.fragment.youtubeButton.startAnimation(host.fragment.clickAnimation);
        String link = host.fragment.channels.get(0).getYoutubeLink();
        if (link.equals("")) {
            host.fragment.appState.showMessage(host.fragment.getResources().getString(R.string.user_not_youtube_link));
        } else
            try {
                // No package is set here, unlike the Instagram handler, so the system chooses the
                // app.
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse(link));
                host.fragment.startActivity(intent);
            } catch (Exception e) {
                host.fragment.appState.showMessage(host.fragment.getResources().getString(R.string.wrong));
            }
    }
}
