/*
 * Dismisses specialclick's dialog field on click.
 */
package com.solnedor.videos.Activity;

import android.view.View;

/**
 * Closes the statistics dialog of specialclick.
 */
class SpecialDismissClickListener implements View.OnClickListener {

    private final specialclick specialClick;

    SpecialDismissClickListener(specialclick specialClick) {
        this.specialClick = specialClick;
    }

    @Override
    public void onClick(View view) {
        // The dialog must already be assigned by specialclick, or this click throws.
        specialClick.dialog.dismiss();
    }
}
