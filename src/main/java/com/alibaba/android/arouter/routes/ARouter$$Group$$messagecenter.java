/*
 * Registers "/messagecenter/main" in group "messagecenter", sending it to
 * MessageCenterMainProxyActivity as an activity route with null parameter types, priority -1 and
 * extra Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.evlenor.guanjia.messagecenter.main.MessageCenterMainProxyActivity;

import java.util.Map;

public class ARouter$$Group$$messagecenter implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/messagecenter/main", RouteMeta.build(RouteType.ACTIVITY, MessageCenterMainProxyActivity.class, "/messagecenter/main", "messagecenter", null, -1, Integer.MIN_VALUE));
  }
}
