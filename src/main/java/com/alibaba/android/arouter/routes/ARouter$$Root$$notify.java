/*
 * Puts the group name "notify" into the supplied map with its group class, overwriting any earlier
 * entry with the same name.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$notify implements IRouteRoot {

  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("notify", ARouter$$Group$$notify.class);
  }
}
