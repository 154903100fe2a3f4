package com.solnedor.videos.Activity;

import android.app.Activity;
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

import com.facebook.j_2;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.a_2;
import com.google.firebase.auth.FirebaseAuth;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

import doPost.go.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Sign-in screen: signs in with Google, stores the profile in shared preferences and registers the
 * user with the server.
 */
public class Login1 extends Activity {

    FirebaseAuth firebaseAuth;
    com.google.firebase.auth.p firebaseUser;

    com.google.android.gms.auth.api.signin.c_2 googleSignInClient;

    private j_2 facebookCallbackManager;

    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;

    String photoUrl;
    String userName;

    String userEmail;

    /**
     * Uses a cached Google account when one exists; otherwise it starts the sign-in flow, and its
     * result arrives in onActivityResult under code 123.
     */
    public void startGoogleSignIn() {
        GoogleSignInOptions.a_2 gso = new GoogleSignInOptions.a_2(GoogleSignInOptions.f);
        gso.b();
        googleSignInClient = a_2.a(this, gso.a());
        GoogleSignInAccount acct = a_2.a(this);
        if (acct != null) {
            acct.t();
            // Concatenating with "" turns a null value into the text "null", which the checks
            // further down treat as empty.
            String name = "" + acct.s();
            String email = "" + acct.l();
            if (acct.v() != null)
                photoUrl = acct.v().toString();
            else
                photoUrl = "null";
            int member = 0;
            int nos = 0;
            int scroll = 0;
            // Counters member1, nos and scroll are reset to 0 on every sign-in.
            prefsEditor.putInt("member1", member);
            prefsEditor.putInt("nos", nos);
            prefsEditor.putInt("scroll", scroll);
            prefsEditor.putString("photo1", photoUrl);
            prefsEditor.putString("name1", name);
            prefsEditor.putString("email1", acct.k());
            prefsEditor.apply();
            // apply and commit both write the same edits; commit also blocks until the disk write
            // ends.
            prefsEditor.commit();
            // The fallback names are applied after the prefs write, so stored values can still be
            // "null" while the server gets the app name.
            if (name.equals("")||name.equals("null")) {
                name = getResources().getString(R.string.app_name);
            }
            if (email.equals("")||email.equals("null")) {
                email = getResources().getString(R.string.app_name);
            }
            sendUserToServer(name, acct.k());
        } else {
            Intent signInIntent = googleSignInClient.i();
            startActivityForResult(signInIntent, 123);
        }
    }


    /**
     * Writes the SHA digest of each signing certificate to the log in Base64.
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
        } catch (PackageManager.NameNotFoundException e1) {
            e1.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 123 must match the request code used in startGoogleSignIn; any other result goes to the
        // Facebook callback manager if one exists.
        if (requestCode == 123) {
            handleSignInResult(a_2.a(data));
        } else {
            if (facebookCallbackManager != null) {
                facebookCallbackManager.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (Build.VERSION.SDK_INT == 26)
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        else
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_USER);
        // Prefs and editor must exist before any sign-in path runs, because both paths write
        // through prefsEditor.
        prefs = getApplicationContext().getSharedPreferences(AppConfig.sharedPrefsName, Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.item_login);
        firebaseAuth = FirebaseAuth.getInstance();
        firebaseUser = firebaseAuth.a();
        // Each visit starts from a signed-out Firebase session
        firebaseAuth.b();
        findViewById(R.id.login).setOnClickListener(new LoginClickListener(this));
        printKeyHash();
    }

    @Override
    public void onEnterAnimationComplete() {
        super.onEnterAnimationComplete();
    }


    /**
     * A failed sign-in is only logged with its status code; the user stays on this screen.
     */
    private void handleSignInResult(d.d.b.d.j.h_2<GoogleSignInAccount> completedTask) {
        try {
            String personIdKey1 = "email1";
            String personNameKey1 = "name1";
            int nos;
            int scroll;
            int member;
            GoogleSignInAccount acct = completedTask.a(com.google.android.gms.common.api.b_2.class);
            if (acct != null) {
                acct.t();
                String name = "" + acct.s();
                String email = "" + acct.l();
                if (acct.v() != null)
                    photoUrl = acct.v().toString();
                else
                    photoUrl = "null";
                if (name.equals("")||name.equals("null")) {
                    name = getResources().getString(R.string.app_name);
                }
                if (email.equals("")||email.equals("null")) {
                    email = getResources().getString(R.string.app_name);
                }

                userName = name;
                userEmail = acct.k();
                prefsEditor.putString(personNameKey1, name);
                member = 0;
                nos = 0;
                scroll = 0;
                prefsEditor.putInt("member1", member);
                prefsEditor.putInt("nos", nos);
                prefsEditor.putInt("scroll", scroll);
                prefsEditor.putString("photo1", photoUrl);
                prefsEditor.putString(personIdKey1, acct.k());
                prefsEditor.apply();
                prefsEditor.commit();
                // The user is sent to the server before the Firebase and Google sessions are
                // signed out, so a failed send leaves no cached account.
                sendUserToServer(userName, userEmail);
                firebaseAuth.b();
                googleSignInClient.j();

            }
        } catch (com.google.android.gms.common.api.b_2 e) {
            Log.w("Error message", "signInResult:failed code=" + e.a());
        }
    }

    /**
     * photoUrl must already be set, because it is read from the field and a null value is sent as
     * the text "null".
     */
    public void sendUserToServer(String loginname, String loginemail) {
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        String url = AppConfig.addUserUrl + "email1=" + encodeParam(loginemail) + "&name1=" + encodeParam(loginname) + "&pic1=" + encodeParam(photoUrl);
        client.get(url, params, new LoginResponseHandler2(this));
    }

    // Query values are encoded so names and URLs cannot add parameters of their own
    private static String encodeParam(String value) {
        // String.valueOf turns null into "null", so encoding never gets a null argument.
        String text = String.valueOf(value);
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return text;
        }
    }

}
