/*
 * Cache entry type with String key and value, carrying three status option constants.
 */
package com.evlenor.guanjia.corelib.module.user.select;

import com.evlenor.guanjia.baselib.cache.CacheEntry;

public class SelectType extends CacheEntry<String,String> {
    /** 状态选项1 */
    public static final int OPTION_ONE = 1;
    /** 状态选项2 */
    public static final int OPTION_TWO = 2;
    /** 状态选项3 */
    public static final int OPTION_THREE = 3;
}
