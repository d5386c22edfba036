/*
 * Registers the one vacant route, /vacant/add, as an Activity; the whole group is this one atlas
 * entry, written when ARouter first loads it.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.evlenor.guanjia.module.plus.vacant.VacantAddActivity;

import java.util.Map;

public class ARouter$$Group$$vacant implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/vacant/add", RouteMeta.build(RouteType.ACTIVITY, VacantAddActivity.class, "/vacant/add", "vacant", null, -1, Integer.MIN_VALUE));
  }
}
