package com.evlenor.guanjia.rongim.util;

import android.text.TextUtils;

/**
 * A chat title is the customer's name with the first house in full-width brackets, for example
 * "张三（1栋101）". The same text is cached as the IM user name, so list rows and chat screens can
 * split it back into name and house.
 */
public class ChatTitleUtils {
    private static final String OPEN = "（";
    private static final String CLOSE = "）";

    /**
     * An empty house gives the name alone; a null name counts as empty.
     */
    public static String buildTitle(String name, String houseName) {
        String safeName = name != null ? name : "";
        if (TextUtils.isEmpty(houseName)) {
            return safeName;
        }
        return safeName + OPEN + houseName + CLOSE;
    }

    /**
     * [name, house] for a title built with a house, else null.
     */
    public static String[] splitTitle(String title) {
        if (TextUtils.isEmpty(title) || !title.endsWith(CLOSE)) {
            return null;
        }
        int open = title.lastIndexOf(OPEN);
        if (open < 0) {
            return null;
        }
        return new String[]{title.substring(0, open), title.substring(open + OPEN.length(), title.length() - CLOSE.length())};
    }

    /**
     * Always two elements: [name, house], the house "" when the title has none.
     */
    public static String[] splitName(String title) {
        String[] parts = splitTitle(title);
        if (parts == null) {
            return new String[]{title != null ? title : "", ""};
        }
        return parts;
    }
}
