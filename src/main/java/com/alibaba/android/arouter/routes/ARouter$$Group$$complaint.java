/*
 * Registers the single activity route "/complaint/detail" in group "complaint", sending it to
 * CrmComplaintDetailProxyActivity with no parameter type map, priority -1 and extra
 * Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.evlenor.guanjia.module.plus.crmorder.CrmComplaintDetailProxyActivity;

import java.util.Map;

public class ARouter$$Group$$complaint implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/complaint/detail", RouteMeta.build(RouteType.ACTIVITY, CrmComplaintDetailProxyActivity.class, "/complaint/detail", "complaint", null, -1, Integer.MIN_VALUE));
  }
}
