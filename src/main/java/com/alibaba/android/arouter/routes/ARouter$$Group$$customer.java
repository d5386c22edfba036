/*
 * Puts one entry into the router's map, "/customer/detail" to CustomerDetailActivity as an
 * activity route. Because Map.put replaces on an equal key, a later put of the same key into that
 * map overrides this one.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.evlenor.guanjia.module.customer.detail.CustomerDetailActivity;

import java.util.Map;

public class ARouter$$Group$$customer implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/customer/detail", RouteMeta.build(RouteType.ACTIVITY, CustomerDetailActivity.class, "/customer/detail", "customer", null, -1, Integer.MIN_VALUE));
  }
}
