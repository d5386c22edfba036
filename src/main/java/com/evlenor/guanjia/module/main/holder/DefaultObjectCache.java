/*
 * Concrete CacheEntry whose two type arguments are both Object; it adds no members.
 */
package com.evlenor.guanjia.module.main.holder;

import com.evlenor.guanjia.baselib.cache.CacheEntry;

public class DefaultObjectCache extends CacheEntry<Object, Object> {
}
