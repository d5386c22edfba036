/*
 * Registers the visit group's four Activity routes into the shared atlas in one loadInto call,
 * made when a visit path is first used.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.evlenor.guanjia.module.plus.visit.VisitAddActivity;
import com.evlenor.guanjia.module.plus.visit.VisitDetailsActivity;
import com.evlenor.guanjia.module.plus.visit.VisitNewAddActivity;
import com.evlenor.guanjia.module.plus.visit.VisitRecordActivity;

import java.util.Map;

public class ARouter$$Group$$visit implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // /visit/add and /visit/addnew name two different Activity classes, so a caller must use the
    // exact path of the screen it wants.
    atlas.put("/visit/add", RouteMeta.build(RouteType.ACTIVITY, VisitAddActivity.class, "/visit/add", "visit", null, -1, Integer.MIN_VALUE));
    atlas.put("/visit/addnew", RouteMeta.build(RouteType.ACTIVITY, VisitNewAddActivity.class, "/visit/addnew", "visit", null, -1, Integer.MIN_VALUE));
    atlas.put("/visit/detail", RouteMeta.build(RouteType.ACTIVITY, VisitDetailsActivity.class, "/visit/detail", "visit", null, -1, Integer.MIN_VALUE));
    // All four share the trailing arguments: a null parameter-type map, priority -1 and extras
    // Integer.MIN_VALUE.
    atlas.put("/visit/record", RouteMeta.build(RouteType.ACTIVITY, VisitRecordActivity.class, "/visit/record", "visit", null, -1, Integer.MIN_VALUE));
  }
}
