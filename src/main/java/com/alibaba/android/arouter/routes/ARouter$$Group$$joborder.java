/*
 * Registers three activity routes for group "joborder": adding an order, a dialog form of adding,
 * and viewing details. Each is a separate class, and all three entries share null parameter types,
 * priority -1 and extra Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.evlenor.guanjia.module.plus.crmorder.CrmOrderAddActivity;
import com.evlenor.guanjia.module.plus.crmorder.CrmOrderAddDialogActivity;
import com.evlenor.guanjia.module.plus.crmorder.CrmOrderDetailsActivity;

import java.util.Map;

public class ARouter$$Group$$joborder implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/joborder/add", RouteMeta.build(RouteType.ACTIVITY, CrmOrderAddActivity.class, "/joborder/add", "joborder", null, -1, Integer.MIN_VALUE));
    // The dialog variant has its own key, "/joborder/addDialog", and its own class; its stored
    // path is lower-cased to "/joborder/adddialog".
    atlas.put("/joborder/addDialog", RouteMeta.build(RouteType.ACTIVITY, CrmOrderAddDialogActivity.class, "/joborder/adddialog", "joborder", null, -1, Integer.MIN_VALUE));
    atlas.put("/joborder/detail", RouteMeta.build(RouteType.ACTIVITY, CrmOrderDetailsActivity.class, "/joborder/detail", "joborder", null, -1, Integer.MIN_VALUE));
  }
}
