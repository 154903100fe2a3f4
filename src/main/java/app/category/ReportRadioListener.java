package app.category;

import android.annotation.SuppressLint;
import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * Stores the text of the chosen report reason on the share sheet.
 */
class ReportRadioListener implements RadioGroup.OnCheckedChangeListener {
    final ReportClickListener reportClick;

    ReportRadioListener(ReportClickListener reportClick) {
        this.reportClick = reportClick;
    }

    /**
     * clearCheck passes -1, which the checkedId > -1 test ignores, so reportReason keeps its last value.
     */
    @SuppressLint("ResourceType")
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // This will get the radiobutton that has changed in its check state
        RadioButton checkedRadioButton = radioGroup.findViewById(checkedId);
        // This checks if the new check, or any check, is actually checked or unchecked
        if (checkedRadioButton != null && checkedId > -1) {
            reportClick.fragment.reportReason = checkedRadioButton.getText().toString();
        }

    }
}
