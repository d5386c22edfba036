/*
 * Event posted on EventBus during a car search. The type constant gives the stage, the data holds
 * the result list, and the extra holds the search word or the error message.
 */
package com.evlenor.guanjia.module.home.car.search.event;

import com.evlenor.guanjia.baselib.core.event.BaseEvent;
import com.evlenor.guanjia.module.home.car.search.bean.CustomerCarEntity;

import java.util.List;

public class SearchCarEvent extends BaseEvent<List<CustomerCarEntity>, String> {

    /**
     * 正在搜索中
     */
    public static final int TYPE_SEARCHING = 1;

    /**
     * 搜索完成
     */
    public static final int TYPE_SUCCESS = 2;

    /**
     * 搜索失败
     */
    public static final int TYPE_FAILED = 3;
}
