// Stand-in for React Native (com.facebook.react, 0.63 API as the app calls it). The JS runtime
// cannot run on the JVM host: the JVM-only list behind ReadableArray/WritableArray.
package com.facebook.react.bridge;

import java.util.ArrayList;
import java.util.List;

public class JavaOnlyArray implements WritableArray {

    private final List<Object> backing = new ArrayList<>();

    public static JavaOnlyArray from(List<?> values) {
        JavaOnlyArray array = new JavaOnlyArray();
        if (values != null) {
            for (Object value : values) {
                array.backing.add(JavaOnlyMap.wrap(value));
            }
        }
        return array;
    }

    public static JavaOnlyArray of(Object... values) {
        return from(java.util.Arrays.asList(values));
    }

    @Override
    public int size() {
        return backing.size();
    }

    @Override
    public boolean isNull(int index) {
        return backing.get(index) == null;
    }

    @Override
    public boolean getBoolean(int index) {
        return (Boolean) backing.get(index);
    }

    @Override
    public double getDouble(int index) {
        return ((Number) backing.get(index)).doubleValue();
    }

    @Override
    public int getInt(int index) {
        return ((Number) backing.get(index)).intValue();
    }

    @Override
    public String getString(int index) {
        // A non-null element of any type gives its toString() in this stub, unlike React Native,
        // which casts to String, so a number there would throw ClassCastException.
        Object value = backing.get(index);
        return value == null ? null : value.toString();
    }

    @Override
    public ReadableMap getMap(int index) {
        return (ReadableMap) backing.get(index);
    }

    @Override
    public ArrayList<Object> toArrayList() {
        ArrayList<Object> out = new ArrayList<>();
        for (Object value : backing) {
            out.add(JavaOnlyMap.unwrap(value));
        }
        return out;
    }

    @Override
    public void pushNull() {
        backing.add(null);
    }

    @Override
    public void pushBoolean(boolean value) {
        backing.add(value);
    }

    @Override
    public void pushDouble(double value) {
        backing.add(value);
    }

    @Override
    public void pushInt(int value) {
        backing.add(value);
    }

    @Override
    public void pushString(String value) {
        backing.add(value);
    }

    @Override
    public void pushMap(ReadableMap value) {
        backing.add(value);
    }

    @Override
    public String toString() {
        return backing.toString();
    }
}
