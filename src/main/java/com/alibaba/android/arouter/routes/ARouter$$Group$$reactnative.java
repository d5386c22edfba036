/*
 * Registers the reactnative group's three routes, one of each kind used here: an Activity, a
 * Fragment and a provider, each keyed by its full path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.evlenor.guanjia.reactnative.ReactNativeContainerActivity;
import com.evlenor.guanjia.reactnative.ReactNativeFragment;
import com.evlenor.guanjia.reactnative.ReactNativeProvider;

import java.util.Map;

public class ARouter$$Group$$reactnative implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/reactnative/container", RouteMeta.build(RouteType.ACTIVITY, ReactNativeContainerActivity.class, "/reactnative/container", "reactnative", null, -1, Integer.MIN_VALUE));
    // FRAGMENT type: navigating to this path returns a new instance of the fragment class for the
    // caller to place, rather than starting an Activity.
    atlas.put("/reactnative/fragment", RouteMeta.build(RouteType.FRAGMENT, ReactNativeFragment.class, "/reactnative/fragment", "reactnative", null, -1, Integer.MIN_VALUE));
    // PROVIDER type: ARouter makes, initialises and caches one instance for later lookups.
    atlas.put("/reactnative/provider", RouteMeta.build(RouteType.PROVIDER, ReactNativeProvider.class, "/reactnative/provider", "reactnative", null, -1, Integer.MIN_VALUE));
  }
}
