/*
 * Event carrying ad-loading progress; SplashPresenter sets its type to these STATE constants and
 * its data to the ad.
 */
package com.evlenor.guanjia.module.splash.event;

import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.module.splash.bean.AdBean;

public class AdEvent extends CacheEntry<AdBean, String> {

    public static final int STATE_LOADING = 1, STATE_SUCCESS = 2, STATE_ERROR = 3;
}
