/*
 * Bus event for work-order submission, holding untyped data and a String extra for errors.
 */
package com.evlenor.guanjia.module.plus.pass.event;

import com.evlenor.guanjia.baselib.cache.CacheEntry;

public class WorkOrderResult extends CacheEntry<Object, String> {
}
