package com.evlenor.guanjia.rongim.conversation.event;

import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.rongim.conversation.bean.EncryptChatFunctionBean;

/**
 * A chat's encryption flag and input functions: start, success, failure.
 */
public class EncryptChatFunctionEvent extends CacheEntry<EncryptChatFunctionBean, String> {
}
