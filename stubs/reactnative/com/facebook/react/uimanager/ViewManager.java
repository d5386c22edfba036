// Stand-in for React Native (com.facebook.react, 0.63 API as the app calls it). The JS runtime
// cannot run on the JVM host: makes and updates the native views JS asks for. createView and
// updateProperties do what the UI manager does for JS: make the view, attach its emitters, and set
// props through the @ReactProp setters.
package com.facebook.react.uimanager;

import android.view.View;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.annotations.ReactProp;

import java.lang.reflect.Method;
import java.util.Map;

public abstract class ViewManager<T extends View, C> {

    public abstract String getName();

    protected abstract T createViewInstance(ThemedReactContext reactContext);

    public T createView(ThemedReactContext reactContext) {
        T view = createViewInstance(reactContext);
        addEventEmitters(reactContext, view);
        return view;
    }

    protected void addEventEmitters(ThemedReactContext reactContext, T view) {
    }

    protected void onAfterUpdateTransaction(T view) {
    }

    public void onDropViewInstance(T view) {
    }

    /** Sets each prop through the setter whose @ReactProp name matches; a null value gives the default. */
    public void updateProperties(T view, Map<String, Object> props) {
        for (Map.Entry<String, Object> prop : props.entrySet()) {
            for (Method method : getClass().getMethods()) {
                ReactProp annotation = method.getAnnotation(ReactProp.class);
                if (annotation == null || !annotation.name().equals(prop.getKey())
                        || method.getParameterTypes().length != 2) {
                    continue;
                }
                try {
                    method.invoke(this, view, coerce(method.getParameterTypes()[1], prop.getValue(), annotation));
                } catch (Exception e) {
                    throw new IllegalStateException("prop " + prop.getKey() + " of " + getName(), e);
                }
            }
        }
        onAfterUpdateTransaction(view);
    }

    @SuppressWarnings("unchecked")
    private static Object coerce(Class<?> type, Object value, ReactProp annotation) {
        if (type == double.class) {
            return value == null ? annotation.defaultDouble() : ((Number) value).doubleValue();
        }
        if (type == float.class) {
            return value == null ? annotation.defaultFloat() : ((Number) value).floatValue();
        }
        if (type == int.class) {
            return value == null ? annotation.defaultInt() : ((Number) value).intValue();
        }
        if (type == boolean.class) {
            return value == null ? annotation.defaultBoolean() : (Boolean) value;
        }
        if (type == ReadableMap.class && value instanceof Map) {
            return com.facebook.react.bridge.JavaOnlyMap.from((Map<String, ?>) value);
        }
        return value;
    }

    public Map<String, Integer> getCommandsMap() {
        return null;
    }

    public void receiveCommand(T root, int commandId, ReadableArray args) {
    }

    public void receiveCommand(T root, String commandId, ReadableArray args) {
        Map<String, Integer> commands = getCommandsMap();
        if (commands != null && commands.containsKey(commandId)) {
            receiveCommand(root, commands.get(commandId), args);
        }
    }

    public Map<String, Object> getExportedCustomBubblingEventTypeConstants() {
        return null;
    }

    public Map<String, Object> getExportedCustomDirectEventTypeConstants() {
        return null;
    }

    public Map<String, Object> getExportedViewConstants() {
        return null;
    }
}
