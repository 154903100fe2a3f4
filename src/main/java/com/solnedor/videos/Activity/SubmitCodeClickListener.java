/*
 * Submit button handler for the verification screen: copies the typed text into
 * verification.enteredCode first, so the code is stored before verifyCode runs.
 */
package com.solnedor.videos.Activity;

import android.view.View;

class SubmitCodeClickListener implements View.OnClickListener {
        final Verification verification;
        SubmitCodeClickListener(Verification verification) {
            this.verification = verification;
        }
        @Override
        public void onClick(View view) {
            verification.enteredCode = verification.codeInput.getText().toString();
            verification.verifyCode();
        }
    }
