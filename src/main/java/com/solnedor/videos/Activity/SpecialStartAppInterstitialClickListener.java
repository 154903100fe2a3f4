/*
 * Opens the special screen after storing 2 under id in specialclick's preferences. The key is
 * removed and committed, then rewritten with 2 and committed, so the value is on disk before
 * startActivity.
 */
package com.solnedor.videos.Activity;

import android.content.Intent;
import android.view.View;

class SpecialStartAppInterstitialClickListener implements View.OnClickListener {

    private final specialclick specialClick;

    SpecialStartAppInterstitialClickListener(specialclick specialClick) {
        this.specialClick = specialClick;
    }

    @Override
    public void onClick(View view) {

        Intent intent = new Intent(specialClick.getApplicationContext(), special.class);
        specialClick.prefsEditor.remove("id");
        specialClick.prefsEditor.apply();
        specialClick.prefsEditor.commit();
        // The value 2 sets this path apart from the banner listener, which stores 1.
        specialClick.prefsEditor.putInt("id", 2);
        specialClick.prefsEditor.apply();
        specialClick.prefsEditor.commit();
        specialClick.startActivity(intent);

    }
}
