package com.evlenor.guanjia.module.grid.handover.event;

import com.evlenor.guanjia.baselib.cache.CacheEntry;

/**
 * Result of checking a new housekeeper's ID card number (posted by GridHandoverModel.checkIdCardNum).
 */
public class CheckIdCardNumEvent extends CacheEntry<Object, String> {
}
