package com.evlenor.guanjia.baselib.utils;

/**
 * Text for display: null shows as an empty string, surrounding blanks are dropped.
 */
public class StringUtils {

    public static String format(String text) {
        return text == null ? "" : text.trim();
    }
}
