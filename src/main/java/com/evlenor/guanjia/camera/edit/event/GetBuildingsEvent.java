/*
 * EventBus message for one building-list request. Beside the result it carries the request's type,
 * page, search key and tag, so a subscriber can match each response to its request.
 */
package com.evlenor.guanjia.camera.edit.event;

import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.camera.edit.data.GetBuildingEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/*************************
 * @Package: com.evlenor.guanjia.camera.edit.event
 * @Description: 拍摄-获取楼栋事件
 *************************/
@EqualsAndHashCode(callSuper = false)
@Data
public class GetBuildingsEvent extends CacheEntry<GetBuildingEntity, String> {

    private int type;

    /** 页码 */
    private int page;
    /** 搜索关键词 */
    private String searchKey;
    private String requestTag;
}
