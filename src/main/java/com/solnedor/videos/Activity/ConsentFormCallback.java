/*
 * Receives consent form events for MainActivity: a loaded form is passed back to the activity, and
 * a closed form records whether ads may be personalized in the activity's appState.
 */
package com.solnedor.videos.Activity;

import android.util.Log;

import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentStatus;

class ConsentFormCallback extends ConsentFormListener {
    final MainActivity activity;

    ConsentFormCallback(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public void onConsentFormLoaded() {
        this.activity.onConsentFormLoaded();
    }

    @Override
    public void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
        // consentStatus must not be null, since both toString and the enum switch throw
        // NullPointerException on null.
        Log.d("consentStatus_form", consentStatus.toString());
        switch (consentStatus) {
            case PERSONALIZED:
                this.activity.appState.consentPersonalized = true;
                return;
            case NON_PERSONALIZED:
                this.activity.appState.consentPersonalized = false;
                return;
            // An undecided status counts as refusal here, while ConsentStatusListener may treat it
            // as consent outside the EEA.
            case UNKNOWN:
                this.activity.appState.consentPersonalized = false;
                return;
            default:
                return;
        }
    }

    @Override
    public void onConsentFormError(String errorDescription) {
        // Errors are only logged; the consent flag keeps its previous value.
        Log.d("errorDescription", errorDescription);
    }

    @Override
    public void onConsentFormOpened() {
    }
}
