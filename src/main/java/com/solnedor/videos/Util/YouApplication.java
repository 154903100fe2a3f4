package com.solnedor.videos.Util;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.StrictMode;

import com.facebook.ads.AudienceNetworkAds;
import com.onesignal.Nb;

import doPost.go.R;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;

public class YouApplication extends Application {
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        b.p.a_2.a(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        AudienceNetworkAds.initialize(this);

        Nb.b_2 oneSignal = Nb.d(this);
        oneSignal.a(Nb.n.Notification);
        oneSignal.a();


        CalligraphyConfig.Builder builder = new CalligraphyConfig.Builder()
                .setDefaultFontPath("fonts/montserrat_alternates_medium.otf")
                .setFontAttrId(R.attr.fontPath);
        f.a.a.a.f_2.a_2 calligraphyBuilder = f.a.a.a.f_2.b();
        calligraphyBuilder.a(new CalligraphyInterceptor(builder.build()));
        f.a.a.a.f_2.b(calligraphyBuilder.a());

        StrictMode.VmPolicy.Builder builder1 = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder1.build());

        if(Build.VERSION.SDK_INT>=18){
            builder1.detectFileUriExposure();
        }
    }
}
