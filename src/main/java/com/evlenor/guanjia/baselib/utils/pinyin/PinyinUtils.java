/*
 * Converts Chinese text to toneless lowercase pinyin with pinyin4j: getPinyinInitial keeps the
 * first letter of each character's reading, while toPinyin keeps the whole reading. Characters
 * that are not converted pass through unchanged. getPinyinInitial returns "#" for null, blank or
 * all-symbol input and on any exception, and it upper-cases its result.
 */
package com.evlenor.guanjia.baselib.utils.pinyin;

import android.text.TextUtils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;

import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 描述:拼音工具
 */

public class PinyinUtils {

    /**
     * 获取汉字字符串的第一个字母,英文字符串的第一个大写字母
     * @param chinese 传入的汉字字符串
     * @return 获取第一个拼音
     */
    public static String getPinyinInitial(String chinese) {
        try {
            if (chinese != null) {
                chinese = chinese.trim();
            }
            // Null and whitespace-only input both end here, because null skips the trim above.
            if (TextUtils.isEmpty(chinese)) {
                return "#";
            }
            StringBuffer pybf = new StringBuffer();
            char[] arr = chinese.toCharArray();
            HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
            format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
            format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
            for (char curr : arr) {
                // Characters up to 128 are copied as-is. Others add the first character of toHanyuPinyinStringArray's
                // first string, or nothing when it returns null.
                if (curr > 128) {
                    try {
                        String[] temp = PinyinHelper.toHanyuPinyinStringArray(curr, format);
                        if (temp != null) {
                            pybf.append(temp[0].charAt(0));
                        }
                    } catch (BadHanyuPinyinOutputFormatCombination e) {
                        e.printStackTrace();
                    }
                } else {
                    pybf.append(curr);
                }
            }
            // \W removes everything outside letters, digits and underscore, so spaces and
            // punctuation vanish: "张 三!" builds "z s!", which becomes "zs" and then "ZS".
            String pinyin = pybf.toString().replaceAll("\\W", "").trim().toUpperCase();
            if (!TextUtils.isEmpty(pinyin)) {
                chinese = pinyin;
            } else {
                chinese = "#";
            }
            return chinese;
        } catch (Exception e) {
            e.printStackTrace();
            return "#";
        }
    }

    /**
     * 将汉字转换成全拼，若为英文，直接返回
     * @param chines 汉字或者英文
     * @return pinyin whole
     */
    public static String toPinyin(String chines) {
        if (TextUtils.isEmpty(chines)) {
            return "";
        }
        String pinyinStr = "";
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        // WITH_V writes ü as v, so 女 gives "nv".
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
        char[] newChar = chines.trim().toCharArray();
        try {
            for (char aNewChar : newChar) {
                // Only characters from U+4E00 to U+9FA5 are converted, each to its first reading,
                // so "中a" gives "zhonga"; if the format exception occurs, the loop stops and the
                // pinyin built so far is returned.
                if (Character.toString(aNewChar).matches("[\\u4E00-\\u9FA5]+")) {
                    pinyinStr += PinyinHelper.toHanyuPinyinStringArray(aNewChar, format)[0];
                } else {
                    pinyinStr += Character.toString(aNewChar);
                }
            }
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            e.printStackTrace();
        }
        return pinyinStr;
    }
}
