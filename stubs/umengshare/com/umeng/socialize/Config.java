// Stand-in for Umeng U-Share (com.umeng.socialize, not served): sharing is another service and
// app (WeChat through Umeng), which the host has not got. Global share switches.
package com.umeng.socialize;

public class Config {
    private static boolean miniPreView;

    /** Shares mini programs in their preview version. */
    public static void setMiniPreView() {
        miniPreView = true;
    }

    /** Shares mini programs in their release version. */
    public static void setMini() {
        miniPreView = false;
    }

    public static boolean isMiniPreView() {
        return miniPreView;
    }
}
