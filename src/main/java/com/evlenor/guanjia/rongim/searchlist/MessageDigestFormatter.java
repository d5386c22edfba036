package com.evlenor.guanjia.rongim.searchlist;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import io.rong.imkit.DesEncryptUtils;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

/**
 * The summary line of a search result: the latest message's text with each occurrence of the
 * keyword coloured. Encrypted text is decrypted first; other message types show a type label.
 */
public class MessageDigestFormatter {
    private static final int HIGHLIGHT = Color.parseColor("#FF1E6FD9");

    public static CharSequence buildSummary(String keyword, MessageContent content, Context context) {
        String text;
        if (content instanceof TextMessage) {
            text = DesEncryptUtils.decryptData(((TextMessage) content).getContent());
        } else if (content != null) {
            text = "[" + content.getObjectName() + "]";
        } else {
            text = "";
        }
        if (text == null) {
            text = "";
        }
        SpannableString span = new SpannableString(text);
        if (!TextUtils.isEmpty(keyword)) {
            int from = 0;
            int at;
            while ((at = text.indexOf(keyword, from)) >= 0) {
                span.setSpan(new ForegroundColorSpan(HIGHLIGHT), at, at + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                from = at + keyword.length();
            }
        }
        return span;
    }
}
