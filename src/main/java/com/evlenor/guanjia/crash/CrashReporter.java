/*
 * Installs itself as the process's default uncaught-exception handler. On a crash it sends a
 * "产品崩溃" analytics event with the exception message, then passes the same thread and exception to
 * the handler that was installed before init. This keeps the earlier crash handling running after
 * the report.
 */
package com.evlenor.guanjia.crash;

import android.content.Context;

import com.evlenor.guanjia.d.analytics.ZhugeTracker;

import java.util.HashMap;
import java.util.Map;

public class CrashReporter implements Thread.UncaughtExceptionHandler {
    private static CrashReporter instance;

    private Thread.UncaughtExceptionHandler defaultHandler;

    private Context context;

    public static CrashReporter getInstance() {
        if (instance == null) {
            synchronized (CrashReporter.class) {
                if (instance == null)
                    instance = new CrashReporter();
            }
        }
        return instance;
    }

    private CrashReporter() {
    }

    /**
     * getMessage can be null; HashMap accepts the null value, so the event is still sent.
     */
    private void reportCrash(Throwable exception) {
        Map <String, String> props = new HashMap <>();
        props.put("错误标题", "崩溃");
        props.put("错误信息", exception.getMessage());
        ZhugeTracker.trackEventWithProps("产品崩溃", props);
    }

    public void init(Context context) {
        this.context = context;
        // The previous handler must be read before it is replaced, otherwise the chain to it would
        // be lost.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        reportCrash(e);

        // Null when no default handler existed at init, in which case only the report runs.
        if (null != defaultHandler) {
            defaultHandler.uncaughtException(t, e);
        }
    }
}
