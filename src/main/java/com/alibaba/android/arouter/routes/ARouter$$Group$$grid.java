/*
 * Adds the two activity routes of group "grid" to the supplied map, one for picking a house and
 * one for a handover result screen.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.evlenor.guanjia.module.grid.handover.GridHandoverResultProxyActivity;
import com.evlenor.guanjia.module.precinct.houselist.HouseListActivity;

import java.util.Map;

public class ARouter$$Group$$grid implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // "/grid/chooseHouse" leads to HouseListActivity, a class in the precinct package rather than
    // a grid package; the path is stored as "/grid/choosehouse".
    atlas.put("/grid/chooseHouse", RouteMeta.build(RouteType.ACTIVITY, HouseListActivity.class, "/grid/choosehouse", "grid", null, -1, Integer.MIN_VALUE));
    atlas.put("/grid/handoverResult", RouteMeta.build(RouteType.ACTIVITY, GridHandoverResultProxyActivity.class, "/grid/handoverresult", "grid", null, -1, Integer.MIN_VALUE));
  }
}
