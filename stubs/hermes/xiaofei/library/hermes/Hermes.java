// Stand-in for Hermes IPC (Xiaofei, not served): the app runs in one process here, so Hermes calls
// go straight to the target class in this process. The target of an interface is the class with
// the same @ClassId: one registered with register(), or else the class of that simple name in the
// interface's package. Interface methods reach the target's methods with the same @MethodId (or
// name): getInstance(..) proxies call them on the target's static getInstance(..) singleton,
// newInstance(..) on a new object, getUtilityClass(..) as static methods.
package xiaofei.library.hermes;

import android.content.Context;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import xiaofei.library.hermes.annotation.ClassId;
import xiaofei.library.hermes.annotation.MethodId;

public class Hermes {

    private static final Map<String, Class<?>> CLASSES = new ConcurrentHashMap<>();
    private static volatile Context sContext;

    private Hermes() {
    }

    public static void init(Context context) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Context getContext() {
        return sContext;
    }

    /** In one process there is nothing to connect to; kept so callers run unchanged. */
    public static void connect(Context context) {
        init(context);
    }

    public static void connectApp(Context context, String packageName) {
        init(context);
    }

    public static void disconnect(Context context) {
    }

    public static boolean isConnected() {
        return true;
    }

    public static void register(Object object) {
        register(object.getClass());
    }

    public static void register(Class<?> clazz) {
        CLASSES.put(classId(clazz), clazz);
    }

    private static String classId(Class<?> clazz) {
        ClassId id = clazz.getAnnotation(ClassId.class);
        return id != null ? id.value() : clazz.getName();
    }

    private static Class<?> targetOf(Class<?> iface) {
        String id = classId(iface);
        Class<?> target = CLASSES.get(id);
        if (target != null) {
            return target;
        }
        String pkg = iface.getPackage() != null ? iface.getPackage().getName() : "";
        String[] candidates = {id, pkg.isEmpty() ? id : pkg + "." + id};
        for (String name : candidates) {
            try {
                Class<?> c = Class.forName(name, true, iface.getClassLoader());
                boolean concrete = c != iface && !c.isInterface();
                if (concrete && (id.equals(classId(c)) || iface.isAssignableFrom(c))) {
                    CLASSES.put(id, c);
                    return c;
                }
            } catch (ClassNotFoundException ignored) {
                // try the next name
            }
        }
        throw new IllegalStateException("Hermes: no class registered for @ClassId(\"" + id + "\")");
    }

    private static String methodId(Method method) {
        MethodId id = method.getAnnotation(MethodId.class);
        return id != null ? id.value() : method.getName();
    }

    private static Method targetMethod(Class<?> target, Method ifaceMethod, boolean isStatic) {
        String id = methodId(ifaceMethod);
        int arity = ifaceMethod.getParameterTypes().length;
        for (Class<?> c = target; c != null; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (m.getParameterTypes().length == arity && id.equals(methodId(m))
                        && Modifier.isStatic(m.getModifiers()) == isStatic) {
                    m.setAccessible(true);
                    return m;
                }
            }
        }
        throw new IllegalStateException("Hermes: " + target.getName() + " has no method for @MethodId(\"" + id + "\")");
    }

    private static Object invokeStatic(Class<?> target, String name, Object[] params) {
        int arity = params == null ? 0 : params.length;
        for (Method m : target.getDeclaredMethods()) {
            if (m.getName().equals(name) && Modifier.isStatic(m.getModifiers()) && m.getParameterTypes().length == arity) {
                try {
                    m.setAccessible(true);
                    return m.invoke(null, params);
                } catch (IllegalAccessException | IllegalArgumentException e) {
                    throw new IllegalStateException(e);
                } catch (InvocationTargetException e) {
                    throw rethrow(e.getCause());
                }
            }
        }
        throw new IllegalStateException("Hermes: " + target.getName() + " has no static " + name + "(" + arity + " args)");
    }

    private static RuntimeException rethrow(Throwable t) {
        if (t instanceof RuntimeException) {
            return (RuntimeException) t;
        }
        if (t instanceof Error) {
            throw (Error) t;
        }
        return new RuntimeException(t);
    }

    @SuppressWarnings("unchecked")
    private static <T> T proxy(final Class<T> iface, final Class<?> target, final Object receiver) {
        InvocationHandler handler = (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                switch (method.getName()) {
                    case "equals":
                        return proxy == args[0];
                    case "hashCode":
                        return System.identityHashCode(proxy);
                    default:
                        return "Hermes proxy of " + target.getName();
                }
            }
            Method m = targetMethod(target, method, receiver == null);
            try {
                return m.invoke(receiver, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        };
        return (T) Proxy.newProxyInstance(iface.getClassLoader(), new Class<?>[]{iface}, handler);
    }

    /** The target's singleton (its static getInstance(params)), seen through the interface. */
    public static <T> T getInstance(Class<T> iface, Object... params) {
        Class<?> target = targetOf(iface);
        Object instance = invokeStatic(target, "getInstance", params);
        return proxy(iface, target, instance);
    }

    /** A new object of the target (its constructor taking params), seen through the interface. */
    public static <T> T newInstance(Class<T> iface, Object... params) {
        Class<?> target = targetOf(iface);
        int arity = params == null ? 0 : params.length;
        for (java.lang.reflect.Constructor<?> c : target.getDeclaredConstructors()) {
            if (c.getParameterTypes().length == arity) {
                try {
                    c.setAccessible(true);
                    return proxy(iface, target, c.newInstance(params));
                } catch (InvocationTargetException e) {
                    throw rethrow(e.getCause());
                } catch (ReflectiveOperationException | IllegalArgumentException e) {
                    // try the next constructor
                }
            }
        }
        throw new IllegalStateException("Hermes: " + target.getName() + " has no constructor for " + arity + " args");
    }

    /** The target's static methods, seen through the interface. */
    public static <T> T getUtilityClass(Class<T> iface) {
        return proxy(iface, targetOf(iface), null);
    }
}
