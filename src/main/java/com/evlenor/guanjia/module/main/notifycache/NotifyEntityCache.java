/*
 * CacheEntry whose data is a NotifyEntity and whose extra is a String. NotifyPresenter posts it on
 * the EventBus.
 */
package com.evlenor.guanjia.module.main.notifycache;

import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.module.main.notify.data.NotifyEntity;

public class NotifyEntityCache extends CacheEntry<NotifyEntity, String> {
}
