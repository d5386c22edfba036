/*
 * Registers the rongim group: a Fragment route and a provider route, both loaded together on first
 * use of either path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.evlenor.guanjia.rongim.RongIMMainFragment;
import com.evlenor.guanjia.rongim.RongIMProvider;

import java.util.Map;

public class ARouter$$Group$$rongim implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Key /rongim/mainTab is mixed case but RouteMeta stores /rongim/maintab; only the key's exact
    // case finds this entry in the atlas.
    atlas.put("/rongim/mainTab", RouteMeta.build(RouteType.FRAGMENT, RongIMMainFragment.class, "/rongim/maintab", "rongim", null, -1, Integer.MIN_VALUE));
    atlas.put("/rongim/provider", RouteMeta.build(RouteType.PROVIDER, RongIMProvider.class, "/rongim/provider", "rongim", null, -1, Integer.MIN_VALUE));
  }
}
