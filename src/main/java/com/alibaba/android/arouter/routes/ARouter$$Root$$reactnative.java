/*
 * Stores the class for route group "reactnative" under that name in the caller's map, so a later
 * lookup by group name can find it.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$reactnative implements IRouteRoot {

  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("reactnative", ARouter$$Group$$reactnative.class);
  }
}
