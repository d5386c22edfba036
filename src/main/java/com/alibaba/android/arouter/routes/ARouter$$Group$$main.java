/*
 * Registers the "main" group in the supplied map: the main and splash screens as activity routes,
 * and MainProvider as a provider route. There is no shared state, and each key is distinct.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.evlenor.guanjia.module.main.MainActivity;
import com.evlenor.guanjia.module.main.MainProvider;
import com.evlenor.guanjia.module.splash.SplashActivity;

import java.util.Map;

public class ARouter$$Group$$main implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/main/main", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/main/main", "main", null, -1, Integer.MIN_VALUE));
    // This provider entry sits between two activity entries; only its RouteType marks it as a
    // service object rather than a screen.
    atlas.put("/main/provider", RouteMeta.build(RouteType.PROVIDER, MainProvider.class, "/main/provider", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/splash", RouteMeta.build(RouteType.ACTIVITY, SplashActivity.class, "/main/splash", "main", null, -1, Integer.MIN_VALUE));
  }
}
