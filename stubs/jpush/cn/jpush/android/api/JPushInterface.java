// Stand-in for JPush's cn.jpush.android.api.JPushInterface (JPush Android SDK, not served).
// There is no JPush server here: init (after JCollectionAuth consent) gives this install a
// registration id, kept in SharedPreferences, and messages reach the app only when a test hands
// them to cn.jpush.android.local.LocalPushDelivery.
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;

import cn.jiguang.api.utils.JCollectionAuth;

import java.util.UUID;

public class JPushInterface {
    private static final String PREFS = "jpush_standin";
    private static final String KEY_RID = "registration_id";
    private static volatile boolean debugMode;
    private static volatile boolean initialized;

    public static void setDebugMode(boolean enable) {
        debugMode = enable;
    }

    public static boolean isDebugMode() {
        return debugMode;
    }

    /** Without privacy consent nothing is registered, as with the real SDK. */
    public static void init(Context context) {
        if (context == null || !JCollectionAuth.getAuth(context)) {
            return;
        }
        SharedPreferences sp = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (sp.getString(KEY_RID, null) == null) {
            String rid = UUID.randomUUID().toString().replace("-", "").substring(0, 18);
            sp.edit().putString(KEY_RID, rid).apply();
        }
        initialized = true;
        cn.jpush.android.local.LocalPushDelivery.remember(context);
    }

    public static boolean isInitialized() {
        return initialized;
    }

    /** The registration id, or "" before a consented init, as the real SDK answers. */
    public static String getRegistrationID(Context context) {
        if (context == null) {
            return "";
        }
        SharedPreferences sp = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        return sp.getString(KEY_RID, "");
    }
}
