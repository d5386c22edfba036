/*
 * A CacheEntry over GetWeekBean and String that adds its own three state codes, 1 to 3, for the
 * type field.
 */
package com.evlenor.guanjia.module.plus.report.cache;

import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.module.plus.report.bean.GetWeekBean;

public class GetWeekCache extends CacheEntry<GetWeekBean, String> {
    public static final int STATE_LOADING = 1;
    public static final int STATE_SUCCESS = 2;
    public static final int STATE_ERROR = 3;
}
