/*
 * On a click, reads the checked button in the radio group, stores its label in
 * addchallan.postType, shows the label as a toast, then branches on it. A "text" post calls
 * uploadImage and hides the input, but only when the entered text is long enough. Any other type
 * requests permissions, opens the photo-source dialog and relabels the photo prompt.
 */
package com.solnedor.videos.Activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

class AddChallanRadioClickListener implements View.OnClickListener {

    private final addchallan addChallan;

	private final RadioGroup radioGroup;

	private final RadioButton[] radioButtons;

	AddChallanRadioClickListener(addchallan addChallan, RadioGroup radioGroup, RadioButton[] radioButtons) {
        this.addChallan = addChallan;
		this.radioGroup = radioGroup;
		this.radioButtons = radioButtons;
	}

	@Override
	public void onClick(View v) {
		int selectedId = radioGroup.getCheckedRadioButtonId();
		// Slot 0 of the array passed in is replaced by the checked button, so the caller's array
		// also sees the current choice.
		radioButtons[0] = (RadioButton) addChallan.findViewById(selectedId);
		addChallan.postType = radioButtons[0].getText().toString();
		Toast.makeText(addChallan, radioButtons[0].getText(),
				Toast.LENGTH_SHORT).show();

		try {
			// If reading the input fails, enteredText keeps its earlier value.
			addChallan.enteredText = addChallan.nameInput.getText().toString();
		} catch (Exception e) {
		}

		if (addChallan.postType.equalsIgnoreCase("text")) {
			// The check is strict: 40 characters is rejected and 41 is accepted.
			if (addChallan.enteredText.length() > 40) {
				addChallan.uploadImage("OEWIREJI33333FSJFKJFIEWEKFEWOEWJRIWEJOIEWJFIFJFKJF");
				addChallan.nameInput.setVisibility(View.INVISIBLE);
			} else {
				addChallan.showToast("Text size must be greater than 40 Char");
			}

		} else {
			addChallan.requestAllPermissions();
			addChallan.showPhotoSourceDialog();
			addChallan.photoLabel.setText("Upload Image");
		}

	}
}
