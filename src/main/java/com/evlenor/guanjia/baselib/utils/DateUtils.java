/*
 * Formats Date values into fixed patterns and parses strings back, and converts between date text,
 * epoch seconds and formatted text. The five format methods and parseDate share one
 * SimpleDateFormat and each sets its own pattern right before using it. They are synchronized so
 * that one call cannot change the pattern while another is formatting or parsing. parseToSeconds
 * and formatTimestamp build their own formatter instead, and they catch every exception.
 */
package com.evlenor.guanjia.baselib.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {
    public static final String PATTERN_DATETIME = "yyyy-MM-dd HH:mm:ss";
    public static final String PATTERN_DATETIME_MINUTE = "yyyy-MM-dd HH:mm";

    public static final String PATTERN_DATE_CN = "yyyy年MM月dd日";

    public static final String PATTERN_MONTH_DAY_CN = "MM月dd日";

    public static final String PATTERN_TIME = "HH:mm";

    public static final String PATTERN_YEAR_MONTH_CN = "yyyy年MM月";

    /**
     * This instance is shared and changed: every synchronized method overwrites its pattern, so
     * any new user must hold the class lock and apply its own pattern first.
     */
    private final static SimpleDateFormat formatter = new SimpleDateFormat();

    /**
     * 将指定的日期转换成指定格式的字符串
     *
     * @param datetime
     * @return String yyyy-MM-dd HH:mm:ss Example:
     */
    public final static synchronized String formatDateTime(Date datetime) {
        // A null date gives null, not an exception, and the other format methods do the same.
        String result = null;
        if (datetime != null) {
            formatter.applyPattern(PATTERN_DATETIME);
            result = formatter.format(datetime);
        }
        return result;
    }

    /**
     * 将指定的日期转换成指定格式的字符串
     *
     * @param datetime
     * @return String MM月dd日 Example:
     */
    public final static synchronized String formatMonthDay(Date datetime) {
        String result = null;
        if (datetime != null) {
            formatter.applyPattern(PATTERN_MONTH_DAY_CN);
            result = formatter.format(datetime);
        }
        return result;
    }

    /**
     * 将指定的日期转换成指定格式的字符串
     *
     * @param datetime
     * @return String HH:mm Example:
     */
    public final static synchronized String formatTime(Date datetime) {
        String result = null;
        if (datetime != null) {
            formatter.applyPattern(PATTERN_TIME);
            result = formatter.format(datetime);
        }
        return result;
    }

    /**
     * 将指定的日期转换成指定格式的字符串
     *
     * @param datetime
     * @return String yyyy-MM-dd HH:mm Example:
     */
    public final static synchronized String formatDateMinute(Date datetime) {
        String result = null;
        if (datetime != null) {
            formatter.applyPattern(PATTERN_DATETIME_MINUTE);
            result = formatter.format(datetime);
        }
        return result;
    }

    /**
     * 将指定的日期转换成指定格式的字符串
     *
     * @param datetime
     * @return String yyyy年MM月dd日 Example:
     */
    public final static synchronized String formatDateCn(Date datetime) {
        String result = null;
        if (datetime != null) {
            formatter.applyPattern(PATTERN_DATE_CN);
            result = formatter.format(datetime);
        }
        return result;
    }

    /**
     * 将字符串按指定格式解析为日期
     *
     * @param datetime
     * @param pattern
     * @return Date
     */
    public static synchronized Date parseDate(String datetime, String pattern) throws ParseException {
        // Unlike the format methods, this one passes a ParseException, or a bad pattern, on to the
        // caller.
        formatter.applyPattern(pattern);
        return formatter.parse(datetime);
    }

    /**
     * 将date时间转为从1970年到现在的秒数
     *
     * @param datetime
     * @param pattern
     * @return
     */
    public static long parseToSeconds(String datetime, String pattern) {
        try {
            SimpleDateFormat sf = new SimpleDateFormat(pattern);
            Date reDate = sf.parse(datetime);
            // Milliseconds are divided by 1000 and truncated, so 1500 ms gives 1 second.
            return reDate.getTime() / 1000;
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Any parse failure returns 0, which the caller cannot tell apart from the epoch itself.
        return 0;
    }


    /**
     * This field is public and can be changed; formatTimestamp uses it when pattern is null, so a
     * change affects every later call.
     */
    public static String defaultPattern = "yyyy-MM-dd";

    /**
     * 将时间戳（秒）转换为时间
     */
    public static String formatTimestamp(String timestamp, String pattern) {
        if (pattern == null) {
            pattern = defaultPattern;
        }
        // Seconds become milliseconds by adding three zeros to the text, so "1700000000" becomes
        // "1700000000000". A null timestamp becomes "null000", which fails to parse and gives "".
        timestamp += "000";
        String time = "";
        try {
            Long timestampLong = Long.parseLong(timestamp);
            SimpleDateFormat sdf = new SimpleDateFormat(pattern);
            // SimpleDateFormat.format accepts a Number and treats it as epoch milliseconds.
            time = sdf.format(timestampLong);
        } catch (Exception e) {
            time = "";
        }
        return time;
    }
}
