/*
 * Sends the report form: it copies the typed text into the fragment's reportText, hides the
 * keyboard, and then calls submitReport with the stored report id. The reason has already been
 * recorded by the radio listener.
 */
package app.category;

import android.view.View;

class ReportSubmitListener implements View.OnClickListener {
    final ReportClickListener reportClick;

    ReportSubmitListener(ReportClickListener reportClick) {
        this.reportClick = reportClick;
    }

    @Override
    public void onClick(View view) {
        // The text is stored on the fragment before submitReport is called.
        reportClick.fragment.reportText = reportClick.fragment.reportInput.getText().toString();
        reportClick.fragment.reportInput.clearFocus();
        reportClick.fragment.inputMethodManager.hideSoftInputFromWindow(reportClick.fragment.reportInput.getWindowToken(), 0);
        reportClick.fragment.submitReport(reportClick.reportId);
    }
}
