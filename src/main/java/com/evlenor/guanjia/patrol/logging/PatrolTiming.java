package com.evlenor.guanjia.patrol.logging;

/**
 * Timestamps (System.currentTimeMillis()) and location quality of the steps of starting, signing
 * in and ending a walk. PatrolPresenter and PatrolActivity fill them in as each step begins and
 * ends, and read them back to log and report how long each step took. A field reads 0 until its
 * step has run; the accuracy is AMapLocation.getAccuracy() in metres, the type
 * AMapLocation.getLocationType().
 */
public final class PatrolTiming {

    // ---- start a walk ----
    public static long startPatrolClickTime;
    public static long startPatrolBeginTime;
    public static long startPatrolEndTime;
    public static long startLocateBeginTime;
    public static long startLocateEndTime;
    public static float startLocateAccuracy;
    public static int startLocateType;

    // ---- sign in at a checkpoint ----
    public static long signBeginTime;
    public static long signEndTime;
    public static long signCompressBeginTime;
    public static long signCompressEndTime;
    public static long signLocateBeginTime;
    public static long signLocateEndTime;
    public static float signLocateAccuracy;
    public static int signLocateType;

    // ---- end a walk ----
    public static long endPatrolBeginTime;
    public static long endPatrolEndTime;
    public static long endPatrolScreenShotTime;
    public static long endUploadBeginTime;
    public static long endUploadEndTime;
    public static long endScreenshotBeginTime;
    public static long endScreenshotEndTime;
    public static long endImageBeginTime;
    public static long endImageEndTime;
    public static long endLocateBeginTime;
    public static long endLocateEndTime;
    public static float endLocateAccuracy;
    public static int endLocateType;

    private PatrolTiming() {
    }
}
