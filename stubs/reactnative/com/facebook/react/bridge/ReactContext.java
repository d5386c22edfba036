// Stand-in for React Native (com.facebook.react, 0.63 API as the app calls it). The JS runtime
// cannot run on the JVM host: the context of a running React instance. getJSModule gives a proxy that records each call
// into JS (event name and arguments), readable through getJSCalls.
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ReactContext extends ContextWrapper {

    /** One call made from native code into a JS module. */
    public static class JSCall {
        public final String module;
        public final String method;
        public final List<Object> args;

        JSCall(String module, String method, Object[] args) {
            this.module = module;
            this.method = method;
            this.args = args == null ? Collections.emptyList() : Arrays.asList(args);
        }

        @Override
        public String toString() {
            return module + "." + method + args;
        }
    }

    private final List<JSCall> jsCalls = Collections.synchronizedList(new ArrayList<JSCall>());
    private final Map<Class<?>, Object> jsModules = new HashMap<>();
    private final Map<String, NativeModule> nativeModules = new LinkedHashMap<>();
    private Activity currentActivity;

    public ReactContext(Context base) {
        super(base);
    }

    @SuppressWarnings("unchecked")
    public synchronized <T extends JavaScriptModule> T getJSModule(final Class<T> jsInterface) {
        Object module = jsModules.get(jsInterface);
        if (module == null) {
            module = Proxy.newProxyInstance(jsInterface.getClassLoader(), new Class<?>[]{jsInterface},
                    new InvocationHandler() {
                        @Override
                        public Object invoke(Object proxy, Method method, Object[] args) {
                            if (method.getDeclaringClass() == Object.class) {
                                if ("equals".equals(method.getName())) {
                                    return proxy == args[0];
                                }
                                if ("hashCode".equals(method.getName())) {
                                    return System.identityHashCode(proxy);
                                }
                                return jsInterface.getSimpleName();
                            }
                            jsCalls.add(new JSCall(jsInterface.getSimpleName(), method.getName(), args));
                            return null;
                        }
                    });
            jsModules.put(jsInterface, module);
        }
        return (T) module;
    }

    /** The calls native code made into JS, oldest first. */
    public List<JSCall> getJSCalls() {
        synchronized (jsCalls) {
            return new ArrayList<>(jsCalls);
        }
    }

    public void registerNativeModule(NativeModule module) {
        nativeModules.put(module.getName(), module);
    }

    public NativeModule getNativeModule(String name) {
        return nativeModules.get(name);
    }

    @SuppressWarnings("unchecked")
    public <T extends NativeModule> T getNativeModule(Class<T> moduleClass) {
        for (NativeModule module : nativeModules.values()) {
            if (moduleClass.isInstance(module)) {
                return (T) module;
            }
        }
        return null;
    }

    /**
     * Calls a native module's @ReactMethod as JS does (NativeModules.Name.method(args...)): the
     * module by the name it registered, the method by name and argument count. Returns what the
     * method returned (null for void ones; JS gets results through a Callback or Promise).
     */
    public Object invokeNativeMethod(String moduleName, String methodName, Object... args) {
        NativeModule module = nativeModules.get(moduleName);
        if (module == null) {
            throw new IllegalArgumentException("Could not find module " + moduleName);
        }
        int count = args == null ? 0 : args.length;
        for (Method method : module.getClass().getMethods()) {
            if (method.getName().equals(methodName) && method.getAnnotation(ReactMethod.class) != null
                    && method.getParameterTypes().length == count) {
                try {
                    return method.invoke(module, args == null ? new Object[0] : args);
                } catch (java.lang.reflect.InvocationTargetException e) {
                    throw new IllegalStateException(moduleName + "." + methodName + " threw", e.getCause());
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        throw new IllegalArgumentException(moduleName + " has no @ReactMethod " + methodName + " taking " + count + " arguments");
    }

    public List<NativeModule> getNativeModules() {
        return new ArrayList<>(nativeModules.values());
    }

    public boolean hasActiveCatalystInstance() {
        return true;
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public void setCurrentActivity(Activity activity) {
        currentActivity = activity;
    }
}
