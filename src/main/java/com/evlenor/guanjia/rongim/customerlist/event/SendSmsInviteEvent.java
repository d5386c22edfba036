package com.evlenor.guanjia.rongim.customerlist.event;

import com.evlenor.guanjia.baselib.cache.CacheEntry;


/**
 * The SMS invite request: start, success, failure with the message.
 */
public class SendSmsInviteEvent extends CacheEntry<Object, String> {
}
