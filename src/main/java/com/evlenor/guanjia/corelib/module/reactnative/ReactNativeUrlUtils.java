/*
 * Appends .pre to a URL when the global config reports the test environment.
 */
package com.evlenor.guanjia.corelib.module.reactnative;

import android.text.TextUtils;

import com.evlenor.guanjia.config.GlobalConfigs;

/**
 * url拼装工具
 *
 */
public class ReactNativeUrlUtils {

    /**
     * 测试环境时在url后面加上.pre
     *
     * @param url 原始url
     * @return 处理后的url
     */
    public static String appendPreSuffix(String url) {
        // Null or empty URLs pass through unchanged, so none becomes a bare .pre.
        if (!TextUtils.isEmpty(url) && GlobalConfigs.getInstance().isTestEnv()) {
            return url + ".pre";
        }
        return url;
    }
}
