/*
 * Registers one activity route, "/car/main", in group "car" and points it at CarInputActivity; the
 * null argument means no parameter type map is attached.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.evlenor.guanjia.module.home.car.input.CarInputActivity;

import java.util.Map;

public class ARouter$$Group$$car implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/car/main", RouteMeta.build(RouteType.ACTIVITY, CarInputActivity.class, "/car/main", "car", null, -1, Integer.MIN_VALUE));
  }
}
