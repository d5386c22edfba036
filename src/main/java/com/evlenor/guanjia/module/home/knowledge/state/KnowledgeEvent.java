/*
 * Carries the loading state of the knowledge page. Its type is LOADING, SUCCESS or FAILURE, its
 * data is the page path and its extra is the error message.
 */
package com.evlenor.guanjia.module.home.knowledge.state;

import com.evlenor.guanjia.baselib.cache.CacheEntry;

public class KnowledgeEvent extends CacheEntry<String, String> {
    public static final int LOADING = 1;
    public static final int SUCCESS = 2;
    public static final int FAILURE = 3;
}
