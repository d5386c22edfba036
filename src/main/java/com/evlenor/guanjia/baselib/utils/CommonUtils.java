package com.evlenor.guanjia.baselib.utils;

/**
 * The older name of NullSafeUtils: the same null-safe string and list helpers.
 */
public class CommonUtils extends NullSafeUtils {
}
