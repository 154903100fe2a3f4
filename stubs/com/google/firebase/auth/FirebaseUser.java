// Stand-in for Firebase Auth's FirebaseUser (a sign-in service). The app never signs in to Firebase.
package com.google.firebase.auth;

public class FirebaseUser {
}
