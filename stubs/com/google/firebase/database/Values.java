/*
 * Part of the stand-in for the Firebase Realtime Database client: how values are stored and read
 * back. Stored values are String, Boolean, Long (every whole number), Double and TreeMaps of
 * children; a plain object is stored as the map of its fields by field name, and read back into a
 * new object made through its no-argument constructor.
 */
package com.google.firebase.database;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class Values {
    private Values() {
    }

    static List<String> segments(String path) {
        if (path == null) {
            throw new IllegalArgumentException("Can't pass null for argument 'pathString' in child()");
        }
        List<String> segments = new ArrayList<String>();
        for (String segment : path.split("/")) {
            if (!segment.isEmpty()) {
                segments.add(segment);
            }
        }
        return segments;
    }

    static Object valueAt(Object node, List<String> path) {
        for (String key : path) {
            if (!(node instanceof Map)) {
                return null;
            }
            node = ((Map<?, ?>) node).get(key);
        }
        return node;
    }

    // The stored form of a value the app gives; null stands for nothing (an empty map too).
    static Object normalize(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean) {
            return value;
        }
        if (value instanceof Double || value instanceof Float) {
            double number = ((Number) value).doubleValue();
            if (number == Math.rint(number) && Math.abs(number) < 9.0e18) {
                return Long.valueOf((long) number);
            }
            return Double.valueOf(number);
        }
        if (value instanceof Number) {
            return Long.valueOf(((Number) value).longValue());
        }
        // Only Maps and other objects become children here, while Firebase also takes a List,
        // storing its items under keys 0, 1, 2 and reading them back as a List.
        TreeMap<String, Object> map = new TreeMap<String, Object>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                putIfPresent(map, String.valueOf(entry.getKey()), entry.getValue());
            }
        } else {
            try {
                // Takes all non-static fields by their Java names, private ones included, while
                // Firebase uses getters and public fields and honours @Exclude and @PropertyName.
                for (Field field : fieldsOf(value.getClass())) {
                    putIfPresent(map, field.getName(), field.get(value));
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException("Can't read the fields of " + value.getClass(), e);
            }
        }
        return map.isEmpty() ? null : map;
    }

    private static void putIfPresent(Map<String, Object> map, String key, Object value) {
        Object stored = normalize(value);
        if (stored != null) {
            map.put(key, stored);
        }
    }

    // A copy the caller may change: maps copied all the way down.
    static Object toPlain(Object stored) {
        if (!(stored instanceof Map)) {
            return stored;
        }
        TreeMap<String, Object> copy = new TreeMap<String, Object>();
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) stored).entrySet()) {
            copy.put((String) entry.getKey(), toPlain(entry.getValue()));
        }
        return copy;
    }

    @SuppressWarnings("unchecked")
    static <T> T convert(Object stored, Class<T> type) {
        return (T) convertTo(stored, type);
    }

    private static Object convertTo(Object stored, Class<?> type) {
        if (stored == null) {
            return null;
        }
        if (type == Object.class) {
            return toPlain(stored);
        }
        if (type == String.class && stored instanceof String) {
            return stored;
        }
        if ((type == Boolean.class || type == boolean.class) && stored instanceof Boolean) {
            return stored;
        }
        if (stored instanceof Number) {
            Number number = (Number) stored;
            // Only Long and Double are made from a number here, so an Integer or Float target
            // throws, while Firebase converts to those when the value fits.
            if (type == Long.class || type == long.class) {
                return Long.valueOf(number.longValue());
            }
            if (type == Double.class || type == double.class) {
                return Double.valueOf(number.doubleValue());
            }
        }
        if (stored instanceof Map) {
            if (type.isAssignableFrom(TreeMap.class)) {
                return toPlain(stored);
            }
            if (!type.isPrimitive() && !type.getName().startsWith("java.")) {
                return fill((Map<?, ?>) stored, type);
            }
        }
        throw new IllegalStateException("Failed to convert value of type "
                + stored.getClass().getName() + " to " + type.getName());
    }

    private static Object fill(Map<?, ?> stored, Class<?> type) {
        try {
            Constructor<?> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            Object object = constructor.newInstance();
            for (Field field : fieldsOf(type)) {
                Object value = convertTo(stored.get(field.getName()), field.getType());
                if (value != null) {
                    field.set(object, value);
                }
            }
            return object;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(type.getName() + " needs a no-argument constructor", e);
        }
    }

    private static List<Field> fieldsOf(Class<?> type) {
        List<Field> fields = new ArrayList<Field>();
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers()) && !field.isSynthetic()) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }
}
