// Stand-in for Google Sign-In's GoogleSignIn (a sign-in service; no key, no server). The account is
// whatever the result Intent hands back (extras "id", "email", "displayName", "photoUrl", as a test
// playing the account picker puts them). The picker's account stays cached in the app's own
// preferences until GoogleSignInClient.signOut().
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

public final class GoogleSignIn {

    static final String STORE = "google_sign_in";
    static final String[] KEYS = {"id", "email", "displayName", "photoUrl"};
    static final int SIGN_IN_CANCELLED = 12501;

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(activity);
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        SharedPreferences store = store(context);
        if (store.getString("email", null) == null) {
            return null;
        }
        return new GoogleSignInAccount(store.getString("id", null), store.getString("email", null),
                store.getString("displayName", null), store.getString("photoUrl", null));
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        if (data == null || data.getStringExtra("email") == null) {
            return Task.forFailure(new ApiException(SIGN_IN_CANCELLED));
        }
        return Task.forResult(new GoogleSignInAccount(data.getStringExtra("id"), data.getStringExtra("email"),
                data.getStringExtra("displayName"), data.getStringExtra("photoUrl")));
    }

    /** What the account picker does on this machine: remembers the picked account for the app. */
    public static void cacheAccount(Context context, Intent pickerResult) {
        SharedPreferences.Editor editor = store(context).edit();
        for (String key : KEYS) {
            editor.putString(key, pickerResult.getStringExtra(key));
        }
        editor.apply();
    }

    static SharedPreferences store(Context context) {
        return context.getApplicationContext().getSharedPreferences(STORE, Context.MODE_PRIVATE);
    }
}
