/*
 * Identifies the device's vendor ROM family, either from Build.BRAND substrings or by probing
 * vendor system properties through a getprop subprocess. Both paths store their answer in the
 * static romType and return early once it is set. Whichever of isBrand or isRom runs first
 * therefore decides the result for every later call of either. The isEmui-style shortcuts all go
 * through isBrand.
 */
package com.evlenor.guanjia.baselib.utils;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class RomUtils {

    public static final String ROM_MIUI = "MIUI";
    public static final String ROM_EMUI = "EMUI";
    public static final String ROM_FLYME = "FLYME";
    public static final String ROM_OPPO = "OPPO";
    public static final String ROM_VIVO = "VIVO";

    /**
     * Property keys probed by isRom; a non-empty value for one of them marks that ROM.
     */
    private static final String KEY_VERSION_MIUI = "ro.miui.ui.version.name";
    private static final String KEY_VERSION_EMUI = "ro.build.version.emui";
    private static final String KEY_VERSION_OPPO = "ro.build.version.opporom";
    private static final String KEY_VERSION_VIVO = "ro.vivo.os.version";
    private static final String TAG = "Rom";


    public static final String BRAND_HUAWEI = "HUAWEI";
    public static final String BRAND_HONOR = "HONOR";
    public static final String BRAND_NOVA = "NOVA";
    public static final String BRAND_XIAOMI = "XIAOMI";
    public static final String BRAND_REDMI = "REDMI";
    public static final String BRAND_VIVO = "VIVO";
    public static final String BRAND_OPPO = "OPPO";
    public static final String BRAND_MEIZU = "MEIZU";

    /**
     * Cached result: a ROM_ constant or, for unrecognised devices, the upper-cased brand or
     * manufacturer itself. lastProp keeps the last probed value, or unknown.
     */
    private static String romType;
    private static String lastProp;

    /**
     * 根据手机品牌判断 ROM 类型是否为指定类型
     */

    public static boolean isBrand(String brand) {
        if (!TextUtils.isEmpty(romType)) {
            return romType.equals(brand);
        }
        String strBrand = Build.BRAND;
        if (!TextUtils.isEmpty(strBrand)) {
            strBrand = strBrand.toUpperCase();
            // Substring tests run in this order on the upper-cased brand, so a brand of Redmi
            // becomes REDMI and maps to MIUI; an unmatched brand is cached as it is and equals
            // only itself.
            if (strBrand.contains(BRAND_HUAWEI) || strBrand.contains(BRAND_HONOR) || strBrand.contains(BRAND_NOVA)) {
                strBrand = ROM_EMUI;
            } else if (strBrand.contains(BRAND_OPPO)) {
                strBrand = ROM_OPPO;
            } else if (strBrand.contains(BRAND_VIVO)) {
                strBrand = ROM_VIVO;
            } else if (strBrand.contains(BRAND_XIAOMI) || strBrand.contains(BRAND_REDMI)) {
                strBrand = ROM_MIUI;
            } else if (strBrand.contains(BRAND_MEIZU)) {
                strBrand = ROM_FLYME;
            }
            romType = strBrand;
        }

        // An empty Build.BRAND leaves romType unset, so false is returned and the next call tries
        // again.
        if (TextUtils.isEmpty(romType)) {
            return false;
        }

        return romType.equals(brand);
    }

    public static boolean isRom(String brand) {
        if (romType != null) {
            return romType.equals(brand);
        }

        // Properties are tried in the order MIUI, EMUI, OPPO, VIVO, and the first non-empty value
        // wins. If none is set, a FLYME mention in Build.DISPLAY decides, or else
        // Build.MANUFACTURER does.
        lastProp = getSystemProperty(KEY_VERSION_MIUI);
        if (!TextUtils.isEmpty(lastProp)) {
            romType = ROM_MIUI;
        } else {
            lastProp = getSystemProperty(KEY_VERSION_EMUI);
            if (!TextUtils.isEmpty(lastProp)) {
                romType = ROM_EMUI;
            } else {
                lastProp = getSystemProperty(KEY_VERSION_OPPO);
                if (!TextUtils.isEmpty(lastProp)) {
                    romType = ROM_OPPO;
                } else {
                    lastProp = getSystemProperty(KEY_VERSION_VIVO);
                    if (!TextUtils.isEmpty(lastProp)) {
                        romType = ROM_VIVO;
                    } else {
                        lastProp = Build.DISPLAY;
                        if (lastProp.toUpperCase().contains(ROM_FLYME)) {
                            romType = ROM_FLYME;
                        } else {
                            lastProp = "unknown";
                            romType = Build.MANUFACTURER.toUpperCase();
                        }
                    }
                }
            }
        }
        return romType.equals(brand);
    }

    public static String getSystemProperty(String propName) {
        String line;
        BufferedReader input = null;
        java.lang.Process p = null;
        try {
            // Runs the getprop shell command and reads only the first output line through a
            // 1024-char buffer; readLine gives null when there is no output.
            p = Runtime.getRuntime().exec("getprop " + propName);
            input = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
            line = input.readLine();
            input.close();
        } catch (IOException ex) {
            Log.e(TAG, "Unable to read prop " + propName, ex);
            // A failed exec or read is logged and reported as null, which callers treat like an
            // absent property.
            return null;
        } finally {
            // The process is destroyed and the reader closed again on every path; closing an
            // already closed BufferedReader does nothing.
            if (p != null) {
                p.destroy();
            }
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return line;
    }

    public static boolean isEmui() {
        return isBrand(ROM_EMUI);
    }

    public static boolean isFlyme() {
        return isBrand(ROM_FLYME);
    }

    public static boolean isMiui() {
        return isBrand(ROM_MIUI);
    }

    public static boolean isOppo() {
        return isBrand(ROM_OPPO);
    }

    public static boolean isVivo() {
        return isBrand(ROM_VIVO);
    }
}
