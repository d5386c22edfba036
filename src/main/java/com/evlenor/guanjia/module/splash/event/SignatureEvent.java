package com.evlenor.guanjia.module.splash.event;

import com.evlenor.guanjia.baselib.cache.CacheEntry;

/**
 * 签名验证结果事件
 */
public class SignatureEvent extends CacheEntry<Boolean, String>  {


}
