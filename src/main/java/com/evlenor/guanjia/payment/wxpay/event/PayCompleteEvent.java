package com.evlenor.guanjia.payment.wxpay.event;

import com.evlenor.guanjia.baselib.cache.CacheEntry;

/**
 * Posted when the WeChat pay result screen closes (paid or not): the collection screens reload.
 */
public class PayCompleteEvent extends CacheEntry<String, String> {
}
