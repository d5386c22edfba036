package com.evlenor.guanjia.baselib.utils.date;

/**
 * The older name of DateUtils, with the names that version gave some of its members.
 */
public class DateFormatUtils extends DateUtils {

    /** = formatTime. */
    public static String format(long timeStamp, String pattern) {
        return formatTime(timeStamp, pattern);
    }

    /** = formatTime. */
    public static String formatMillis(long timeStamp, String pattern) {
        return formatTime(timeStamp, pattern);
    }

    /** yyyy-MM-dd HH:mm:ss (= formatDateTime). */
    public static String toDateTimeString(long timeStamp) {
        return formatDateTime(timeStamp);
    }

    /**
     * yyyy-MM-dd HH:mm:ss (= formatDateTime): the form the visit form submits its time in, and the
     * visit records and detail parse.
     */
    public static String formatDate(long timeStamp) {
        return formatDateTime(timeStamp);
    }

    /** A yyyy-MM-dd HH:mm:ss text as yyyy/MM/dd (= toSlashDate); "" for null. */
    public static String formatDate(String origin) {
        return origin == null ? "" : toSlashDate(origin);
    }

    /** A yyyy-MM-dd HH:mm:ss text as yyyy-MM-dd (= toDateString); "" for null. */
    public static String formatDateString(String origin) {
        return origin == null ? "" : toDateString(origin);
    }

    /** Parses yyyy-MM-dd HH:mm:ss (= parseDateTime); -1 when it does not parse. */
    public static long parseTime(String formatTimeString) {
        return parseDateTime(formatTimeString);
    }
}
