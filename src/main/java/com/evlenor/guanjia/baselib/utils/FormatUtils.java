/*
 * Static helpers that turn dates, money amounts, decimals and distances into display strings, mask
 * phone numbers, and test or trim strings. Date output is delegated to DateUtils, which picks
 * between its full Chinese date form and its month-day form by comparing the date with the current
 * time. The other helpers are independent and keep no state.
 */
package com.evlenor.guanjia.baselib.utils;

import android.text.TextUtils;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.Date;

public class FormatUtils {
    /**
     * 显示一个useful 的日期简写
     *
     * @return 简写规则
     * <br>1. 如果在未来或往年  使用 DateUtils.formatDateCn 格式显示
     * <br>2. 如果在这一年内  使用 DateUtils.formatMonthDay 格式显示
     */
    public static String formatFriendlyDate(Date date) {
        if (date == null) return null;
        Date now = new Date();
        long dt = now.getTime() - date.getTime();
        // A date after now makes dt negative, so it always gets the full form, even within the
        // current year.
        if (dt < 0) {
            return DateUtils.formatDateCn(date);
        }
        // 同一年内
        if (now.getYear() == date.getYear()) {
            // 月份相同且 getDay()（星期）相同
            if (now.getMonth() == date.getMonth() && now.getDay() == date.getDay()) {
                return DateUtils.formatMonthDay(date);
            }
            return DateUtils.formatMonthDay(date);

        }
        // Past dates from an earlier calendar year get the full form, with the year compared
        // through the deprecated local-time getYear.
        return DateUtils.formatDateCn(date);
    }

    public static String checkDateString(String timeStr) {
        Date time = null;
        try {
            // Only the pattern yyyy-MM-dd HH:mm is accepted; on ParseException the trace is
            // printed and time stays null.
            time = DateUtils.parseDate(timeStr, "yyyy-MM-dd HH:mm");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (time != null) {
            formatFriendlyDate(time);
        }
        return timeStr;
    }

    /**
     * 格式化金额
     */

    public static String formatMoney(double data) {
        final int NUMBER_DECIMAL_PLACES = 2; // 小数位数
        // Builds ######0.00: the char array starts as NUMBER_DECIMAL_PLACES NUL characters, each
        // replaced by '0', so changing the constant changes the fixed number of decimals.
        final String DECIMAL_FORMAT = "######0." + (new String(new char[NUMBER_DECIMAL_PLACES]).replace('\0', '0'));
        DecimalFormat formatter = new DecimalFormat(DECIMAL_FORMAT);
        // There is no grouping separator and always exactly two decimals, e.g. 3.5 gives 3.50 and
        // 1234567.891 gives 1234567.89, using the default locale's decimal sign.
        return formatter.format(data);
    }

    /**
     * 格式化小数
     */
    public static String formatDecimal(double data) {
        // Up to two decimals with trailing zeros dropped, so 2.0 gives 2 and 1.5 gives 1.5.
        DecimalFormat formatter = new DecimalFormat("#.##");
        return formatter.format(data);
    }

    /**
     * 格式化运动的距离显示
     */
    public static String formatDistance(int meter) {
        // Integer division truncates, so 1999 gives 1km and 999 gives 999m; a negative input never
        // reaches 1 and stays in metres.
        int kilometer = meter / 1000;
        if (kilometer >= 1) {
            return String.format("%dkm", kilometer);
        } else {
            return String.format("%dm", meter);
        }
    }

    public static String maskPhone(String phone) {
        if (!TextUtils.isEmpty(phone)) {
            int length = phone.length();
            // Null, empty and strings shorter than seven characters are returned unchanged.
            if (length >= 7) {
                // Keeps the first three characters, replaces indices 3 to 6 with four asterisks
                // and keeps the rest, so 13812345678 becomes 138****5678.
                phone = phone.substring(0, 3) + "****" + phone.substring(7, length);
            }
        }
        return phone;
    }

    /**
     * 判断字符串是否为空字符串
     *
     * @param str : 被判字符串
     * @return true ：空字符串" "、""、null
     * <br>                  false：非空字符串
     */
    public static boolean isBlank(String str) {
        // trim strips leading and trailing characters up to U+0020, so tabs and newlines also
        // count as blank.
        return (null == str || str.trim().length() == 0);
    }

    /**
     * 判断字符串是否为非空字符串
     *
     * @param str 被判字符串
     * @return true 非空字符串
     * <br>                  false空字符串
     */
    public static boolean isNotBlank(String str) {
        return (null != str && str.trim().length() > 0);
    }

    /**
     * 将毫秒转为天时间 取下限整
     */
    private static long millisToDays(long millis) {
        // Each step divides the previous whole result, e.g. 90,000,000 ms passes through 90,000 s,
        // 1,500 min and 25 h to give 1 day.
        return millisToHours(millis) / 24;
    }

    /**
     * 将毫秒转为小时时间 取下限整
     */
    private static long millisToHours(long millis) {
        return millisToMinutes(millis) / 60;
    }

    /**
     * 将毫秒转为分钟 取下限整
     */
    private static long millisToMinutes(long millis) {
        return millisToSeconds(millis) / 60;
    }

    /**
     * 将毫秒转为月 取下限整
     */
    private static long millisToMonths(long millis) {
        // A month here is a fixed 30 days, so a year from millisToYears is 360 days.
        return millisToDays(millis) / 30;
    }


    /**
     * 将毫秒转为秒时间 取下限整
     */
    private static long millisToSeconds(long millis) {
        // Java division truncates toward zero, so for negative input the result rounds up, e.g.
        // -1500 ms gives -1 s.
        return millis / 1000;
    }

    /**
     * 将毫秒转为年 取下限整
     */
    private static long millisToYears(long millis) {
        return millisToMonths(millis) / 12;
    }

    public static String trimOrNull(String source) {
        return null == source ? null : source.trim();
    }
}
