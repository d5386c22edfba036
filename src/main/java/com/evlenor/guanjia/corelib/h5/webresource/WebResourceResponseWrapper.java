/*
 * Delegating WebResourceResponse whose getters read the wrapped response rather than the
 * superclass's own fields. The private constructor passes the wrapped MIME type, encoding and data
 * stream to the superclass because the platform class has no no-argument constructor. Since each
 * getter reads the wrapped object at call time, later changes made on the original show through
 * the wrapper.
 */
package com.evlenor.guanjia.corelib.h5.webresource;

import android.os.Build;
import android.webkit.WebResourceResponse;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.io.InputStream;
import java.util.Map;

public class WebResourceResponseWrapper extends WebResourceResponse {

    private WebResourceResponse response;

    private WebResourceResponseWrapper(WebResourceResponse response) {
        super(response.getMimeType(), response.getEncoding(), response.getData());
        this.response = response;
    }

    public static WebResourceResponseWrapper wrap(WebResourceResponse response) {
        // A null response comes back as null instead of failing on the constructor's getMimeType
        // call.
        if (response == null) {
            return null;
        }
        return new WebResourceResponseWrapper(response);
    }

    @Nullable
    @Override
    public InputStream getData() {
        return response.getData();
    }

    @Nullable
    @Override
    public String getEncoding() {
        return response.getEncoding();
    }

    @Nullable
    @Override
    public String getMimeType() {
        return response.getMimeType();
    }

    /**
     * The reason phrase, headers and status code exist on the platform class only from API 21.
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    @Nullable
    @Override
    public String getReasonPhrase() {
        return response.getReasonPhrase();
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    @Nullable
    @Override
    public Map<String, String> getResponseHeaders() {
        return response.getResponseHeaders();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public int getStatusCode() {
        return response.getStatusCode();
    }
}
