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
        final TaskCompletionSource<AuthResult> source = new TaskCompletionSource<AuthResult>();
        post(new Runnable() {
            @Override
            public void run() {
                synchronized (FirebaseAuth.this) {
                    if (users.containsKey(key(email))) {
                        source.setException(new Exception(
                                "The email address is already in use by another account."));
                        return;
                    }
                    FirebaseUser user = new FirebaseUser(email, UUID.randomUUID().toString().replace("-", ""));
                    users.put(key(email), user);
                    passwords.put(key(email), password);
                    currentUser = user;
                    source.setResult(new AuthResult(user));
                }
            }
        });
        return source.getTask();
    }

    // signInWithEmailAndPassword
    public Task<AuthResult> b(final String email, final String password) {
        final TaskCompletionSource<AuthResult> source = new TaskCompletionSource<AuthResult>();
        post(new Runnable() {
            @Override
            public void run() {
                synchronized (FirebaseAuth.this) {
                    FirebaseUser user = users.get(key(email));
                    if (user == null || !passwords.get(key(email)).equals(password)) {
                        source.setException(new Exception("The email or the password is wrong."));
                        return;
                    }
                    currentUser = user;
                    source.setResult(new AuthResult(user));
                }
            }
        });
        return source.getTask();
    }

    // signOut
    public synchronized void b() {
        currentUser = null;
    }

    // Nothing is mailed: it succeeds for an email with an account, and fails otherwise.
    public Task<Void> sendPasswordResetEmail(final String email) {
        final TaskCompletionSource<Void> source = new TaskCompletionSource<Void>();
        post(new Runnable() {
            @Override
            public void run() {
                synchronized (FirebaseAuth.this) {
                    if (users.containsKey(key(email))) {
                        source.setResult(null);
                    } else {
                        source.setException(new Exception("There is no account with this email."));
                    }
                }
            }
        });
        return source.getTask();
    }

    private static String key(String email) {
        return email == null ? "" : email.toLowerCase(Locale.ROOT);
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
