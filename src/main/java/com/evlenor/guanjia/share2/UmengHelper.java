/*
 * Wraps the Umeng SDK. preInit passes the app key, turns logging on or off and registers the
 * Weixin credentials and file provider. init starts the SDK for a phone device, then sets a flag
 * in the UC crash SDK's custom info. onEvent forwards one custom event with its attribute map.
 */
package com.evlenor.guanjia.share2;

import android.content.Context;
import android.os.Bundle;

import com.uc.crashsdk.export.CrashApi;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

import java.util.Map;

public class UmengHelper {

    public static void preInit(boolean isDebug, Context context, String packageName, String key, String weixinId, String weixinSecret) {
        // The null argument is the channel.
        UMConfigure.preInit(context, key,null);
        UMConfigure.setLogEnabled(isDebug);
        configureWeixin(packageName, weixinId, weixinSecret);
    }

    public synchronized static void init(boolean isDebug, Context context, String packageName, String key, String weixinId, String weixinSecret) {
        // Null channel and null push secret.
        UMConfigure.init(context, key, null, UMConfigure.DEVICE_TYPE_PHONE, null);
        // 1. UC提供方法
        Bundle bundle = new Bundle();
        bundle.putBoolean("mCallNativeDefaultHandler", true);
        CrashApi.getInstance().updateCustomInfo(bundle);
    }

    private static void configureWeixin(String packageName, String weixinId, String weixinSecret) {
        // The authority is the package name plus a suffix; for example, package a.b gives
        // a.b.FileProvider.
        String weixinProvider = packageName + ".FileProvider";
        PlatformConfig.setWeixin(weixinId, weixinSecret);
        PlatformConfig.setWXFileProvider(weixinProvider);
    }

    public static void onEvent(Context context, String event, Map<String, Object> map) {
        // The map is passed through as-is as the event's attributes.
        MobclickAgent.onEventObject(context, event, map);
    }
}
