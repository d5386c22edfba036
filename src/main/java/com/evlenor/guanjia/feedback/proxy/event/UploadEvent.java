/*
 * Upload event that carries a state code, an UploadEntity as data and a String extra.
 */
package com.evlenor.guanjia.feedback.proxy.event;

import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.feedback.proxy.bean.UploadEntity;

public class UploadEvent extends CacheEntry<UploadEntity, String> {
}
