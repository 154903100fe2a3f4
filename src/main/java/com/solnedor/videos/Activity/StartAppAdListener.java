package com.solnedor.videos.Activity;

import android.content.Intent;
import android.widget.Toast;

import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

/**
 * Sets special's adName and actionName before each reportUsage call, which reads those fields.
 */
class StartAppAdListener implements AdDisplayListener {

    final special outer;

    StartAppAdListener(special outer) {
        this.outer = outer;
    }

    @Override
    public void adHidden(Ad ad) {

        // Closing the ad always opens SecondActivity, before the usage report.
        Intent i = new Intent(outer, SecondActivity.class);
        outer.startActivity(i);

        outer.adName="STARTAPPREWARDED";
        outer.actionName="LOADED";

        outer.reportUsage();
        Toast.makeText(outer.getApplicationContext(), "LOADED " , Toast.LENGTH_LONG).show();
    }
    @Override
    public void adDisplayed(Ad ad) {
        outer.adName="STARTAPPREWARDED";
        outer.actionName="IMPRESSION";
        outer.reportUsage();
        Toast.makeText(outer.getApplicationContext(), "IMPRESSION", Toast.LENGTH_LONG).show();
    }

    @Override
    public void adClicked(Ad ad) {
        // This label differs from the others here, so clicks are reported as an interstitial.
        outer.adName="STARTAPPINTERSTITIAL";
        outer.actionName="CLICKED";
        outer.reportUsage();
        Toast.makeText(outer.getApplicationContext(),"CLIKED " , Toast.LENGTH_LONG).show();
    }

    @Override
    public void adNotDisplayed(Ad ad) {
        outer.adName="STARTAPPREWARDED";
        outer.actionName="NOT LOADED";
        outer.reportUsage();
        Toast.makeText(outer.getApplicationContext(), "NOT LOADED " , Toast.LENGTH_LONG).show();
    }
}
