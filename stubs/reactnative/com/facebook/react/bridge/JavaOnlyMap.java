// Stand-in for React Native (com.facebook.react, 0.63 API as the app calls it). The JS runtime
// cannot run on the JVM host: the JVM-only map behind ReadableMap/WritableMap.
package com.facebook.react.bridge;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class JavaOnlyMap implements WritableMap {

    private final Map<String, Object> backing = new LinkedHashMap<>();

    public static JavaOnlyMap from(Map<String, ?> values) {
        JavaOnlyMap map = new JavaOnlyMap();
        if (values != null) {
            for (Map.Entry<String, ?> e : values.entrySet()) {
                map.backing.put(e.getKey(), wrap(e.getValue()));
            }
        }
        return map;
    }

    @SuppressWarnings("unchecked")
    static Object wrap(Object value) {
        if (value instanceof Map) {
            return from((Map<String, ?>) value);
        }
        if (value instanceof java.util.List) {
            return JavaOnlyArray.from((java.util.List<?>) value);
        }
        return value;
    }

    static Object unwrap(Object value) {
        if (value instanceof ReadableMap) {
            return ((ReadableMap) value).toHashMap();
        }
        if (value instanceof ReadableArray) {
            return ((ReadableArray) value).toArrayList();
        }
        return value;
    }

    @Override
    public boolean hasKey(String name) {
        return backing.containsKey(name);
    }

    @Override
    public boolean isNull(String name) {
        return backing.get(name) == null;
    }

    @Override
    public boolean getBoolean(String name) {
        return (Boolean) backing.get(name);
    }

    @Override
    public double getDouble(String name) {
        return ((Number) backing.get(name)).doubleValue();
    }

    @Override
    public int getInt(String name) {
        return ((Number) backing.get(name)).intValue();
    }

    @Override
    public String getString(String name) {
        // Any non-null value, such as a number, gives its toString() in this stub, while React
        // Native casts the value to String and throws ClassCastException for a non-string.
        Object value = backing.get(name);
        return value == null ? null : value.toString();
    }

    @Override
    public ReadableMap getMap(String name) {
        return (ReadableMap) backing.get(name);
    }

    @Override
    public ReadableArray getArray(String name) {
        return (ReadableArray) backing.get(name);
    }

    @Override
    public HashMap<String, Object> toHashMap() {
        HashMap<String, Object> out = new HashMap<>();
        for (Map.Entry<String, Object> e : backing.entrySet()) {
            // Nested maps and arrays are turned back into plain HashMaps and ArrayLists here,
            // where React Native's toHashMap gives a shallow copy that still holds the nested
            // readable objects.
            out.put(e.getKey(), unwrap(e.getValue()));
        }
        return out;
    }

    @Override
    public void putNull(String key) {
        backing.put(key, null);
    }

    @Override
    public void putBoolean(String key, boolean value) {
        backing.put(key, value);
    }

    @Override
    public void putDouble(String key, double value) {
        backing.put(key, value);
    }

    @Override
    public void putInt(String key, int value) {
        backing.put(key, value);
    }

    @Override
    public void putString(String key, String value) {
        backing.put(key, value);
    }

    @Override
    public void putMap(String key, ReadableMap value) {
        backing.put(key, value);
    }

    @Override
    public void putArray(String key, ReadableArray value) {
        backing.put(key, value);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof JavaOnlyMap && backing.equals(((JavaOnlyMap) o).backing);
    }

    @Override
    public int hashCode() {
        return backing.hashCode();
    }

    @Override
    public String toString() {
        return backing.toString();
    }
}
