// Stand-in for Google Sign-In's GoogleSignInClient (a sign-in service): the sign-in Intent is an
// account-picker request that nothing on this machine answers (a test hands the result back).
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

public class GoogleSignInClient {
    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";

    private final Activity activity;

    GoogleSignInClient(Activity activity) {
        this.activity = activity;
    }

    public Intent getSignInIntent() {
        return new Intent(ACTION_SIGN_IN).setPackage(activity.getPackageName());
    }

    /**
     * Returns nothing here; the real signOut() returns a Task.
     */
    public void signOut() {
        GoogleSignIn.store(activity).edit().clear().apply();
    }
}
