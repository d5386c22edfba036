package com.evlenor.guanjia.baselib.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * The status bar of a screen: transparent over the content, with dark (light mode) or white
 * icons.
 */
public class StatusBarUtils {

    /**
     * @param dark true for white icons on a dark page, false for dark icons on a light page
     */
    public static void setStatusBarMode(Context context, boolean dark) {
        if (!(context instanceof Activity)) {
            return;
        }
        Window window = ((Activity) context).getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (!dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(flags);
    }

    /** = setStatusBarMode. */
    public static void initStatusBar(Context context, boolean dark) {
        setStatusBarMode(context, dark);
    }

    /** = setStatusBarMode. */
    public static void setStatusBarLightMode(Context context, boolean dark) {
        setStatusBarMode(context, dark);
    }

    /** = setStatusBarMode. */
    public static void setStatusBarDarkMode(Context context, boolean dark) {
        setStatusBarMode(context, dark);
    }
}
