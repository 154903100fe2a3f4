// Stand-in for the OneSignal push SDK 3.x (not served): init records nothing and no push arrives.
package com.onesignal;

import android.content.Context;

public class OneSignal {

    public enum OSInFocusDisplayOption {
        None, InAppAlert, Notification
    }

    public static Builder startInit(Context context) {
        return new Builder();
    }

    public static class Builder {
        OSInFocusDisplayOption displayOption = OSInFocusDisplayOption.InAppAlert;

        public Builder inFocusDisplaying(OSInFocusDisplayOption option) {
            displayOption = option;
            return this;
        }

        public void init() {
        }
    }
}
