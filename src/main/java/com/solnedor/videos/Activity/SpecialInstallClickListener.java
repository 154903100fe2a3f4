package com.solnedor.videos.Activity;

import android.view.View;
import android.widget.EditText;

/**
 * Checks whether the package typed in the dialog is installed and reports the result to the server.
 */
class SpecialInstallClickListener implements View.OnClickListener {

    private final specialclick specialClick;

    private final EditText packageField;

    SpecialInstallClickListener(specialclick specialClick, EditText packageField) {
        this.specialClick = specialClick;
        this.packageField = packageField;
    }

    @Override
    public void onClick(View view) {
        // The typed name is passed untrimmed. The status is stored before reportInstallation runs,
        // so the report follows this check.
        specialClick.lastInstallStatus = specialClick.getInstallStatus(specialClick, packageField.getText().toString());
        specialClick.reportInstallation();
    }
}
