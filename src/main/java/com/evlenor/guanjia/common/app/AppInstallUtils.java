package com.evlenor.guanjia.common.app;

import com.evlenor.guanjia.support.InstalledAppChecker;

/**
 * Installed-app checks under another version's names (see support.InstalledAppChecker).
 */
public class AppInstallUtils {

    public static boolean isWeChatInstalled() {
        return InstalledAppChecker.isWeChatInstalled();
    }

    /** WeCom (企业微信). */
    public static boolean isWeWorkInstalled() {
        return InstalledAppChecker.isWeComInstalled();
    }
}
