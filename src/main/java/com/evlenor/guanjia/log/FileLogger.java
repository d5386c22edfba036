/*
 * Appends timestamped messages to text files under the app's external cache directory, and can
 * also forward them to the remote log upload through LogManager. writeLog checks the build type
 * straight away, then hands the file write and optional report to ThreadUtils.runOnWorkerThread as
 * a Runnable. The three wrappers only fix the file, type and flags.
 */
package com.evlenor.guanjia.log;

import android.text.TextUtils;

import com.evlenor.guanjia.baselib.utils.thread.ThreadUtils;
import com.evlenor.guanjia.config.GlobalConfigs;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FileLogger {

    private static final String DEFAULT_TYPE = "Default";
    private static final String DEFAULT_FILE = "DefaultLog.txt";
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public static void writeLog(final String fileName, final String type, final String message, final boolean isRelease, final boolean isReport) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        String buildType = GlobalConfigs.getInstance().getBuildType();
        // Nothing is logged while the build type is empty. In a "release" build only calls with
        // isRelease true get through, so there writeDefault and writeTyped drop every message and
        // only writeRelease writes.
        if (TextUtils.isEmpty(buildType)) {
            return;
        }
        if (buildType.equals("release") && !isRelease) {
            return;
        }
        ThreadUtils.runOnWorkerThread(new Runnable() {

            @Override
            public void run() {

                try {
                    Date date = new Date();
                    String time = DATE_FORMAT.format(date);
                    String fullName = Utils.getApp().getExternalCacheDir() + File.separator + fileName;
                    File file = new File(fullName);
                    FileUtils.createOrExistsFile(file);
                    // Each entry is two appended lines: the formatted time followed by ten equals
                    // signs, then the message.
                    FileIOUtils.writeFileFromString(file, time + "==========\n", true);
                    FileIOUtils.writeFileFromString(file, message + "\n", true);
                    // The report is sent only after both writes succeed; an exception from either
                    // goes to the catch and skips it.
                    if (isReport) {
                        // 上报日志
                        LogManager.getInstance().reportLog(type, message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static void writeDefault(String message) {
        writeLog(DEFAULT_FILE, DEFAULT_TYPE, message, false, false);
    }

    public static void writeTyped(String fileName, String type, String message) {
        writeLog(fileName, type, message, false, false);
    }

    public static void writeRelease(String message) {
        writeLog(DEFAULT_FILE, DEFAULT_TYPE, message, true, true);
    }

}
