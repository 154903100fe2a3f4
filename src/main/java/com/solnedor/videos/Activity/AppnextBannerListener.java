package com.solnedor.videos.Activity;

import android.widget.Toast;

import com.appnext.banners.BannerListener;
import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.AppnextError;

/**
 * Appnext banner callbacks; each event sets adName and actionName on the shared helper before
 * reportUsage reads them.
 */
class AppnextBannerListener extends BannerListener {
    final special adStatus;

    AppnextBannerListener(final special adHelper) {
        this.adStatus = adHelper;
    }

    @Override
    public void adImpression() {
        // The fields must be set before reportUsage, because the report takes its values from this
        // shared state.
        adStatus.adName = "APPNEXTBANNER";
        adStatus.actionName = "IMPRESSION";
        adStatus.reportUsage();
        Toast.makeText(adStatus.getApplicationContext(), "IMPRESSION ", Toast.LENGTH_LONG).show();
        // The superclass handler is called last, after reporting and the toast, in every override
        // here.
        super.adImpression();
    }

    @Override
    public void onAdClicked() {
        adStatus.adName = "APPNEXTBANNER";
        adStatus.actionName = "CLICKED";
        adStatus.reportUsage();
        Toast.makeText(adStatus.getApplicationContext(), "CLICKED ", Toast.LENGTH_LONG).show();
        super.onAdClicked();
    }

    @Override
    public void onAdLoaded(String placementId, AppnextAdCreativeType adCreativeType) {
        adStatus.adName = "APPNEXTBANNER";
        adStatus.actionName = "LOADED";
        adStatus.reportUsage();
        Toast.makeText(adStatus.getApplicationContext(), "LOADED ", Toast.LENGTH_LONG).show();
        super.onAdLoaded(placementId,adCreativeType);
    }

    @Override
    public void onError(AppnextError error) {
        adStatus.adName = "APPNEXTBANNER";
        adStatus.actionName = "ERROR";
        adStatus.reportUsage();
        Toast.makeText(adStatus.getApplicationContext(), "ERROR ", Toast.LENGTH_LONG).show();
        super.onError(error);
    }
}
