/*
 * Registers four activity routes in group "home": an all-entrance screen, a job order reminder, a
 * personal item list and a search screen. Each put adds one key to the supplied map with null
 * parameter types, priority -1 and extra Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.evlenor.guanjia.module.home.entrance.AllEntranceActivity;
import com.evlenor.guanjia.module.home.joborderremind.JobOrderRemindActivity;
import com.evlenor.guanjia.module.home.mineitem.MineItemActivity;
import com.evlenor.guanjia.module.home.search.HomeSearchActivity;

import java.util.Map;

public class ARouter$$Group$$home implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/home/allEntrance", RouteMeta.build(RouteType.ACTIVITY, AllEntranceActivity.class, "/home/allentrance", "home", null, -1, Integer.MIN_VALUE));
    // This key is already lower case, so the key and the stored path are identical.
    atlas.put("/home/joborderremind", RouteMeta.build(RouteType.ACTIVITY, JobOrderRemindActivity.class, "/home/joborderremind", "home", null, -1, Integer.MIN_VALUE));
    // "/home/myitem" points at MineItemActivity. The key and the class name use different wording,
    // so search for the key string when tracing callers.
    atlas.put("/home/myitem", RouteMeta.build(RouteType.ACTIVITY, MineItemActivity.class, "/home/myitem", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/search", RouteMeta.build(RouteType.ACTIVITY, HomeSearchActivity.class, "/home/search", "home", null, -1, Integer.MIN_VALUE));
  }
}
