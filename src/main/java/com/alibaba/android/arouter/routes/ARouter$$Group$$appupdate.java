/*
 * Adds one PROVIDER route, "/appupdate/provider", to the supplied map, so the router hands out an
 * AppUpdateProvider object for this path instead of starting a screen.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.evlenor.guanjia.corelib.update.AppUpdateProvider;

import java.util.Map;

public class ARouter$$Group$$appupdate implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/appupdate/provider", RouteMeta.build(RouteType.PROVIDER, AppUpdateProvider.class, "/appupdate/provider", "appupdate", null, -1, Integer.MIN_VALUE));
  }
}
