/*
 * Stand-in for the Firebase Realtime Database client's DatabaseError. The in-memory database
 * never fails, so none is ever handed out; b() is its exception (toException).
 */
package com.google.firebase.database;

public class DatabaseError {
    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    public Exception b() {
        // A plain Exception, not Firebase's DatabaseException.
        return new Exception(message);
    }
}
