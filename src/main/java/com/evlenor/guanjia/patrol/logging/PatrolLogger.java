package com.evlenor.guanjia.patrol.logging;

import java.text.SimpleDateFormat;

/**
 * 巡查调试定位问题日志
 */
public class PatrolLogger {

    /**
     * 日志文件名
     */
    private static final String LOG_FILE_NAME = "patrollog.txt";

    /**
     * 日志 TAG
     */
    private static final String TAG = "Patrol";

    /**
     * 调试开关
     */
    private static final boolean DEBUG_ENABLED = false;

    /**
     * 日志时间格式
     */
    static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * 巡查日志入口 (当前未启用)
     *
     * @param message log 内容
     */
    public static void log(String message) {
    }

    /**
     * 巡查日志入口 (当前未启用)
     *
     * @param message log 内容
     * @param report  是否上报
     */
    public static void logAndReport(final String message, boolean report) {
    }

}
