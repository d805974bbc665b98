/*
 * Holds the three profile strings and derives the stored form of a password. hashPassword is
 * static and keeps no state, so the same uid and password always give the same string, which lets
 * a stored value be checked by hashing again.
 */
package com.jalsatra.bdcashbundo.model;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

/**
 * A user's profile as stored at Users/{uid}: the fields are written by their names (userName,
 * email, password), and ProfileActivity reads userName back. The password field holds
 * hashPassword(uid, password), never the password itself.
 */
public class User {
    private String userName;
    private String email;
    private String password;

    /**
     * An empty constructor, which mappers that build an object from stored fields need.
     */
    public User() {
    }

    public User(String userName, String email, String password) {
        this.userName = userName;
        this.email = email;
        this.password = password;
    }

    /** A salted slow hash (PBKDF2, the uid as salt) of a password, as Users/{uid}/password keeps it. */
    public static String hashPassword(String uid, String password) {
        // Uses 10000 iterations and a 256-bit key, salted with the uid's UTF-8 bytes, so two users
        // with the same password get different hashes.
        PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), uid.getBytes(StandardCharsets.UTF_8), 10000, 256);
        try {
            byte[] hash = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(spec).getEncoded();
            // The 32 bytes become 44 Base64 characters, and NO_WRAP keeps out the trailing line
            // break.
            return Base64.encodeToString(hash, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        } finally {
            // Runs on success and on failure, clearing the spec's copy of the password characters.
            spec.clearPassword();
        }
    }
}
