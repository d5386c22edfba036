package com.evlenor.guanjia.baselib.screencapture;

import com.evlenor.guanjia.baselib.cache.CacheEntry;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Posted when the user takes a screenshot: path is the screenshot file.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class ScreenshotCache extends CacheEntry<String, String> {

    private String path;
}
