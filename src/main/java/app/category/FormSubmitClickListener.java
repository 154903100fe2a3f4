/*
 * Forwards a tap on the profile form's submit button to ProfileFormFragment.submit, which sends
 * the whole form to the server.
 */
package app.category;

import android.view.View;

/**
 * The profile form's submit button.
 */
class FormSubmitClickListener implements View.OnClickListener {
    private final ProfileFormFragment fragment;

    FormSubmitClickListener(ProfileFormFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.submit();
    }
}
