/*
 * Stand-in for Firebase Authentication: plain email and password accounts kept in memory for the
 * process (none at start). Each request answers through a real Task completed on the main thread,
 * posted to the main Looper after the call has returned. Short names as the decompiled callers
 * use them: a() getCurrentUser, a(email, password) createUserWithEmailAndPassword (signs the new
 * account in; an email already taken fails), b(email, password) signInWithEmailAndPassword (fails
 * unless the account exists with that password), b() signOut. Emails are matched ignoring case.
 */
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Callable;

public class FirebaseAuth {
    private static FirebaseAuth instance;

    private final Map<String, FirebaseUser> users = new HashMap<String, FirebaseUser>();
    private final Map<String, String> passwords = new HashMap<String, String>();
    private FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public FirebaseUser a() {
        return getCurrentUser();
    }

    // createUserWithEmailAndPassword
    public Task<AuthResult> a(final String email, final String password) {
        // Neither the email format nor the password length is checked here, while Firebase rejects
        // a badly formed email and a password under six characters.
        return answer(() -> {
            if (users.containsKey(key(email))) {
                // A plain Exception, where Firebase fails with FirebaseAuthUserCollisionException.
                throw new Exception("The email address is already in use by another account.");
            }
            FirebaseUser user = new FirebaseUser(email, UUID.randomUUID().toString().replace("-", ""));
            users.put(key(email), user);
            passwords.put(key(email), password);
            currentUser = user;
            return new AuthResult(user);
        });
    }

    // signInWithEmailAndPassword
    public Task<AuthResult> b(final String email, final String password) {
        return answer(() -> {
            FirebaseUser user = users.get(key(email));
            if (user == null || !passwords.get(key(email)).equals(password)) {
                // One plain Exception for both cases, where Firebase fails with
                // FirebaseAuthInvalidUserException or FirebaseAuthInvalidCredentialsException.
                throw new Exception("The email or the password is wrong.");
            }
            currentUser = user;
            return new AuthResult(user);
        });
    }

    // signOut
    public synchronized void b() {
        currentUser = null;
    }

    // Nothing is mailed: it succeeds for an email with an account, and fails otherwise.
    public Task<Void> sendPasswordResetEmail(final String email) {
        return answer(() -> {
            if (!users.containsKey(key(email))) {
                throw new Exception("There is no account with this email.");
            }
            return null;
        });
    }

    private static String key(String email) {
        return email == null ? "" : email.toLowerCase(Locale.ROOT);
    }

    // Runs the request on the main thread once the call has returned: what it returns completes
    // the task, and what it throws fails the task.
    private <T> Task<T> answer(final Callable<T> request) {
        final TaskCompletionSource<T> source = new TaskCompletionSource<T>();
        new Handler(Looper.getMainLooper()).post(() -> {
            synchronized (FirebaseAuth.this) {
                try {
                    source.setResult(request.call());
                } catch (Exception e) {
                    source.setException(e);
                }
            }
        });
        return source.getTask();
    }
}
