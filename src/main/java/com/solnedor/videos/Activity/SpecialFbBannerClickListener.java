/*
 * Opens the special screen after storing 1 under id in specialclick's preferences. The old id is
 * removed and committed before the new int is written, and commit finishes both writes before
 * startActivity.
 */
package com.solnedor.videos.Activity;

import android.content.Intent;
import android.view.View;

class SpecialFbBannerClickListener implements View.OnClickListener {

    private final specialclick specialClick;

    SpecialFbBannerClickListener(specialclick specialClick) {
        this.specialClick = specialClick;
    }

    @Override
    public void onClick(View view) {

        Intent intent = new Intent(specialClick.getApplicationContext(), special.class);

        specialClick.prefsEditor.remove("id");
        specialClick.prefsEditor.apply();
        specialClick.prefsEditor.commit();
        specialClick.prefsEditor.putInt("id", 1);
        specialClick.prefsEditor.apply();
        specialClick.prefsEditor.commit();

        specialClick.startActivity(intent);
    }
}
