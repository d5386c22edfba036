/*
 * Colours occurrences of a search keyword, or of each space-separated keyword, in a TextView's
 * text, ignoring case. Matching runs on lower-cased copies, and the found indices become
 * ForegroundColorSpans on a builder over the original text. That builder is set on the view only
 * if something matched; otherwise the plain original string is set.
 */
package com.evlenor.guanjia.baselib.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

public class HighlightUtils {

    public static final String TAG = "t";

    public static void highlightMatches(TextView view, int highlightColor, String keywords,
                                        String textInput, boolean allowSeparateKeyword) {
        // With no keywords or no text, the view is left untouched.
        if (TextUtils.isEmpty(keywords) || TextUtils.isEmpty(textInput)) {
            return;
        }

        // Keeps the original casing, since textInput is reassigned to its lower-cased copy below.
        String input = textInput;
        SpannableStringBuilder builder = new SpannableStringBuilder(textInput);
        boolean foundMatch = false;

        // keyword 需要转换为小写,依赖于 contains 判断是否存在
        keywords = keywords.toLowerCase();
        textInput = textInput.toLowerCase();

        if (allowSeparateKeyword && keywords.contains(" ")) {
            for (String keyword : keywords.split(" ")) {

                // Only the first occurrence of each piece is coloured, e.g. keywords "Foo bar" in
                // "food BAR foo" colour 0 to 3 and 5 to 8.
                int index = textInput.indexOf(keyword);
                int keywordLen = keyword.length();
                int end = index + keywordLen;
                if (textInput.contains(keyword)) {
                    // 找到需要关键字,需要在搜索的内容重新转回原来,
                    // 这样才能正确设置ForegroundColorSpan 颜色
                    builder.setSpan(new ForegroundColorSpan(highlightColor), index, end,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    foundMatch = true;
                }

            }
        } else {
            // Without splitting, the whole keyword string, spaces included, must occur, and only
            // its first occurrence is coloured.
            int index = textInput.indexOf(keywords);
            int keywordLen = keywords.length();
            int end = index + keywordLen;
            if (index != -1) {
                builder.setSpan(new ForegroundColorSpan(highlightColor), index, end,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                foundMatch = true;
            }
        }
        if (foundMatch) {
            view.setText(builder);
        } else {
            view.setText(input);
        }
    }

    /** = highlightMatches. */
    public static void highlight(TextView view, int highlightColor, String keywords,
                                 String textInput, boolean allowSeparateKeyword) {
        highlightMatches(view, highlightColor, keywords, textInput, allowSeparateKeyword);
    }
}
