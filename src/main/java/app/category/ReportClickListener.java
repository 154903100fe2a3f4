/*
 * For a signed-in user, builds a report dialog and stores the dialog, its reason radio group and
 * its text field in the share sheet fragment's fields. ReportRadioListener and
 * ReportSubmitListener read them back from there. The radio listener writes the chosen reason's
 * text to fragment.reportReason, and the send button copies the typed text and calls submitReport
 * with reportId. A signed-out user only gets a toast.
 */
package app.category;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import doPost.go.R;

class ReportClickListener implements View.OnClickListener {
    final ShareSheetFragment fragment;

    /**
     * Id of the item being reported, passed to submitReport when the form is sent.
     */
    final String reportId;

    ReportClickListener(ShareSheetFragment fragment, String reportId) {
        this.fragment = fragment;
        this.reportId = reportId;
    }

    @Override
    public void onClick(View view) {
        // Login state comes from shared preferences and counts as false when absent.
        if (fragment.appState.preferences.getBoolean(fragment.appState.prefLoggedIn, false)) {
            // Each click builds a fresh dialog and overwrites the fragment's earlier dialog and
            // view references.
            fragment.reportDialog = new Dialog(fragment.getActivity());
            fragment.reportDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            fragment.reportDialog.setContentView(R.layout.bottom_sheet_report);
            fragment.reportDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Keeps the soft keyboard shown so the optional text can be typed at once.
            fragment.reportDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            Window window = fragment.reportDialog.getWindow();
            WindowManager.LayoutParams wlp = window.getAttributes();
            // Anchors the dialog at the bottom, and the next line clears the dim flag so the sheet
            // behind is not darkened.
            wlp.gravity = Gravity.BOTTOM;
            wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            window.setAttributes(wlp);
            fragment.reasonGroup = fragment.reportDialog.findViewById(R.id.radioGroup_report_bottomSheet);
            fragment.reportInput = fragment.reportDialog.findViewById(R.id.editText_report_bottomSheet);
            Button reportBtn = fragment.reportDialog.findViewById(R.id.button_send_report_bottomSheet);
            // The selection is cleared before the listener is attached, so that reset is not
            // recorded as a reason; a new form starts with no reason.
            fragment.reasonGroup.clearCheck();
            fragment.reportReason = null;
            fragment.reasonGroup.setOnCheckedChangeListener(new ReportRadioListener(this));
            // Both listeners hold this object and reach the fragment and reportId through it.
            reportBtn.setOnClickListener(new ReportSubmitListener(this));
            fragment.reportDialog.show();
        } else {
            Toast.makeText(fragment.getActivity(), fragment.getResources().getString(R.string.you_have_not_login), Toast.LENGTH_SHORT).show();
        }
    }
}
