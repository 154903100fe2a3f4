// Stand-in for Google's consent library ConsentForm (not served): load() reports loaded (posted on the
// main looper), show() reports opened, and the form then waits for the person's choice, which a test
// makes with choose(): the status is stored through ConsentInformation and reported as closed.
package com.google.ads.consent;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.net.URL;

public class ConsentForm {
    private final Context context;
    private final ConsentFormListener listener;

    private ConsentForm(Builder builder) {
        context = builder.context;
        listener = builder.listener;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onConsentFormLoaded();
            }
        });
    }

    /**
     * This opens even before load() has finished, while the library reports an error for a form
     * not yet loaded.
     */
    public void show() {
        if (listener != null) {
            listener.onConsentFormOpened();
        }
    }

    // The person's choice on the open form.
    public void choose(ConsentStatus status, boolean adFree) {
        ConsentInformation.getInstance(context).setConsentStatus(status);
        if (listener != null) {
            listener.onConsentFormClosed(status, adFree);
        }
    }

    public static class Builder {
        private final Context context;
        private ConsentFormListener listener;

        public Builder(Context context, URL privacyUrl) {
            this.context = context;
        }

        public Builder withListener(ConsentFormListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder withPersonalizedAdsOption() {
            return this;
        }

        public Builder withNonPersonalizedAdsOption() {
            return this;
        }

        public ConsentForm build() {
            return new ConsentForm(this);
        }
    }
}
