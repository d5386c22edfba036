package com.evlenor.guanjia.baselib.utils;

/**
 * Header values must be ASCII, so texts such as the statistics page name are URL-encoded before
 * they are sent (see UrlUtils.encodeUrl).
 */
public class HeaderUtils {

    public static String encode(String value) {
        return UrlUtils.encodeUrl(value);
    }
}
