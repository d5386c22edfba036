/*
 * Registers "/complain/add" in group "complain" for ComplainAddActivity. This group is separate
 * from "complaint", because the two keys differ in their first path segment.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.evlenor.guanjia.module.plus.complain.ComplainAddActivity;

import java.util.Map;

public class ARouter$$Group$$complain implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/complain/add", RouteMeta.build(RouteType.ACTIVITY, ComplainAddActivity.class, "/complain/add", "complain", null, -1, Integer.MIN_VALUE));
  }
}
