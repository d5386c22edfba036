/*
 * Encodes and decodes URLs as UTF-8 and returns the API base URL that has been configured.
 */
package com.evlenor.guanjia.baselib.utils;

import android.content.Context;
import android.text.TextUtils;

import com.evlenor.guanjia.corelib.network.ApiConfig;

import java.net.URLDecoder;
import java.net.URLEncoder;

public class UrlUtils {

    public static String decodeUrl(String url) {
        try {
            if (!TextUtils.isEmpty(url)) {
                return URLDecoder.decode(url, "UTF-8");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Null or empty input, or a decode error such as a broken "%" sequence, returns the input
        // unchanged.
        return url;
    }

    public static String encodeUrl(String url) {
        try {
            if (!TextUtils.isEmpty(url)) {
                return URLEncoder.encode(url, "UTF-8");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    /** The base url the API requests go to (set by ApiConfig for the environment). */
    public static String getBaseUrl(Context context) {
        // The context argument is not used; the value comes straight from ApiConfig.
        return ApiConfig.apiBaseUrl;
    }
}
