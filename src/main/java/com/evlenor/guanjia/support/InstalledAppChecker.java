package com.evlenor.guanjia.support;

import com.blankj.utilcode.util.AppUtils;

/**
 * Whether the apps that shares go to are installed, asked of the package manager by package name.
 */
public class InstalledAppChecker {

    public static final String WECHAT_PACKAGE = "com.tencent.mm";
    public static final String WECOM_PACKAGE = "com.tencent.wework";

    public static boolean isWeChatInstalled() {
        return isInstalled(WECHAT_PACKAGE);
    }

    public static boolean isWeComInstalled() {
        return isInstalled(WECOM_PACKAGE);
    }

    private static boolean isInstalled(String packageName) {
        try {
            return AppUtils.isAppInstalled(packageName);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
