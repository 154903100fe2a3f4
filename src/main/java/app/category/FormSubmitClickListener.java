package app.category;

import android.view.View;

/**
 * The profile form's submit button.
 */
class FormSubmitClickListener implements View.OnClickListener {
    private final ProfileFormFragment presenter;

    FormSubmitClickListener(ProfileFormFragment presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View view) {
        presenter.submit();
    }
}
