/*
 * Sets up process-wide services when the app starts. It installs MultiDex before anything else
 * loads, then initializes the Audience Network ads SDK, OneSignal push notifications shown as
 * notifications while the app is in focus, and a default Calligraphy font through ViewPump.
 * Finally it installs a StrictMode VM policy.
 */
package com.solnedor.videos.Util;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.StrictMode;

import androidx.multidex.MultiDex;

import com.facebook.ads.AudienceNetworkAds;
import com.onesignal.OneSignal;

import doPost.go.R;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;

public class YouApplication extends Application {
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex must be installed in attachBaseContext so that classes in secondary dex files
        // can load before onCreate.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        AudienceNetworkAds.initialize(this);

        OneSignal.Builder oneSignal = OneSignal.startInit(this);
        oneSignal.inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification);
        oneSignal.init();


        CalligraphyConfig.Builder builder = new CalligraphyConfig.Builder()
                .setDefaultFontPath("fonts/montserrat_alternates_medium.otf")
                .setFontAttrId(R.attr.fontPath);
        ViewPump.Builder calligraphyBuilder = ViewPump.builder();
        calligraphyBuilder.addInterceptor(new CalligraphyInterceptor(builder.build()));
        ViewPump.init(calligraphyBuilder.build());

        StrictMode.VmPolicy.Builder vmPolicy = new StrictMode.VmPolicy.Builder();
        // Installs a policy built with no detections enabled, so no StrictMode VM checks such as
        // file URI exposure are active.
        StrictMode.setVmPolicy(vmPolicy.build());

        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN_MR2){
            vmPolicy.detectFileUriExposure();
        }
    }
}
