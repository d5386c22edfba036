// Stand-in for CacheWebView (ren.yale.android.cachewebviewlib, not served): the interceptor that
// answers a WebView's resource requests from its disk cache. Here the cache is always empty, so
// every request is a miss (null) and the WebView loads the resource itself; misses are counted.
package ren.yale.android.cachewebviewlib;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

public class WebViewCacheInterceptorInst {

    private static volatile WebViewCacheInterceptorInst instance;
    private int requestCount;

    public static WebViewCacheInterceptorInst getInstance() {
        if (instance == null) {
            synchronized (WebViewCacheInterceptorInst.class) {
                if (instance == null) {
                    instance = new WebViewCacheInterceptorInst();
                }
            }
        }
        return instance;
    }

    public WebResourceResponse interceptRequest(String url) {
        requestCount++;
        return null;
    }

    public WebResourceResponse interceptRequest(WebResourceRequest request) {
        requestCount++;
        return null;
    }

    public int getRequestCount() {
        return requestCount;
    }
}
