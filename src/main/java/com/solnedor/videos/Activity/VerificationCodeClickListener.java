/*
 * Send-code button handler: hides the resend controls, starts a 90-second countdown, generates a
 * four-digit code, stores it in the session preferences and sends it to the phone number saved
 * there.
 */
package com.solnedor.videos.Activity;

import android.view.View;

import java.security.SecureRandom;
import java.util.Random;

class VerificationCodeClickListener implements View.OnClickListener {
        final Verification verification;
        VerificationCodeClickListener(Verification verification) {
            this.verification = verification;
        }
        @Override
        public void onClick(View view) {
            verification.resendButton.setVisibility(View.INVISIBLE);
            verification.resendLayout.setVisibility(View.INVISIBLE);
            verification.startCountdown(90000);
            Random random = new SecureRandom();
            // nextInt(8999) returns 0 to 8998, so codes run from 1000 to 9998; e.g. a draw of 0
            // gives 1000.
            int code = 1000 + random.nextInt(8999);
            verification.session.editor.putString(verification.session.codeKey, String.valueOf(code));
            verification.session.editor.commit();
            // Null when no phone number has been saved; the value is passed on unchanged.
            String phoneNumber = verification.session.preferences.getString(verification.session.prefPhoneNo, null);
            verification.sendCode(phoneNumber, String.valueOf(code));
        }
    }
