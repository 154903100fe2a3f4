/*
 * Copies the spinner's current selection, as text, into the form's selectedItem field each time an
 * item is chosen. It reaches the form through the loading listener that created it, and it does
 * nothing when the selection is cleared.
 */
package app.category;

import android.view.View;
import android.widget.AdapterView;

class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    private final SpinnerLoadListener spinnerOwner;

    SpinnerSelectionListener(SpinnerLoadListener spinnerOwner) {
        this.spinnerOwner = spinnerOwner;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        ProfileFormFragment fragment = spinnerOwner.fragment;
        fragment.selectedItem = fragment.spinner
                .getSelectedItem().toString();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
