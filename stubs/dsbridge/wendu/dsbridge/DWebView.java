// Stand-in for DSBridge-Android (wendu.dsbridge, not served): a WebView with a JS object bridge.
// Java objects are registered under a namespace; their @JavascriptInterface methods taking
// (Object) or (Object, CompletionHandler) are what the page calls with dsBridge.call(...).
// call(...) performs such a call from the host side, as the page's bridge would; callHandler
// runs a JS function of the page (through evaluateJavascript) and records it. No WebView engine
// runs in this host, so it sets its own frame from its layout, as the engine would.
package wendu.dsbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DWebView extends WebView {

    /** A call made into the page's JS. */
    public static class HandlerCall {
        public final String method;
        public final Object[] args;

        HandlerCall(String method, Object[] args) {
            this.method = method;
            this.args = args;
        }
    }

    private final Map<String, Object> javaScriptNamespaceInterfaces = new HashMap<>();
    private final List<HandlerCall> handlerCalls = Collections.synchronizedList(new ArrayList<HandlerCall>());

    public DWebView(Context context) {
        super(context);
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * WebView leaves its frame to its engine, which sets it through PrivateAccess; none runs in this
     * host, so the frame its parent lays out is set here as the engine would (else it stays 0x0).
     */
    @Override
    protected boolean setFrame(int left, int top, int right, int bottom) {
        return new PrivateAccess().super_setFrame(left, top, right, bottom);
    }

    public void addJavascriptObject(Object object, String namespace) {
        if (namespace == null) {
            namespace = "";
        }
        if (object != null) {
            javaScriptNamespaceInterfaces.put(namespace, object);
        }
    }

    public void removeJavascriptObject(String namespace) {
        javaScriptNamespaceInterfaces.remove(namespace == null ? "" : namespace);
    }

    public Object getJavascriptObject(String namespace) {
        return javaScriptNamespaceInterfaces.get(namespace == null ? "" : namespace);
    }

    /**
     * Calls a registered Java method the way the page's dsBridge.call does: "name" or
     * "namespace.name", one argument, and for asynchronous methods a completion handler. Returns
     * what a synchronous method returned (null for asynchronous ones).
     */
    public Object call(String methodName, Object arg, CompletionHandler<?> handler) {
        String namespace = "";
        String name = methodName;
        int dot = methodName.lastIndexOf('.');
        if (dot >= 0) {
            namespace = methodName.substring(0, dot);
            name = methodName.substring(dot + 1);
        }
        Object target = javaScriptNamespaceInterfaces.get(namespace);
        if (target == null) {
            throw new IllegalArgumentException("Js bridge called, but can't find a corresponded JavascriptObject , please check your code!");
        }
        Method asyncMethod = null;
        Method syncMethod = null;
        for (Method method : target.getClass().getMethods()) {
            if (!method.getName().equals(name) || method.getAnnotation(JavascriptInterface.class) == null) {
                continue;
            }
            Class<?>[] types = method.getParameterTypes();
            if (types.length == 2 && types[1] == CompletionHandler.class) {
                asyncMethod = method;
            } else if (types.length == 1) {
                syncMethod = method;
            }
        }
        try {
            if (asyncMethod != null) {
                asyncMethod.invoke(target, arg, handler);
                return null;
            }
            if (syncMethod != null) {
                return syncMethod.invoke(target, arg);
            }
        } catch (Exception e) {
            throw new IllegalStateException("call " + methodName + " failed", e);
        }
        throw new IllegalArgumentException("Not find method \"" + methodName + "\" implementation! please check if the  signature or namespace of the method is right ");
    }

    public <T> void callHandler(String method, Object[] args, OnReturnValue<T> handler) {
        handlerCalls.add(new HandlerCall(method, args));
        try {
            JSONObject message = new JSONObject();
            message.put("method", method);
            message.put("callbackId", handlerCalls.size());
            message.put("data", new JSONArray(args == null ? new Object[0] : args).toString());
            evaluateJavascript("window._handleMessageFromNative && window._handleMessageFromNative(" + message + ")", null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void callHandler(String method, Object[] args) {
        callHandler(method, args, null);
    }

    public void callHandler(String method, OnReturnValue handler) {
        callHandler(method, null, handler);
    }

    /** The JS handlers called so far, oldest first. */
    public List<HandlerCall> getHandlerCalls() {
        synchronized (handlerCalls) {
            return new ArrayList<>(handlerCalls);
        }
    }
}
