// Stand-in for RongCloud's io.rong.common.LibStorageUtils (RongCloud IM SDK, not served): whether
// the device runs Android 10+ and the app targets it (scoped storage, background location).
package io.rong.common;

import android.content.Context;
import android.os.Build;

public class LibStorageUtils {
    public static boolean isBuildAndTargetForQ(Context context) {
        return Build.VERSION.SDK_INT >= 29 && context != null
                && context.getApplicationInfo().targetSdkVersion >= 29;
    }
}
