/*
 * Event payload: ConfigRepository posts it with a ConfigEntity, and ConfigManager consumes it.
 */
package com.evlenor.guanjia.config.event;

import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.corelib.configs.data.ConfigEntity;

public class ConfigEvent extends CacheEntry <ConfigEntity, String> {
}
