package com.evlenor.guanjia.module.home.tab.event;

import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.module.home.tab.data.WeatherInfoEntity;

/**
 * 天气信息
 *
 */
public class GetWeatherInfoEvent extends CacheEntry<WeatherInfoEntity, String> {
}
