/*
 * Maps "/edit/userInfo" to CustomerEditActivity in group "edit". Its suffix matches
 * "/account/userInfo", but the first segments differ, so the keys never collide.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.evlenor.guanjia.module.customer.edit.CustomerEditActivity;

import java.util.Map;

public class ARouter$$Group$$edit implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/edit/userInfo", RouteMeta.build(RouteType.ACTIVITY, CustomerEditActivity.class, "/edit/userinfo", "edit", null, -1, Integer.MIN_VALUE));
  }
}
