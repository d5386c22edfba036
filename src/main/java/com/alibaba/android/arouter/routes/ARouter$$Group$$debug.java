/*
 * Registers the "debug" group as three activity routes and one provider route, all written into
 * the map supplied to loadInto. The provider entry differs only in its RouteType, which makes the
 * router return a DebugProvider object rather than launch an activity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.evlenor.guanjia.debug.DebugActivity;
import com.evlenor.guanjia.debug.DebugNetworkRecordActivity;
import com.evlenor.guanjia.debug.DebugProvider;
import com.evlenor.guanjia.debug.DebugReactNativeActivity;

import java.util.Map;

public class ARouter$$Group$$debug implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/debug/main", RouteMeta.build(RouteType.ACTIVITY, DebugActivity.class, "/debug/main", "debug", null, -1, Integer.MIN_VALUE));
    // The key keeps the capital R of "networkRecord", but the stored path is
    // "/debug/networkrecord".
    atlas.put("/debug/networkRecord", RouteMeta.build(RouteType.ACTIVITY, DebugNetworkRecordActivity.class, "/debug/networkrecord", "debug", null, -1, Integer.MIN_VALUE));
    // This is the only PROVIDER entry in the group.
    atlas.put("/debug/provider", RouteMeta.build(RouteType.PROVIDER, DebugProvider.class, "/debug/provider", "debug", null, -1, Integer.MIN_VALUE));
    atlas.put("/debug/reactnative", RouteMeta.build(RouteType.ACTIVITY, DebugReactNativeActivity.class, "/debug/reactnative", "debug", null, -1, Integer.MIN_VALUE));
  }
}
