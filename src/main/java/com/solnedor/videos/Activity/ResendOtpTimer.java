/*
 * Countdown for a Verification screen: each tick writes the remaining whole seconds to its timer
 * text, and on finish it shows the resend text, button and layout.
 */
package com.solnedor.videos.Activity;

import android.os.CountDownTimer;
import android.view.View;

class ResendOtpTimer extends CountDownTimer {
    final Verification verification;

    ResendOtpTimer(Verification verification, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.verification = verification;
    }

    @Override
    public void onFinish() {
        verification.timerTextView.setText(verification.resendText);
        verification.resendButton.setVisibility(View.VISIBLE);
        verification.resendLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 59999 ms remaining shows 59.
        verification.timerTextView.setText("Resend OTP after: " + millisUntilFinished / 1000);
    }
}
