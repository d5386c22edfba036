/*
 * A CacheEntry holding a page of PopupEntity items and a String extra, posted as popup-list load
 * events.
 */
package com.evlenor.guanjia.module.main.popup.cache;

import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.corelib.common.entity.PageEntity;
import com.evlenor.guanjia.module.main.popup.data.PopupEntity;

public class PopupPageCache extends CacheEntry<PageEntity<PopupEntity>,String> {


}
