/*
 * Handles the result of a consent status lookup for MainActivity, setting
 * appState.consentPersonalized for a known answer and deciding what to do when the answer is
 * unknown.
 */
package com.solnedor.videos.Activity;

import android.util.Log;

import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

class ConsentStatusListener implements ConsentInfoUpdateListener {
    final MainActivity activity;

    ConsentStatusListener(MainActivity mainActivity){
        this.activity = mainActivity ;
    }

    @Override
    public void onConsentInfoUpdated(ConsentStatus consentStatus) {
        Log.d("consentStatus", consentStatus.toString());
        switch (consentStatus) {
            case PERSONALIZED:
                this.activity.appState.consentPersonalized = true;
                return;
            case NON_PERSONALIZED:
                this.activity.appState.consentPersonalized = false;
                return;
            case UNKNOWN:
                // For an unknown status, users in or possibly in the EEA get the consent form,
                // whose outcome ConsentFormCallback records; everyone else defaults to
                // personalized ads.
                if (ConsentInformation.getInstance(this.activity.getBaseContext()).isRequestLocationInEeaOrUnknown()) {
                    this.activity.requestConsentForm();
                    return;
                } else {
                    this.activity.appState.consentPersonalized = true;
                    return;
                }
            default:
                return;
        }
    }

    @Override
    public void onFailedToUpdateConsentInfo(String reason) {
    }
}
