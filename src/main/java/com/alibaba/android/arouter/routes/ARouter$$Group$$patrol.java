/*
 * Registers the patrol group: seven Activity routes and one provider, all written into the shared
 * atlas in one loadInto call. For several entries the key keeps mixed case while the path stored
 * in RouteMeta is all lower case.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.evlenor.guanjia.patrol.PatrolProvider;
import com.evlenor.guanjia.patrol.PatrolTaskProxyActivity;
import com.evlenor.guanjia.patrol.complete.PatrolCompleteActivity;
import com.evlenor.guanjia.patrol.eventadd.PatrolEventAddActivity;
import com.evlenor.guanjia.patrol.eventadd.PatrolEventAddDialogActivity;
import com.evlenor.guanjia.patrol.eventdetail.PatrolEventDetailActivity;
import com.evlenor.guanjia.patrol.main.PatrolActivity;
import com.evlenor.guanjia.patrol.result.PatrolResultActivity;

import java.util.Map;

public class ARouter$$Group$$patrol implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/patrol/complete", RouteMeta.build(RouteType.ACTIVITY, PatrolCompleteActivity.class, "/patrol/complete", "patrol", null, -1, Integer.MIN_VALUE));
    // /patrol/detail leads to PatrolResultActivity; a caller gets whatever class the key names,
    // whatever the path's wording suggests.
    atlas.put("/patrol/detail", RouteMeta.build(RouteType.ACTIVITY, PatrolResultActivity.class, "/patrol/detail", "patrol", null, -1, Integer.MIN_VALUE));
    // Key /patrol/eventAdd has a capital A but RouteMeta holds /patrol/eventadd; map keys are
    // case-sensitive, so a lookup must use the key's exact case to hit this entry.
    atlas.put("/patrol/eventAdd", RouteMeta.build(RouteType.ACTIVITY, PatrolEventAddActivity.class, "/patrol/eventadd", "patrol", null, -1, Integer.MIN_VALUE));
    atlas.put("/patrol/eventAddDialog", RouteMeta.build(RouteType.ACTIVITY, PatrolEventAddDialogActivity.class, "/patrol/eventadddialog", "patrol", null, -1, Integer.MIN_VALUE));
    atlas.put("/patrol/eventDetail", RouteMeta.build(RouteType.ACTIVITY, PatrolEventDetailActivity.class, "/patrol/eventdetail", "patrol", null, -1, Integer.MIN_VALUE));
    atlas.put("/patrol/main", RouteMeta.build(RouteType.ACTIVITY, PatrolActivity.class, "/patrol/main", "patrol", null, -1, Integer.MIN_VALUE));
    // PROVIDER type: ARouter builds this class once, calls its init and hands the same instance to
    // later lookups instead of starting a screen.
    atlas.put("/patrol/provider", RouteMeta.build(RouteType.PROVIDER, PatrolProvider.class, "/patrol/provider", "patrol", null, -1, Integer.MIN_VALUE));
    atlas.put("/patrol/taskProxy", RouteMeta.build(RouteType.ACTIVITY, PatrolTaskProxyActivity.class, "/patrol/taskproxy", "patrol", null, -1, Integer.MIN_VALUE));
  }
}
