/*
 * Registers one Activity route, /errornum/list, whose first path segment, errornum, is also the
 * group name passed to RouteMeta.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.evlenor.guanjia.module.home.errorempty.list.ErrorEmptyNumListActivity;

import java.util.Map;

public class ARouter$$Group$$errornum implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // A put replaces any entry already held under this key in the atlas.
    atlas.put("/errornum/list", RouteMeta.build(RouteType.ACTIVITY, ErrorEmptyNumListActivity.class, "/errornum/list", "errornum", null, -1, Integer.MIN_VALUE));
  }
}
