/*
 * Adds one activity route, "/notice/message", in group "notice" for MessageActivity; the group
 * name matches the key's first segment.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.evlenor.guanjia.module.notice.MessageActivity;

import java.util.Map;

public class ARouter$$Group$$notice implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/notice/message", RouteMeta.build(RouteType.ACTIVITY, MessageActivity.class, "/notice/message", "notice", null, -1, Integer.MIN_VALUE));
  }
}
