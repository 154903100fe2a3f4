/*
 * Removes the shared "id" preference through specialclick's editor, then starts special from the
 * application context.
 */
package com.solnedor.videos.Activity;

import android.content.Intent;
import android.view.View;

/**
 * Opens the special screen with preference id cleared, which special reads as 0.
 */
class SpecialClearClickListener implements View.OnClickListener {

    private final specialclick specialClick;

    SpecialClearClickListener(specialclick specialClick) {
        this.specialClick = specialClick;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(specialClick.getApplicationContext(), special.class);
        specialClick.prefsEditor.remove("id");
        // commit writes synchronously, so the removal is stored before special starts and reads
        // it.
        specialClick.prefsEditor.commit();
        specialClick.startActivity(intent);
    }
}
