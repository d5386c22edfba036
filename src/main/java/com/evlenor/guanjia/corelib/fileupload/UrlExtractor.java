/*
 * Turns upload results into the list of URLs for files the server marks as uploaded, skipping
 * entries with an empty URL.
 */
package com.evlenor.guanjia.corelib.fileupload;

import android.text.TextUtils;

import com.evlenor.guanjia.corelib.fileupload.data.ResultItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 提取服务器返回的数据中的文件地址
 */
public class UrlExtractor {

    /**
     * 从文件操作返回的数据中提取文件地址
     */
    public static List<String> extractUrls(final List<ResultItemEntity> result) {
        // Null or empty input yields null, while input with no qualifying entry yields an empty
        // list; for example, [uploaded "a", not uploaded "b", uploaded ""] gives ["a"].
        if (result == null || result.isEmpty()) {
            return null;
        }

        List<String> urls = new ArrayList<>();
        for (ResultItemEntity entity : result) {
            if (entity.isUploaded() && !TextUtils.isEmpty(entity.getUrl())) {
                urls.add(entity.getUrl());
            }
        }

        return urls;
    }

}
