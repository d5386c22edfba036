/*
 * Adds one activity route, "/login/combine", in group "login" for CombineLoginActivity to the map
 * the router supplies.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.evlenor.guanjia.module.user.login.CombineLoginActivity;

import java.util.Map;

public class ARouter$$Group$$login implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/login/combine", RouteMeta.build(RouteType.ACTIVITY, CombineLoginActivity.class, "/login/combine", "login", null, -1, Integer.MIN_VALUE));
  }
}
