/*
 * Click handler on the verification screen: sets the session's registered flag to false, commits
 * it, opens Register, and calls finishAffinity so this activity and those below it in the task
 * with the same affinity close.
 */
package com.solnedor.videos.Activity;

import android.content.Intent;
import android.view.View;

class RegisterRedirectClickListener implements View.OnClickListener {
        final Verification verification;
        RegisterRedirectClickListener(Verification verification) {
            this.verification = verification;
        }
        @Override
        public void onClick(View view) {
            verification.session.editor.putBoolean(verification.session.registeredKey , false);
            verification.session.editor.commit();
            verification.startActivity(new Intent(verification, Register.class));
            verification.finishAffinity();
        }
    }
