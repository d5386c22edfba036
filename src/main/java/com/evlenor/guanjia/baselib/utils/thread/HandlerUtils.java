/*
 * Subclasses ThreadUtils to add older-named static aliases for delayed main-thread posting,
 * cancelling and background execution.
 */
package com.evlenor.guanjia.baselib.utils.thread;

/**
 * ThreadUtils under the older names.
 */
public class HandlerUtils extends ThreadUtils {

    /** = postMainDelayed. */
    public static void postDelayed(Runnable runnable, long delay) {
        // Inherited static methods are called unqualified.
        postMainDelayed(runnable, delay);
    }

    /** = cancelMainTask. */
    public static void removeCallbacks(Runnable runnable) {
        cancelMainTask(runnable);
    }

    /** = runOnWorkerThread. */
    public static void executeInBackground(Runnable runnable) {
        runOnWorkerThread(runnable);
    }
}
