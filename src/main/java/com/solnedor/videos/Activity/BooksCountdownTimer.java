/*
 * Counts down for a booksList screen and writes the whole seconds left into its countdownView on
 * each tick. When time runs out it hides that view and opens the web dialog with an empty
 * argument.
 */
package com.solnedor.videos.Activity;

import android.os.CountDownTimer;
import android.view.View;

class BooksCountdownTimer extends CountDownTimer {
    final booksList list;

    BooksCountdownTimer(booksList list, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.list = list;
    }

    public void onFinish() {
        list.countdownView.setVisibility(View.INVISIBLE);
        list.showWebDialog("");
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 4500 ms left shows as 4.
        list.countdownView.setText("" + millisUntilFinished / 1000);
    }
}
