/*
 * Registers "/job/close" in group "job" as an activity route to CrmOrderUpdateActivity. The key
 * wording and the class name differ, so only the key decides what callers reach.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.evlenor.guanjia.module.plus.crmorder.CrmOrderUpdateActivity;

import java.util.Map;

public class ARouter$$Group$$job implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/job/close", RouteMeta.build(RouteType.ACTIVITY, CrmOrderUpdateActivity.class, "/job/close", "job", null, -1, Integer.MIN_VALUE));
  }
}
