/*
 * Signs the user in with a Google account and registers them with the app's server. onCreate must
 * run first, because it opens the preferences editor that both sign-in paths write through.
 * startGoogleSignIn reuses a Google account already cached on the device if there is one.
 * Otherwise it launches the sign-in screen, whose result returns through onActivityResult to
 * handleSignInResult. Both paths save the profile to preferences and call sendUserToServer, which
 * sends the name, email and photo URL as encoded query parameters of a GET request.
 */
package com.solnedor.videos.Activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import com.facebook.CallbackManager;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

import doPost.go.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Login1 extends Activity {

    /**
     * firebaseUser is read in onCreate before the sign-out that follows, so it holds the previous
     * session's user, if there was one.
     */
    FirebaseAuth firebaseAuth;
    FirebaseUser firebaseUser;

    /**
     * Built in startGoogleSignIn and used again by handleSignInResult to sign out, so the result
     * path relies on startGoogleSignIn having run first.
     */
    GoogleSignInClient googleSignInClient;

    private CallbackManager facebookCallbackManager;

    /**
     * Both are opened in onCreate. The sign-in methods write through prefsEditor, so they must not
     * run before onCreate.
     */
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;

    /**
     * Set from the Google account during sign-in and read by sendUserToServer; the text "null"
     * marks an account without a photo.
     */
    String photoUrl;
    String userName;

    String userEmail;

    /**
     * Requests the email scope, then looks for an account already signed in. If one is found, its
     * profile is saved and sent to the server with no UI. If not, the Google sign-in screen is
     * started with request code 123.
     */
    public void startGoogleSignIn() {
        GoogleSignInOptions.Builder gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN);
        gso.requestEmail();
        googleSignInClient = GoogleSignIn.getClient(this, gso.build());
        GoogleSignInAccount acct = GoogleSignIn.getLastSignedInAccount(this);
        if (acct != null) {
            acct.getIdToken();
            // Concatenating with "" turns a null display name into the text "null", which the
            // check further down catches.
            String name = "" + acct.getDisplayName();
            String email = "" + acct.getId();
            if (acct.getPhotoUrl() != null)
                photoUrl = acct.getPhotoUrl().toString();
            else
                photoUrl = "null";
            // Resets member1, nos and scroll to 0 and stores the photo, name and email. The name
            // stored here is taken before the app-name fallback below, which changes only what is
            // sent to the server.
            prefsEditor.putInt("member1", 0);
            prefsEditor.putInt("nos", 0);
            prefsEditor.putInt("scroll", 0);
            prefsEditor.putString("photo1", photoUrl);
            prefsEditor.putString("name1", name);
            prefsEditor.putString("email1", acct.getEmail());
            prefsEditor.apply();
            prefsEditor.commit();
            // Example: a null display name becomes "null" above and is replaced here with the
            // app_name string.
            if (name.equals("")||name.equals("null")) {
                name = getResources().getString(R.string.app_name);
            }
            if (email.equals("")||email.equals("null")) {
                email = getResources().getString(R.string.app_name);
            }
            sendUserToServer(name, acct.getEmail());
        } else {
            Intent signInIntent = googleSignInClient.getSignInIntent();
            startActivityForResult(signInIntent, 123);
        }
    }


    /**
     * Logs, under the tag "keyhash", the Base64 text of the SHA digest of each signature the
     * package is signed with. A failed lookup or digest is only printed.
     */
    public void printKeyHash() {
        PackageInfo packageInfo;
        try {
            packageInfo = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            for (Signature signature : packageInfo.signatures) {
                MessageDigest messageDigest = MessageDigest.getInstance("SHA");
                messageDigest.update(signature.toByteArray());
                Log.i("keyhash", Base64.encodeToString(messageDigest.digest(), Base64.DEFAULT));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 123 must match the request code startGoogleSignIn passes to startActivityForResult. Any
        // other code goes to the Facebook callback manager when one has been set.
        if (requestCode == 123) {
            handleSignInResult(GoogleSignIn.getSignedInAccountFromIntent(data));
        } else {
            if (facebookCallbackManager != null) {
                facebookCallbackManager.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // finish closes only this activity.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // API level 26 gets an unspecified orientation. Every other level allows all four
        // orientations, subject to the user's rotation setting.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O)
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        else
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_USER);
        prefs = getApplicationContext().getSharedPreferences(AppConfig.sharedPrefsName, Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
        // The transparent background and the fullscreen flag are applied before setContentView
        // inflates the layout.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.item_login);
        firebaseAuth = FirebaseAuth.getInstance();
        firebaseUser = firebaseAuth.getCurrentUser();
        // Each visit starts from a signed-out Firebase session
        firebaseAuth.signOut();
        findViewById(R.id.login).setOnClickListener(new LoginClickListener(this));
        printKeyHash();
    }

    @Override
    public void onEnterAnimationComplete() {
        super.onEnterAnimationComplete();
    }


    /**
     * getResult throws ApiException when sign-in fails or is cancelled. In that case only the
     * status code is logged, and neither preferences nor the server are touched.
     */
    private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            GoogleSignInAccount acct = completedTask.getResult(ApiException.class);
            if (acct != null) {
                acct.getIdToken();
                String name = "" + acct.getDisplayName();
                String email = "" + acct.getId();
                if (acct.getPhotoUrl() != null)
                    photoUrl = acct.getPhotoUrl().toString();
                else
                    photoUrl = "null";
                if (name.equals("")||name.equals("null")) {
                    name = getResources().getString(R.string.app_name);
                }
                if (email.equals("")||email.equals("null")) {
                    email = getResources().getString(R.string.app_name);
                }

                // userName gets the name after the fallback, while userEmail takes getEmail()
                // unchanged. A null email goes out as the text "null" through encodeParam.
                userName = name;
                userEmail = acct.getEmail();
                prefsEditor.putString("name1", name);
                prefsEditor.putInt("member1", 0);
                prefsEditor.putInt("nos", 0);
                prefsEditor.putInt("scroll", 0);
                prefsEditor.putString("photo1", photoUrl);
                prefsEditor.putString("email1", acct.getEmail());
                prefsEditor.apply();
                prefsEditor.commit();
                sendUserToServer(userName, userEmail);
                // Signing out of Firebase and the Google client after the request is queued clears
                // the cached account. The next startGoogleSignIn therefore finds none and shows
                // the sign-in screen again.
                firebaseAuth.signOut();
                googleSignInClient.signOut();

            }
        } catch (ApiException e) {
            Log.w("Error message", "signInResult:failed code=" + e.getStatusCode());
        }
    }

    /**
     * Shows a progress dialog kept in the static DialogHelper.dialog, then issues a GET request
     * whose parameters all live in the URL; params stays empty. AddUserResponseHandler receives
     * the reply along with this activity.
     */
    public void sendUserToServer(String name, String email) {
        DialogHelper.dialog = ProgressDialog.show(this, null, getString(R.string.please_wait));
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        // addUserUrl is joined with no separator, so it has to end where the first parameter can
        // start. photoUrl is read from the field, so it holds whatever the last sign-in stored;
        // before any sign-in it is null and is sent as "null".
        String url = AppConfig.addUserUrl + "email1=" + encodeParam(email) + "&name1=" + encodeParam(name) + "&pic1=" + encodeParam(photoUrl);
        client.get(url, params, new AddUserResponseHandler(this));
    }

    // Query values are encoded so names and URLs cannot add parameters of their own
    private static String encodeParam(String value) {
        // String.valueOf turns null into "null". URLEncoder then turns, for example, "A&B C" into
        // "A%26B+C".
        String text = String.valueOf(value);
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Every Java platform supports UTF-8, so this raw-text fallback is not expected to
            // run.
            return text;
        }
    }

}
