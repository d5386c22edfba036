/*
 * Adds one PROVIDER route, "/notify/provider", so the router returns a NotifyProvider object for
 * this path rather than starting a screen.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.evlenor.guanjia.notify.NotifyProvider;

import java.util.Map;

public class ARouter$$Group$$notify implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/notify/provider", RouteMeta.build(RouteType.PROVIDER, NotifyProvider.class, "/notify/provider", "notify", null, -1, Integer.MIN_VALUE));
  }
}
