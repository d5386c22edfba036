/*
 * EventBus message for the floor and house request in EditPresenter, holding a list of
 * HouseFloorEntity.
 */
package com.evlenor.guanjia.camera.edit.event;

import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.camera.common.data.HouseFloorEntity;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = false)
public class GetHousesEvent extends CacheEntry<List<HouseFloorEntity>, String> {}
