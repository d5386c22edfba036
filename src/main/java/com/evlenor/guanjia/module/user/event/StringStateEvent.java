/*
 * CacheEntry event on String and String whose only additions are three public int status
 * constants, 1 to 3.
 */
package com.evlenor.guanjia.module.user.event;

import com.evlenor.guanjia.baselib.cache.CacheEntry;

public class StringStateEvent extends CacheEntry<String, String> {
    public static final int STATUS_ONE = 1;
    public static final int STATUS_TWO = 2;
    public static final int STATUS_THREE = 3;
}
