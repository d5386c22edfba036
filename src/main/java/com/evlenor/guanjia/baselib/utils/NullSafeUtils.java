/*
 * Null guards: one family replaces a null List with a new empty ArrayList, another replaces a null
 * String with "", and defaultIfEmpty substitutes a default. The remaining methods are aliases that
 * delegate to these three.
 */
package com.evlenor.guanjia.baselib.utils;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class NullSafeUtils {
    public static String defaultIfEmpty(String value, String defaultValue) {
        // Both null and "" yield defaultValue; whitespace-only strings are returned as they are.
        return TextUtils.isEmpty(value) ? defaultValue : value;
    }

    // 如果传入null,则返回空的java.util.List (null safety)
    public static <T> List<T> nonNullList(List<T> list) {
        // A non-null list comes back as the same instance, while each null call gets a fresh
        // mutable list, so adding to it affects no other caller.
        return null == list ? new ArrayList<T>() : list;
    }

    public static String emptyIfNull(String str) {
        return str == null ? "" : str;
    }

    // ---- The names other code versions use (CommonUtils is this class under its older name) ----

    public static <T> List<T> emptyIfNull(List<T> list) {
        return nonNullList(list);
    }

    public static <T> List<T> safeList(List<T> list) {
        return nonNullList(list);
    }

    /** The month cost list of a reply, never null. */
    public static <T> List<T> toMonthCostList(List<T> list) {
        return nonNullList(list);
    }

    public static String nullToEmpty(String str) {
        return emptyIfNull(str);
    }

    public static String safeString(String str) {
        return emptyIfNull(str);
    }

    public static String nonNullString(String str) {
        return emptyIfNull(str);
    }

    public static String formatText(String str) {
        return emptyIfNull(str);
    }

    public static String orDefault(String value, String defaultValue) {
        return defaultIfEmpty(value, defaultValue);
    }
}
