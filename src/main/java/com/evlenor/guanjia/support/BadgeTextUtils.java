/*
 * Maps a count string to the text shown on a badge.
 */
package com.evlenor.guanjia.support;

import android.text.TextUtils;

/**
 * 角标工具类
 */
public class BadgeTextUtils {

    /**
     * 格式化显示的角标数量，最大99+，非数字时返回空字符串
     */
    public static String formatBadgeCount(String count) {
        if (TextUtils.isEmpty(count)) {
            return "";
        }
        try {
            // Decimals, spaces or values beyond int range throw here and end in an empty string.
            int num = Integer.parseInt(count);
            if (num <= 0) {
                return "";
            } else {
                if (num >= 100) {
                    return "99+";
                }
            }
            // A valid count under 100 is returned exactly as given, so "007" stays "007".
            return count;
        } catch (Exception e) {
        }
        return "";
    }
}
