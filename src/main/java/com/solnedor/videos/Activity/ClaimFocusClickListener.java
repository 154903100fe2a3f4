/*
 * On click, takes focus off RewardPointClaim's input field and hides the soft keyboard for that
 * field's window. Only then does it call submitClaim.
 */
package com.solnedor.videos.Activity;

import android.view.View;

class ClaimFocusClickListener implements View.OnClickListener {
    final RewardPointClaim claim;

    ClaimFocusClickListener(RewardPointClaim claim) {
        this.claim = claim;
    }

    @Override
    public void onClick(View view) {
        claim.inputField.clearFocus();
        claim.inputMethodManager.hideSoftInputFromWindow(claim.inputField.getWindowToken(), 0);

        claim.submitClaim();
    }
}
