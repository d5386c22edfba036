package com.evlenor.guanjia.baselib.utils.color;

import android.graphics.Color;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.Utils;

/**
 * 描述:Color 相关工具类
 */
public class ColorUtils {

    /**
     * 解析rgba颜色字符串，返回int类型颜色值
     * 正常的rgb颜色表达方式为：#rrggbb
     * 为了符合Android的表达方式加入alpha通道，rgba颜色字符串的表达方式为：#rrggbbaa
     * @param rgba like #rrggbbaa
     * @return android color int
     */
    public static int parseRgbaColor(String rgba) {
        try {
            // A null string throws here, is caught below and yields 0.
            if (rgba.startsWith("#")) {
                rgba = rgba.substring(1);
            }
            // Only eight hex digits are accepted; #rrggbb or any other length returns 0.
            if (rgba.length() == 8) {
                String rgb = rgba.substring(0, 6);
                String alpha = rgba.substring(6);
                // Moves alpha to the front for Color.parseColor's #aarrggbb form, so 11223344
                // becomes #44112233.
                rgba = "#" + alpha + rgb;
                return Color.parseColor(rgba);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 返回color int 资源
     * @param colorResId 资源文件中的颜色值
     * @return color int
     */
    public static int getColorRes(@ColorRes int colorResId) {
        return ContextCompat.getColor(Utils.getApp(), colorResId);
    }

    /**
     * 将颜色字符串转化为Color int值
     * @param colorStr color string like#FFFFFF
     * @return color int
     */
    public static int parseColor(String colorStr) {
        try {
            return Color.parseColor(colorStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any parse failure falls back to white, unlike parseRgbaColor's 0.
        return Color.WHITE;
    }
}
