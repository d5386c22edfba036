/*
 * Fills the atlas with the four Activity routes of the cost group, each keyed by its full path;
 * ARouter calls this loadInto only when a path in the cost group is first asked for.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.evlenor.guanjia.module.plus.callcost.add.CostAddActivity;
import com.evlenor.guanjia.module.plus.callcost.batch.CostBatchActivity;
import com.evlenor.guanjia.module.plus.callcost.main.CostHomeActivity;
import com.evlenor.guanjia.module.plus.callcost.main.CostMainActivity;

import java.util.Map;

public class ARouter$$Group$$cost implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // After the group name come a null parameter-type map, priority -1 and extras
    // Integer.MIN_VALUE, the same three values on all four entries here.
    atlas.put("/cost/batch", RouteMeta.build(RouteType.ACTIVITY, CostBatchActivity.class, "/cost/batch", "cost", null, -1, Integer.MIN_VALUE));
    atlas.put("/cost/bill", RouteMeta.build(RouteType.ACTIVITY, CostAddActivity.class, "/cost/bill", "cost", null, -1, Integer.MIN_VALUE));
    atlas.put("/cost/home", RouteMeta.build(RouteType.ACTIVITY, CostHomeActivity.class, "/cost/home", "cost", null, -1, Integer.MIN_VALUE));
    atlas.put("/cost/list", RouteMeta.build(RouteType.ACTIVITY, CostMainActivity.class, "/cost/list", "cost", null, -1, Integer.MIN_VALUE));
  }
}
