package com.evlenor.guanjia.baselib.utils;

import com.evlenor.guanjia.baselib.utils.date.DateUtils;

import java.util.Date;

/**
 * Formats a picked date and time for display as yyyy-MM-dd HH:mm (see date.DateUtils).
 */
public class DateUtils2 {

    public static String format(Date date) {
        return date == null ? "" : DateUtils.formatTime(date.getTime(), "yyyy-MM-dd HH:mm");
    }
}
