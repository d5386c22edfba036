/*
 * A dsbridge WebView that keeps every navigation inside itself, sets up JavaScript, storage, zoom
 * and caching, and appends the app's details to the user agent. After construction, bindHost
 * connects a host to both bridge objects, and destroy releases them before the WebView is torn
 * down.
 */
package com.evlenor.guanjia.corelib.h5;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.evlenor.guanjia.config.GlobalConfigs;
import com.evlenor.guanjia.route.ProviderRouter;
import com.evlenor.guanjia.corelib.h5.bridge.H5JsBridge;
import com.evlenor.guanjia.corelib.h5.bridge.JsBridge;
import com.evlenor.guanjia.corelib.module.debug.IDebugProvider;
import com.evlenor.guanjia.corelib.network.ApiConfig;

import wendu.dsbridge.DWebView;

public class SystemWebView extends DWebView {
    /**
     * Global name under which pages reach the H5JsBridge object from JavaScript.
     */
    private static final String jsBridgeName = "BgyH5JS";
    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    };
    private H5JsBridge jsBridge;
    private JsBridge hostHelper;

    public SystemWebView(Context context) {
        super(context);
        init(context);
    }

    public SystemWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void configureSettings(Context context) {
        WebSettings settings = getSettings();
        // ApiConfig builds the new user agent from the platform default, so the default string
        // stays the base.
        String ua = settings.getUserAgentString();
        String newUa = ApiConfig.buildUserAgent(ua);
        settings.setUserAgentString(newUa);
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true); //设置js可以直接打开窗口，如window.open()，默认为false
        settings.setAllowFileAccess(true); //设置可以访问文件
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS); //设置webview推荐使用的窗口
        settings.setSupportZoom(true); //设置可以支持缩放
        settings.setBuiltInZoomControls(true); //设置出现缩放工具
        settings.setUseWideViewPort(true); //设置此属性，可任意比例缩放。大视图模式
        settings.setSupportMultipleWindows(true);
        settings.setAppCacheEnabled(true);// 应用可以有缓存
        settings.setDatabaseEnabled(true);  // 开启 database storage API 功能
        settings.setDomStorageEnabled(true);  // 开启 DOM storage API 功能
        settings.setGeolocationEnabled(true);  //开启 Geolocation 功能
        settings.setAppCacheMaxSize(Long.MAX_VALUE);
        settings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        String appCachePath = context.getDir("appcache", Context.MODE_PRIVATE).getPath();
        settings.setAppCachePath(appCachePath);
        settings.setDatabasePath(context.getDir("databases", Context.MODE_PRIVATE).getPath());
        settings.setGeolocationDatabasePath(context.getDir("geolocation", Context.MODE_PRIVATE).getPath());
        // On API 21 and above, compatibility mode lets HTTPS pages load some HTTP content.
        if (Build.VERSION.SDK_INT >= 21) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }

    private void init(Context context) {
        setWebViewClient(webViewClient);
        // Content debugging is changed only in debug builds, and is enabled only when the debug
        // provider exists and reports it enabled. The setting is static, so it applies to every
        // WebView in the process.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && GlobalConfigs.getInstance().isDebug()) {
            IDebugProvider debugProvider = ProviderRouter.getDebugProvider();
            boolean enabled = debugProvider != null ? debugProvider.isDebugEnabled() : false;
            WebView.setWebContentsDebuggingEnabled(enabled);
        }
        configureSettings(context);
    }

    @Override
    public void destroy() {
        if (jsBridge != null) {
            jsBridge.detach();
            jsBridge = null;
        }
        if (hostHelper != null) {
            hostHelper.release();
            hostHelper = null;
        }
        super.destroy();
    }

    /**
     * Registers two bridges for one host: a classic JavaScript interface under jsBridgeName, and a
     * dsbridge object in the default namespace given by null.
     */
    public void bindHost(H5WebHost host) {
        jsBridge = new H5JsBridge(host);
        addJavascriptInterface(jsBridge, jsBridgeName);
        hostHelper = new JsBridge(host);
        addJavascriptObject(hostHelper, null);
    }
}
