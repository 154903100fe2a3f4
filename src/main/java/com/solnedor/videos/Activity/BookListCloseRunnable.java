/*
 * Runnable that, when run while the booksList loading dialog is still showing, dismisses it and
 * restarts booksList by launching a fresh instance and finishing the current one.
 */
package com.solnedor.videos.Activity;

import android.content.Intent;

class BookListCloseRunnable implements Runnable {
	final booksList activity;

	BookListCloseRunnable(booksList activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// Nothing happens once the dialog is gone or was never created, so a late run leaves the
		// screen as it is.
		if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
			activity.loadingDialog.dismiss();
			Intent intent = new Intent(activity.getApplicationContext(), booksList.class);
			activity.startActivity(intent);
			activity.finish();
		}
	}
}
