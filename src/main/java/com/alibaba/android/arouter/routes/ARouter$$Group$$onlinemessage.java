/*
 * Registers one Activity route, /onlinemessage/assistant; the rongim root table lists this class
 * under onlinemessage, so the route enters the atlas when that group is first needed.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.evlenor.guanjia.rongim.assistant.AssistantActivity;

import java.util.Map;

public class ARouter$$Group$$onlinemessage implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/onlinemessage/assistant", RouteMeta.build(RouteType.ACTIVITY, AssistantActivity.class, "/onlinemessage/assistant", "onlinemessage", null, -1, Integer.MIN_VALUE));
  }
}
