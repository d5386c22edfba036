/*
 * A CacheEntry typed on Object and String that adds no members.
 */
package com.evlenor.guanjia.module.user.verification.event;

import com.evlenor.guanjia.baselib.cache.CacheEntry;

public class EmptyVoidEvent extends CacheEntry<Object, String> {
}
