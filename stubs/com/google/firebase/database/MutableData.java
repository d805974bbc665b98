/*
 * Stand-in for the Firebase Realtime Database client's MutableData: the value a transaction
 * handler reads and replaces. Short name b() is getValue().
 */
package com.google.firebase.database;

public class MutableData {
    private Object value;

    MutableData(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return Values.toPlain(value);
    }

    public Object b() {
        return getValue();
    }

    public <T> T getValue(Class<T> type) {
        return Values.convert(value, type);
    }

    public void setValue(Object value) {
        this.value = Values.normalize(value);
    }

    Object stored() {
        return value;
    }
}
