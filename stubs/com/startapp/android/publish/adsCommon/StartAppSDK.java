// Stand-in for the StartApp In-App SDK 3.x start-up (not served): initialising records nothing.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppSDK {
    public static void init(Context context, String appId, boolean enableReturnAds) {
    }
}
