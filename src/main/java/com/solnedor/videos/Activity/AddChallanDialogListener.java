/*
 * Handles the two-choice photo-source dialog for addchallan: choice 0 opens the Crop library's
 * image picker with addchallan as its host, and choice 1 only closes the dialog.
 */
package com.solnedor.videos.Activity;

import android.content.DialogInterface;

import com.soundcloud.android.crop.Crop;

class AddChallanDialogListener implements DialogInterface.OnClickListener {

	private final addchallan addChallan;

	AddChallanDialogListener(addchallan addChallan) {
		this.addChallan = addChallan;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		switch (which) {
			case 0:
				Crop.pickImage(addChallan);
                break;

			case 1:
				dialog.dismiss();
				break;
		}
		// Runs for every choice, so the dialog also closes after the picker has been launched.
		dialog.dismiss();
	}
}
