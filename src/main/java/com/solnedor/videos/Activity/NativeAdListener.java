/*
 * Handles StartApp native ad results for its special host. On success it takes the first ad from
 * host.startAppNativeAd, records an IMPRESSION usage event and shows a toast, then adds an image
 * view and a text summary to the nativeAdLayout container and registers that container so taps
 * reach the ad. On failure it records an ERROR event under the same ad name and adds an error line
 * to that container. Both paths only append views, so repeated callbacks stack new views under
 * earlier ones.
 */
package com.solnedor.videos.Activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.startapp.android.publish.ads.nativead.NativeAdDetails;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import doPost.go.R;

import java.util.ArrayList;

class NativeAdListener implements AdEventListener {
        final special host;
        NativeAdListener(special host) {
            this.host = host;
        }

        @Override
        public void onReceiveAd(Ad ad) {
            // Get native ads list
            ArrayList<NativeAdDetails> ads = host.startAppNativeAd.getNativeAds();
            NativeAdDetails anAd = null;
            // An empty list leaves anAd null, so no impression is reported and the method returns
            // before the layout is touched.
            if (ads.size() > 0) {
                host.adName = "STARTAPPNAVIEBANNER";
                host.actionName = "IMPRESSION";
                host.reportUsage();
                Toast.makeText(host.getApplicationContext(), "IMPRESSION ", Toast.LENGTH_LONG).show();
                // Only the first ad is shown; any further ads in the list are ignored.
                anAd = ads.get(0);
            }
            if (anAd == null) {
                return;
            }
            // Create native ad UI and register the views for interaction
            LinearLayout nativeAdLayout = (LinearLayout) host.findViewById(R.id.nativeAdLayout);

            // set image view
            ImageView imageView = new ImageView(host);
            imageView.setImageBitmap(anAd.getImageBitmap());
            nativeAdLayout.addView(imageView);
            // add info to native ad layout
            TextView textInfo = new TextView(host);
            // Fields are separated by blank lines; a getter that returns null shows up as the word
            // null through string concatenation.
            textInfo.setText("Title: " + anAd.getTitle() + "\n\n"+
                    "Description: " + anAd.getDescription() + "\n\n" +
                    "Rating: " + anAd.getRating() + "\n\n" +
                    "ImageUrl: " + anAd.getImageUrl() + "\n\n" +
                    "SecondaryImageUrl: " + anAd.getSecondaryImageUrl());
            nativeAdLayout.addView(textInfo);

            // register the native ad view and click event to the native ad object
            anAd.registerViewForInteraction(nativeAdLayout);
        }

        @Override
        public void onFailedToReceiveAd(Ad ad) {
            host.adName = "STARTAPPNAVIEBANNER";
            host.actionName = "ERROR";
            host.reportUsage();
            Toast.makeText(host.getApplicationContext(), "ERROR ", Toast.LENGTH_LONG).show();
            LinearLayout nativeAdLayout = (LinearLayout) host.findViewById(R.id.nativeAdLayout);
            // add info to native ad layout
            TextView textInfo = new TextView(host);
            textInfo.setText("Error while loading Native Ad");
            nativeAdLayout.addView(textInfo);
        }
    }
