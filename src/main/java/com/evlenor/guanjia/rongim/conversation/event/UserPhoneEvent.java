package com.evlenor.guanjia.rongim.conversation.event;

import com.evlenor.guanjia.baselib.cache.CacheEntry;


/**
 * The phone number of a chat target: start, success with the number, failure.
 */
public class UserPhoneEvent extends CacheEntry<String, String> {
}
