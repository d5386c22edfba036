/*
 * Hides the soft keyboard for an activity, falling back to its whole window when no view has
 * focus.
 */
package com.evlenor.guanjia.baselib.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Hides the soft keyboard of an activity's focused view (or its window).
 */
public class KeyboardHelper {

    public static void hideSoftKeyboard(Context context) {
        // Any other context has no window to take a token from, so the call does nothing.
        if (!(context instanceof Activity)) {
            return;
        }
        Activity activity = (Activity) context;
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        // Without a focused view the decor view's token still identifies the window, so the
        // keyboard is hidden anyway.
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** = hideSoftKeyboard. */
    public static void hideKeyboard(Context context) {
        hideSoftKeyboard(context);
    }
}
