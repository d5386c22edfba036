/*
 * Registers one provider route, /push/provider, which the push root table reaches through the
 * group name push.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.evlenor.guanjia.push.JPushProvider;

import java.util.Map;

public class ARouter$$Group$$push implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // As a PROVIDER the target is created once and reused, not opened as a screen.
    atlas.put("/push/provider", RouteMeta.build(RouteType.PROVIDER, JPushProvider.class, "/push/provider", "push", null, -1, Integer.MIN_VALUE));
  }
}
