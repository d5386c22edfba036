/*
 * Answers by asking the app's PackageManager for a fixed package name's info. Both public checks
 * share isInstalled.
 */
package com.evlenor.guanjia.common.util;

import android.content.pm.PackageManager;

import com.blankj.utilcode.util.Utils;

/**
 * Whether WeChat or WeCom is installed, by package name.
 */
public class AppInstallChecker {
    public static final String WECHAT_PACKAGE = "com.tencent.mm";
    public static final String WEWORK_PACKAGE = "com.tencent.wework";

    public static boolean isWechatInstalled() {
        return isInstalled(WECHAT_PACKAGE);
    }

    public static boolean isWeworkInstalled() {
        return isInstalled(WEWORK_PACKAGE);
    }

    /**
     * NameNotFoundException means the package is absent, giving false; flag 0 asks for no extra
     * info, and other exceptions propagate to the caller.
     */
    private static boolean isInstalled(String packageName) {
        try {
            Utils.getApp().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
