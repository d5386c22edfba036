/*
 * Registers one activity route, "/pass/add", in group "pass" for PassAddActivity, with no
 * parameter type map attached.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.evlenor.guanjia.module.plus.pass.PassAddActivity;

import java.util.Map;

public class ARouter$$Group$$pass implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/pass/add", RouteMeta.build(RouteType.ACTIVITY, PassAddActivity.class, "/pass/add", "pass", null, -1, Integer.MIN_VALUE));
  }
}
