/*
 * A CacheEntry typed for ReportData payloads, adding nothing to its base class.
 */
package com.evlenor.guanjia.module.plus.report.cache;

import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.module.plus.report.bean.ReportData;

public class ReportDataCache extends CacheEntry<ReportData, String> {
}
