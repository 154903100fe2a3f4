/*
 * Click listener that finishes the website activity, closing the page and returning to whatever
 * screen launched it.
 */
package com.solnedor.videos.Activity;

import android.view.View;

class WebsiteCloseClickListener implements View.OnClickListener {
	final website webActivity;

	WebsiteCloseClickListener(website webActivity) {
		this.webActivity = webActivity;
	}

	@Override
	public void onClick(View v) {
		webActivity.finish();
	}
}
