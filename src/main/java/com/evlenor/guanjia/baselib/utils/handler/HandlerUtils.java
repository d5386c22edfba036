/*
 * Forwards main-thread delayed posting and cancelling to ThreadUtils under shorter names.
 */
package com.evlenor.guanjia.baselib.utils.handler;

import com.evlenor.guanjia.baselib.utils.thread.ThreadUtils;

/**
 * Main-thread posting under the older names (see thread.ThreadUtils).
 */
public class HandlerUtils {

    /** = ThreadUtils.postMainDelayed. */
    public static void postDelayed(Runnable runnable, long delay) {
        ThreadUtils.postMainDelayed(runnable, delay);
    }

    /** = ThreadUtils.cancelMainTask. */
    public static void removeCallbacks(Runnable runnable) {
        // removeCallbacks and remove make the same call, so either cancels a runnable posted with
        // postDelayed.
        ThreadUtils.cancelMainTask(runnable);
    }

    /** = ThreadUtils.cancelMainTask. */
    public static void remove(Runnable runnable) {
        ThreadUtils.cancelMainTask(runnable);
    }
}
