/*
 * Stand-in for the Firebase Realtime Database client: a small in-memory tree, one per process and
 * shared by every screen. Writes take effect at once; listeners at, above or below a changed path
 * hear of it, and every answer (listener calls, finished tasks, transactions) is posted to the main
 * Looper, so it arrives after the call that caused it has returned. Nothing leaves the process.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;

    // The whole tree: null when empty, else a TreeMap. Maps in it are never changed after they
    // are put there (a write copies the maps along its path), so snapshots may share them.
    private Object root;
    private final List<List<String>> listenedPaths = new ArrayList<List<String>>();
    private final List<ValueEventListener> listeners = new ArrayList<ValueEventListener>();
    private long lastPushId;

    private FirebaseDatabase() {
    }

    public static synchronized FirebaseDatabase getInstance() {
        // No FirebaseApp has to be set up here, while Firebase throws IllegalStateException when
        // the default app is not initialized.
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public static FirebaseDatabase c() {
        return getInstance();
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, Collections.<String>emptyList());
    }

    public DatabaseReference a() {
        return getReference();
    }

    public DatabaseReference getReference(String path) {
        return getReference().child(path);
    }

    public DatabaseReference a(String path) {
        return getReference(path);
    }

    synchronized Object read(List<String> path) {
        return Values.valueAt(root, path);
    }

    // Stores an already normalized value (null removes) and tells every listener whose value changed.
    synchronized void write(List<String> path, Object value) {
        Object oldRoot = root;
        root = put(oldRoot, path, 0, value);
        for (int i = 0; i < listeners.size(); i++) {
            Object before = Values.valueAt(oldRoot, listenedPaths.get(i));
            Object after = Values.valueAt(root, listenedPaths.get(i));
            if (before == null ? after != null : !before.equals(after)) {
                deliver(listeners.get(i), after);
            }
        }
    }

    synchronized void listen(List<String> path, ValueEventListener listener, boolean keepListening) {
        if (keepListening) {
            listenedPaths.add(path);
            listeners.add(listener);
        }
        deliver(listener, read(path));
    }

    synchronized void unlisten(ValueEventListener listener) {
        // Drops the listener from every path it listens at, while Firebase removes it only at the
        // reference it is removed from.
        for (int i = listeners.size() - 1; i >= 0; i--) {
            if (listeners.get(i) == listener) {
                listeners.remove(i);
                listenedPaths.remove(i);
            }
        }
    }

    // A fixed-width key that sorts after every key made before it in this process.
    synchronized String newPushKey() {
        lastPushId = Math.max(lastPushId + 1, System.currentTimeMillis() * 1000);
        return String.format(Locale.US, "-%019d", lastPushId);
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    private static void deliver(final ValueEventListener listener, Object value) {
        final DataSnapshot snapshot = new DataSnapshot(value);
        post(new Runnable() {
            @Override
            public void run() {
                listener.onDataChange(snapshot);
            }
        });
    }

    @SuppressWarnings("unchecked")
    private static Object put(Object node, List<String> path, int index, Object value) {
        if (index == path.size()) {
            return value;
        }
        if (value == null && !(node instanceof Map)) {
            return node;
        }
        TreeMap<String, Object> map = node instanceof Map
                ? new TreeMap<String, Object>((Map<String, Object>) node)
                : new TreeMap<String, Object>();
        String key = path.get(index);
        Object child = put(map.get(key), path, index + 1, value);
        if (child == null) {
            map.remove(key);
        } else {
            map.put(key, child);
        }
        return map.isEmpty() ? null : map;
    }
}
