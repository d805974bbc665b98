/*
 * Stand-in for Firebase Authentication's signed-in user: an account of the in-memory FirebaseAuth.
 * Short names as the decompiled callers use them: j() getEmail, l() getUid.
 */
package com.google.firebase.auth;

public class FirebaseUser {
    private final String email;
    private final String uid;

    FirebaseUser(String email, String uid) {
        this.email = email;
        this.uid = uid;
    }

    // getEmail
    public String j() {
        return email;
    }

    // getUid: made once for the account, different for every account.
    public String l() {
        return uid;
    }
}
