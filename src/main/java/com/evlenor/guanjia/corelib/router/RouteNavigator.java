/*
 * Static helpers around ARouter. One builds a scheme url from a route path and query parameters;
 * the others open a route given as a url or a path, optionally with a Bundle and a
 * NavigationCallback. Each method that calls ARouter catches any exception, prints it and returns
 * null, so a caller cannot tell a failure from a navigation that returned null. The remaining
 * methods forward unchanged to these.
 */
package com.evlenor.guanjia.corelib.router;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.Map;
import java.util.Set;

public class RouteNavigator {
    /**
     * 构建scheme url
     * @param path 路由path
     * @param params 路由参数
     * @return scheme url
     */
    public static String buildSchemeUrl(String path, Map<String, String> params) {
        // A null or empty path gives null, not a url.
        if (TextUtils.isEmpty(path)) return null;
        StringBuilder sb = new StringBuilder();
        sb.append("eva");
        sb.append("://");
        sb.append("router.example");
        // Nothing is inserted between the host and the path. For example, path "/a/b" with params
        // {id=5, t=""} becomes the fixed prefix followed by "/a/b?id=5".
        sb.append(path);
        if (params != null) {
            boolean isFirst = true;
            Set<String> keySet = params.keySet();
            for (String key : keySet) {
                String val = params.get(key);
                // Parameters with null or empty values are dropped. The first kept one opens the
                // query with '?' and later ones use '&', in the map's iteration order. Keys and
                // values are appended without URL encoding.
                if (!TextUtils.isEmpty(val)) {
                    if (isFirst) {
                        sb.append("?");
                        isFirst = false;
                    } else {
                        sb.append("&");
                    }
                    sb.append(key);
                    sb.append("=");
                    sb.append(val);
                }
            }
        }
        return sb.toString();
    }

    public static Object navigateByUri(String url) {
        Object object = null;
        try {
            // A null url throws inside Uri.parse; the exception is caught here and the method
            // returns null.
            object = ARouter.getInstance().build(Uri.parse(url)).navigation();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return object;
    }

    public static Object navigateByUriWithBundle(String url, Context context, Bundle bundle, NavigationCallback callback) {
        Object object = null;
        try {
            // navigation(context, callback) starts from the given context and reports the routing
            // outcome to the callback.
            object = ARouter.getInstance().build(Uri.parse(url)).with(bundle).navigation(context, callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return object;
    }

    public static Object navigateByUriWithCallback(String url, Context context, NavigationCallback callback) {
        // A null bundle is passed straight through to the bundle variant.
        return navigateByUriWithBundle(url, context, null, callback);
    }

    public static Object navigateByPath(String path) {
        Object object = null;
        try {
            // Unlike navigateByUri, the argument is handed to ARouter as a path string instead of
            // being parsed as a Uri.
            object = ARouter.getInstance().build(path).navigation();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return object;
    }

    public static Object navigateByPathWithBundle(String path, Bundle bundle) {
        Object object = null;
        try {
            object = ARouter.getInstance().build(path).with(bundle).navigation();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return object;
    }

    // ---- The names other code versions use (RouterUtils is this class under its older name) ----

    /** = buildSchemeUrl. */
    public static String buildUrl(String path, Map<String, String> params) {
        return buildSchemeUrl(path, params);
    }

    /** = buildSchemeUrl. */
    public static String buildUri(String path, Map<String, String> params) {
        return buildSchemeUrl(path, params);
    }

    /** = buildSchemeUrl. */
    public static String buildPath(String path, Map<String, String> params) {
        return buildSchemeUrl(path, params);
    }

    /** Builds the scheme url of a path and its parameters (= buildSchemeUrl). */
    public static String navigate(String path, Map<String, String> params) {
        return buildSchemeUrl(path, params);
    }

    /** Opens a scheme url or a path. */
    public static Object navigate(String url) {
        return navigateByUri(url);
    }

    /** Opens a path with extras. */
    public static Object navigate(String path, Bundle bundle) {
        // A call with a bare null as the second argument does not compile, because it matches both
        // this overload and the Map overload.
        return navigateByPathWithBundle(path, bundle);
    }

    /** Opens a scheme url or a path, reporting to the callback (= navigateByUriWithCallback). */
    public static Object navigate(String url, Context context, NavigationCallback callback) {
        return navigateByUriWithCallback(url, context, callback);
    }

    /** = navigateByUri. */
    public static Object open(String url) {
        return navigateByUri(url);
    }

    /** = navigateByUri. */
    public static Object openUrl(String url) {
        return navigateByUri(url);
    }

    /** = navigateByPath. */
    public static Object openPath(String path) {
        return navigateByPath(path);
    }
}
