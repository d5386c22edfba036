/*
 * Registers the one remind route, /remind/smart, as an Activity that enters the atlas when ARouter
 * first loads the remind group; nothing else is in this group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.evlenor.guanjia.module.notice.SmartRemindActivity;

import java.util.Map;

public class ARouter$$Group$$remind implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/remind/smart", RouteMeta.build(RouteType.ACTIVITY, SmartRemindActivity.class, "/remind/smart", "remind", null, -1, Integer.MIN_VALUE));
  }
}
