/*
 * Stand-in for the Firebase Realtime Database client's ValueEventListener: told of the value at
 * its path, on the main thread.
 */
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot dataSnapshot);

    void onCancelled(DatabaseError databaseError);
}
