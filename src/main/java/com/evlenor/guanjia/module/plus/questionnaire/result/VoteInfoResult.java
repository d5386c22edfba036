package com.evlenor.guanjia.module.plus.questionnaire.result;

import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.module.plus.questionnaire.bean.VoteInfo;

import java.util.List;

/**
 * 描述 问卷信息结果
 *
 */
public class VoteInfoResult extends CacheEntry<List<VoteInfo>, String> {
}
