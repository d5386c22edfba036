/*
 * One root can list several groups: this one maps im, onlinemessage and rongim to their group
 * classes, each loaded on its own first use.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$rongim implements IRouteRoot {

  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("im", ARouter$$Group$$im.class);
    routes.put("onlinemessage", ARouter$$Group$$onlinemessage.class);
    routes.put("rongim", ARouter$$Group$$rongim.class);
  }
}
