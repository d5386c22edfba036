/*
 * Delegating WebResourceRequest in which each method returns the wrapped request's answer
 * unchanged. Instances come only from wrap, since the constructor is private. wrap does no null
 * check, so a null argument is stored and the first getter call throws NullPointerException.
 */
package com.evlenor.guanjia.corelib.h5.webresource;

import android.annotation.TargetApi;
import android.net.Uri;
import android.os.Build;
import android.webkit.WebResourceRequest;

import androidx.annotation.RequiresApi;

import java.util.Map;

/**
 * The annotation tells lint the class is meant for API 21 and up, where this interface exists.
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class WebResourceRequestWrapper implements WebResourceRequest {

    private WebResourceRequest request;

    private WebResourceRequestWrapper(WebResourceRequest request) {
        this.request = request;
    }

    public static WebResourceRequestWrapper wrap(WebResourceRequest request) {
        return new WebResourceRequestWrapper(request);
    }

    @Override
    public String getMethod() {
        return request.getMethod();
    }

    @Override
    public Map<String, String> getRequestHeaders() {
        return request.getRequestHeaders();
    }

    @Override
    public Uri getUrl() {
        return request.getUrl();
    }

    @Override
    public boolean hasGesture() {
        return request.hasGesture();
    }

    @Override
    public boolean isForMainFrame() {
        return request.isForMainFrame();
    }

    /**
     * The platform interface gains isRedirect only at API 24, so callers must check the SDK level
     * before calling it.
     */
    @RequiresApi(Build.VERSION_CODES.N)
    @Override
    public boolean isRedirect() {
        return request.isRedirect();
    }
}
