/*
 * Selection listener for an addchallan adapter view; both callbacks have empty bodies, so choosing
 * or clearing an item changes no state.
 */
package com.solnedor.videos.Activity;

import android.view.View;
import android.widget.AdapterView;

class AddChallanItemSelectedListener implements AdapterView.OnItemSelectedListener {

	private final addchallan activity;

	AddChallanItemSelectedListener(addchallan activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int pos,
			long id) {
	}

	@Override
	public void onNothingSelected(AdapterView<?> parentView) {

	}
}
