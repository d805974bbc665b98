/*
 * Stand-in for the Firebase Realtime Database client's reference: a path into the in-memory tree
 * of FirebaseDatabase. Short names as the decompiled callers use them: a(String) child,
 * a(Object) setValue, a(ValueEventListener) addListenerForSingleValueEvent,
 * b(ValueEventListener) addValueEventListener, a(boolean) keepSynced.
 */
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DatabaseReference {
    private final FirebaseDatabase database;
    private final List<String> path;

    DatabaseReference(FirebaseDatabase database, List<String> path) {
        this.database = database;
        this.path = Collections.unmodifiableList(path);
    }

    public DatabaseReference child(String pathString) {
        List<String> childPath = new ArrayList<String>(path);
        // Segments are not checked here, while Firebase throws for a path holding '.', '#', '$',
        // '[' or ']'.
        childPath.addAll(Values.segments(pathString));
        return new DatabaseReference(database, childPath);
    }

    public DatabaseReference a(String pathString) {
        return child(pathString);
    }

    // The value is stored at once; the task succeeds on the main thread afterwards.
    public Task<Void> setValue(Object value) {
        database.write(path, Values.normalize(value));
        final TaskCompletionSource<Void> source = new TaskCompletionSource<Void>();
        FirebaseDatabase.post(new Runnable() {
            @Override
            public void run() {
                source.setResult(null);
            }
        });
        return source.getTask();
    }

    public Task<Void> a(Object value) {
        return setValue(value);
    }

    public DatabaseReference push() {
        // Keys here are a dash and 19 digits rather than Firebase's 20-character push IDs, though
        // both sort in order of creation.
        return child(database.newPushKey());
    }

    public String getKey() {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    // addListenerForSingleValueEvent: the current value, once.
    public void a(ValueEventListener listener) {
        database.listen(path, listener, false);
    }

    // addValueEventListener: the current value now, and again after every change.
    public ValueEventListener b(ValueEventListener listener) {
        database.listen(path, listener, true);
        return listener;
    }

    // The listener hears of no more changes.
    public void removeEventListener(ValueEventListener listener) {
        database.unlisten(listener);
    }

    // keepSynced: everything is kept here anyway.
    public void a(boolean keepSynced) {
    }

    // Runs on the main thread after this call: doTransaction on the current value, a success
    // stored (listeners hear of it first), then onComplete with the value now stored; an abort
    // stores nothing.
    public void runTransaction(final Transaction.Handler handler) {
        FirebaseDatabase.post(new Runnable() {
            @Override
            public void run() {
                // doTransaction runs exactly once, on the stored value, while Firebase may run it
                // several times, first on a cached or null value.
                Transaction.Result result = handler.doTransaction(new MutableData(database.read(path)));
                final boolean committed = result.data() != null;
                if (committed) {
                    database.write(path, result.data().stored());
                }
                final DataSnapshot snapshot = new DataSnapshot(database.read(path));
                FirebaseDatabase.post(new Runnable() {
                    @Override
                    public void run() {
                        handler.onComplete(null, committed, snapshot);
                    }
                });
            }
        });
    }
}
