/*
 * Appends one timestamped entry to patrollog.txt in the app's external cache directory and, when
 * report is set, also forwards the message to LogManager under the tag "Patrol". Each run writes a
 * time header line and then the message line, both in append mode, so entries build up across
 * runs. Any exception is caught and printed, so none escapes run().
 */
package com.evlenor.guanjia.patrol.logging;

import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.evlenor.guanjia.log.LogManager;

import java.io.File;
import java.util.Date;

class LogWriteTask implements Runnable {

    final String message;
    final boolean report;


    LogWriteTask(String message, boolean report) {
        this.message = message;
        this.report = report;
    }


    @Override
    public void run() {
        try {
            Date date = new Date();
            String time = PatrolLogger.DATE_FORMAT.format(date);
            final String path = Utils.getApp().getExternalCacheDir() + File.separator + "patrollog.txt";
            File file = new File(path);
            FileUtils.createOrExistsFile(file);
            FileIOUtils.writeFileFromString(file, time + "==========\n", true);
            FileIOUtils.writeFileFromString(file, message + "\n", true);
            //主动上报log
            if (report) {
                LogManager.getInstance().reportLog("Patrol", message);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
