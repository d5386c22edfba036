package com.evlenor.guanjia.common.event.permission;

import com.evlenor.guanjia.baselib.cache.CacheEntry;

/**
 * Posted when the app's runtime permissions may have changed (data: the permission names).
 */
public class PermissionChangedEvent extends CacheEntry<String[], String> {
}
