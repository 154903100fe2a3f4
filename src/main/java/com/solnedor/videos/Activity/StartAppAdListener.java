/*
 * Reports StartApp ad display events to the special host. Each callback sets host.adName and
 * host.actionName before calling host.reportUsage(), which takes no arguments, so the fields have
 * to be set first. A long toast shows the action after each report.
 */
package com.solnedor.videos.Activity;

import android.content.Intent;
import android.widget.Toast;

import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

class StartAppAdListener implements AdDisplayListener {

    final special host;

    StartAppAdListener(special host) {
        this.host = host;
    }

    @Override
    public void adHidden(Ad ad) {

        // When the ad is hidden, SecondActivity is started before the event is reported.
        Intent intent = new Intent(host, SecondActivity.class);
        host.startActivity(intent);

        host.adName="STARTAPPREWARDED";
        host.actionName="LOADED";

        host.reportUsage();
        Toast.makeText(host.getApplicationContext(), "LOADED " , Toast.LENGTH_LONG).show();
    }
    @Override
    public void adDisplayed(Ad ad) {
        host.adName="STARTAPPREWARDED";
        host.actionName="IMPRESSION";
        host.reportUsage();
        Toast.makeText(host.getApplicationContext(), "IMPRESSION", Toast.LENGTH_LONG).show();
    }

    @Override
    public void adClicked(Ad ad) {
        // Clicks are labelled STARTAPPINTERSTITIAL, while the other three callbacks use
        // STARTAPPREWARDED.
        host.adName="STARTAPPINTERSTITIAL";
        host.actionName="CLICKED";
        host.reportUsage();
        Toast.makeText(host.getApplicationContext(),"CLIKED " , Toast.LENGTH_LONG).show();
    }

    @Override
    public void adNotDisplayed(Ad ad) {
        host.adName="STARTAPPREWARDED";
        host.actionName="NOT LOADED";
        host.reportUsage();
        Toast.makeText(host.getApplicationContext(), "NOT LOADED " , Toast.LENGTH_LONG).show();
    }
}
