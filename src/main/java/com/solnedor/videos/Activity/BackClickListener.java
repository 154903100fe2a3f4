/*
 * Click listener that hands every click to its booksList activity's onBackPressed, so the view
 * acts as a back button.
 */
package com.solnedor.videos.Activity;

import android.view.View;

class BackClickListener implements View.OnClickListener {
	final booksList activity;

	BackClickListener(booksList activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}
}
