/*
 * Sets the website activity's exitPressed flag back to false whenever it runs.
 */
package com.solnedor.videos.Activity;

class ResetFlagRunnable implements Runnable {
	final website webActivity;

	ResetFlagRunnable(website webActivity) {
		this.webActivity = webActivity;
	}

	@Override
	public void run() {
		webActivity.exitPressed = false;
	}
}
