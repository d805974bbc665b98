/*
 * Stand-in for the Firebase Realtime Database client's snapshot: the value found at one path of
 * the in-memory tree when an answer was made. Short names as the decompiled callers use them:
 * a(String) child, a() exists, b() getChildren (in key order), e() getValue.
 */
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    public DataSnapshot child(String path) {
        return new DataSnapshot(Values.valueAt(value, Values.segments(path)));
    }

    public DataSnapshot a(String path) {
        return child(path);
    }

    // exists
    public boolean a() {
        return value != null;
    }

    // getChildren
    public Iterable<DataSnapshot> b() {
        List<DataSnapshot> children = new ArrayList<DataSnapshot>();
        if (value instanceof Map) {
            for (Object child : ((Map<?, ?>) value).values()) {
                children.add(new DataSnapshot(child));
            }
        }
        return children;
    }

    // getValue: String, Boolean, Long, Double, a Map of children, or null.
    public Object e() {
        return Values.toPlain(value);
    }

    public <T> T getValue(Class<T> type) {
        // Fills every non-static field by name, private ones too, while Firebase maps public
        // fields and getters and setters.
        return Values.convert(value, type);
    }
}
