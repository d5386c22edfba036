/*
 * Registers three activity routes in group "house", all written into the map given to loadInto
 * with the same priority and extra values.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.evlenor.guanjia.module.house.choose.HouseChooseActivity;
import com.evlenor.guanjia.module.house.precinct.PrecinctActivity;
import com.evlenor.guanjia.module.precinct.housedetail.HouseDetailActivity;

import java.util.Map;

public class ARouter$$Group$$house implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // HouseChooseActivity sits under "/house/buildinghouses", while "/house/choose" on the next
    // line maps to PrecinctActivity. The route key, not the class name, decides which screen
    // opens.
    atlas.put("/house/buildinghouses", RouteMeta.build(RouteType.ACTIVITY, HouseChooseActivity.class, "/house/buildinghouses", "house", null, -1, Integer.MIN_VALUE));
    atlas.put("/house/choose", RouteMeta.build(RouteType.ACTIVITY, PrecinctActivity.class, "/house/choose", "house", null, -1, Integer.MIN_VALUE));
    atlas.put("/house/detail", RouteMeta.build(RouteType.ACTIVITY, HouseDetailActivity.class, "/house/detail", "house", null, -1, Integer.MIN_VALUE));
  }
}
