package com.evlenor.guanjia.baselib.utils.date;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import javax.annotation.Nonnull;

/**
 * 描述:时间工具类
 */
@SuppressWarnings("ALL")
public class DateUtils {
    /**
     * 将毫秒时长格式化为 HH:mm:ss，负数按0处理
     *
     * @param duration duration in millis
     * @return HH:mm:ss
     */
    public static String formatDuration(long duration) {
        // Negative durations print 00:00:00. Hours do not wrap at 24: 3725000 ms gives 01:02:05,
        // 90000000 ms gives 25:00:00.
        long time = (duration < 0) ? 0 : duration;
        long hms = time % (3600 * 1000);
        long hour = time / (60 * 60 * 1000);
        long minute = hms / (60 * 1000);
        long second = hms % (60 * 1000) / 1000;
        // Values below 10 get a leading zero; hours of 100 or more print in full.
        String hourStr = (hour > 9 ? "" : "0") + hour;
        String minuteStr = (minute > 9 ? "" : "0") + minute;
        String secondStr = (second > 9 ? "" : "0") + second;
        return hourStr + ":" + minuteStr + ":" + secondStr;
    }


    /**
     * 返回星期描述
     * @param time time
     * @return week description
     */
    public static String getWeekdayCn(long time) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(time);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), taken in the default time zone.
        int week = cal.get(Calendar.DAY_OF_WEEK);
        if (week == 1) {
            return "周日";
        } else if (week == 2) {
            return "周一";
        } else if (week == 3) {
            return "周二";
        } else if (week == 4) {
            return "周三";
        } else if (week == 5) {
            return "周四";
        } else if (week == 6) {
            return "周五";
        } else if (week == 7) {
            return "周六";
        }
        return "";
    }

    /**
     * 返回星期描述
     *
     * @param time time
     * @return week description with full
     */
    public static String getWeekdayFullCn(long time) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(time);
        int week = cal.get(Calendar.DAY_OF_WEEK);
        if (week == 1) {
            return "星期日";
        } else if (week == 2) {
            return "星期一";
        } else if (week == 3) {
            return "星期二";
        } else if (week == 4) {
            return "星期三";
        } else if (week == 5) {
            return "星期四";
        } else if (week == 6) {
            return "星期五";
        } else if (week == 7) {
            return "星期六";
        }
        return "";
    }

    /**
     * 判断是否是同一天
     *
     * @param time1 time1
     * @param time2 time2
     * @return boolean
     */
    public static boolean isSameDay(long time1, long time2) {
        Calendar cal1 = Calendar.getInstance();
        Calendar cal2 = Calendar.getInstance();
        cal1.setTimeInMillis(time1);
        cal2.setTimeInMillis(time2);
        // Compares calendar days in the default time zone, so two instants 1 ms apart across
        // midnight are different days.
        return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) &&
                cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * 返回yyyy-MM-dd HH:mm:ss时间
     *
     * @param timeStamp timeStamp
     * @return format yyyy-MM-dd HH:mm:ss
     */
    public static String formatDateTime(long timeStamp) {
        return formatTime(timeStamp, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * 返回时间格式化
     *
     * @param timeStamp timeStamp
     * @param pattern   pattern
     * @return time
     */
    public static String formatTime(long timeStamp, String pattern) {
        // -1 is parseTime's failure value, so the string converters below return "" for
        // unparseable input.
        if (timeStamp != -1) {
            // A new formatter per call, because SimpleDateFormat instances are not thread-safe.
            SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
            return sdf.format(new Date(timeStamp));
        }
        return "";
    }


    /**
     * 返回yyyy/MM/dd时间
     *
     * @param timeStamp timeStamp
     * @return yyyy/MM/dd 格式
     */
    public static String formatDate(long timeStamp) {
        return formatTime(timeStamp, "yyyy/MM/dd");
    }


    /**
     * 格式化输出时间 XXXX-XX-XX周X XX:XX
     *
     * @param timeStamp timeStamp
     * @return yyyy-MM-dd周X HH:mm
     */
    public static String formatShortDateTime(long timeStamp) {
        String origin = formatTime(timeStamp, "yyyy-MM-dd HH:mm");
        // Splits the date from the time at the pattern's single space and puts the weekday between
        // them, giving yyyy-MM-dd周X HH:mm.
        String[] items = origin.split(" ");
        if (items.length < 2) {
            return origin;
        }
        String weekday = getWeekdayCn(timeStamp);
        return new StringBuffer().append(items[0])
                .append(weekday)
                .append(" ")
                .append(items[1])
                .toString();
    }

    /**
     * 转换时间 yyyy-MM-dd HH:mm:ss-->yyyy-MM-dd
     *
     * @param origin origin
     * @return dateString yyyy-MM-dd
     */
    public static String toDateString(@Nonnull String origin) {
        long time = parseTime(origin, "yyyy-MM-dd HH:mm:ss");
        return formatTime(time, "yyyy-MM-dd");
    }

    /**
     * 转换时间 yyyy-MM-dd HH:mm:ss-->MM-dd HH:mm
     *
     * @param origin origin
     * @return MM-dd HH:mm
     */
    public static String toShortDateTime(@Nonnull String origin) {
        long time = parseTime(origin, "yyyy-MM-dd HH:mm:ss");
        return formatTime(time, "MM-dd HH:mm");
    }

    /**
     * 转换时间 yyyy-MM-dd-->yyyy/MM/dd
     *
     * @param origin origin
     * @return yyyy/MM/dd
     */
    public static String toSlashDate(@Nonnull String origin) {
        // Only a date is parsed, so the time of day is local midnight before reformatting.
        long time = parseTime(origin, "yyyy-MM-dd");
        return formatTime(time, "yyyy/MM/dd");
    }

    /**
     * 获取小时形式时间 HH:mm
     *
     * @param origin origin
     * @return HH:mm
     */
    public static String toTimeOfDay(@Nonnull String origin) {
        // The date is dropped; only the hour and minute of the parsed time remain.
        long time = parseTime(origin, "yyyy-MM-dd HH:mm:ss");
        return formatTime(time, "HH:mm");
    }

    /**
     * 解析yyyy-MM-dd HH:mm:ss格式的时间字符串
     *
     * @param formatTimeString origin time 请确认该时间格式为yyyy-MM-dd HH:mm:ss
     * @return timeStamp
     */
    public static long parseDateTime(String formatTimeString) {
        return parseTime(formatTimeString, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * 按pattern解析时间字符串
     *
     * @param formatTimeString formatTimeString
     * @param pattern          pattern
     * @return 如果出现异常返回-1，正常返回期望的时间
     */
    public static long parseTime(String formatTimeString, String pattern) {
        // Only a ParseException yields -1; any other exception reaches the caller.
        long timestamp = -1;
        try {
            SimpleDateFormat timeFormat = new SimpleDateFormat(pattern, Locale.getDefault());
            // Parsing is lenient by default, so out-of-range fields roll over (month 13 becomes
            // January of the next year). Text after the pattern is ignored.
            Date d = timeFormat.parse(formatTimeString);
            timestamp = d.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return timestamp;
    }

    /**
     * 转换为 月 日时间
     *
     * @param origin origin
     * @return MM月dd日
     */
    public static String toChineseMonthDay(@Nonnull String origin) {
        long time = parseTime(origin, "yyyy-MM-dd HH:mm:ss");
        // Month and day keep their leading zeros, as in 03月05日.
        return formatTime(time, "MM月dd日");
    }

    /**
     * 转换为yyyy-MM-dd 当地浅显的描述星期
     *
     * @param origin origin
     * @return yyyy-MM-dd周X HH:mm
     */
    public static String toWeekdayDateTime(@Nonnull String origin) {
        long time = parseTime(origin, "yyyy-MM-dd HH:mm:ss");
        return formatShortDateTime(time);
    }

    /**
     * 转换时间 yyyy-MM-dd HH:mm:ss-->yyyy-MM-dd HH:mm
     *
     * @param origin origin
     * @return yyyy-MM-dd HH:mm
     */
    public static String toDateMinute(@Nonnull String origin) {
        long time = parseTime(origin, "yyyy-MM-dd HH:mm:ss");
        return formatTime(time, "yyyy-MM-dd HH:mm");
    }

    /**
     * 转换时间字符串为yyyy/MM/dd HH:mm
     *
     * @param origin origin
     * @return yyyy/MM/dd HH:mm
     */
    public static String toSlashDateMinute(@Nonnull String origin) {
        long time = parseTime(origin, "yyyy-MM-dd HH:mm:ss");
        return formatTime(time, "yyyy/MM/dd HH:mm");
    }

    /** Parses a yyyy-MM-dd HH:mm:ss text (= parseDateTime); -1 when it is null or does not parse. */
    public static long parseMillis(String formatTimeString) {
        return formatTimeString == null ? -1 : parseDateTime(formatTimeString);
    }

    /** = formatTime ("" for -1). */
    public static String formatMillis(long timeStamp, String pattern) {
        return formatTime(timeStamp, pattern);
    }

    /** A yyyy-MM-dd HH:mm:ss text for display as yyyy-MM-dd HH:mm ("" for null). */
    public static String formatDisplayTime(String origin) {
        return origin == null ? "" : formatTime(parseDateTime(origin), "yyyy-MM-dd HH:mm");
    }
}
