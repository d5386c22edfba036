package com.evlenor.guanjia.baselib.utils.pinyin;

import android.text.TextUtils;

import g.a.a.e_2;
import g.a.a.k.b;
import g.a.a.k.c;
import g.a.a.k.d_2;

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
            // Null, empty or whitespace-only input returns "#".
            if (TextUtils.isEmpty(chinese)) {
                return "#";
            }
            StringBuffer pybf = new StringBuffer();
            char[] arr = chinese.toCharArray();
            b format = new b();
            format.e(g.a.a.k.a.c);
            format.f(c.c);
            for (char curr : arr) {
                // Characters up to 128 are copied as-is. Others add the first character of e_2.i's
                // first string, or nothing when it returns null.
                if (curr > 128) {
                    try {
                        String[] temp = e_2.i(curr, format);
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
            // Every character contributes, not only the first: "ab c" becomes "ABC". \W strips all
            // but letters, digits and underscore.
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
        b format = new b();
        format.e(g.a.a.k.a.c);
        format.f(c.c);
        format.g(d_2.c);
        char[] newChar = chines.trim().toCharArray();
        try {
            for (char aNewChar : newChar) {
                // Only U+4E00 to U+9FA5 is converted; everything else is copied unchanged.
                if (Character.toString(aNewChar).matches("[\\u4E00-\\u9FA5]+")) {
                    pinyinStr += e_2.i(aNewChar, format)[0];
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
