/*
 * Stand-in for the Firebase Realtime Database client's Transaction: the handler a transaction
 * runs (see DatabaseReference.runTransaction) and the result that says what to store, if anything.
 */
package com.google.firebase.database;

public class Transaction {
    private Transaction() {
    }

    public interface Handler {
        Result doTransaction(MutableData currentData);

        void onComplete(DatabaseError error, boolean committed, DataSnapshot currentData);
    }

    public static class Result {
        private final MutableData data;

        private Result(MutableData data) {
            this.data = data;
        }

        MutableData data() {
            return data;
        }
    }

    public static Result success(MutableData data) {
        return new Result(data);
    }

    // Ends the transaction with nothing stored: onComplete hears committed false.
    public static Result abort() {
        return new Result(null);
    }
}
