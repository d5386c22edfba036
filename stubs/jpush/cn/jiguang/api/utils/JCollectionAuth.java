// Stand-in for JCore's cn.jiguang.api.utils.JCollectionAuth (JCore SDK, not served): the privacy
// consent switch. JPushInterface.init registers nothing until consent has been given here.
package cn.jiguang.api.utils;

import android.content.Context;

public class JCollectionAuth {
    private static volatile boolean auth;

    public static void setAuth(Context context, boolean isAuth) {
        auth = isAuth;
    }

    public static boolean getAuth(Context context) {
        return auth;
    }
}
