/*
 * Stand-in for Firebase Authentication's AuthResult: what a successful sign-up or sign-in task
 * gives, carrying the signed-in user.
 */
package com.google.firebase.auth;

public class AuthResult {
    private final FirebaseUser user;

    AuthResult(FirebaseUser user) {
        this.user = user;
    }

    public FirebaseUser getUser() {
        return user;
    }
}
