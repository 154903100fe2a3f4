/*
 * Click listener bound to a booksList activity; a view given it takes clicks without changing any
 * state.
 */
package com.solnedor.videos.Activity;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {
	final booksList activity;

	EmptyClickListener(booksList activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
// Nothing to do here.
	}
}
