/*
 * Adds one entry to the caller's map, linking the group name "messagecenter" to the class that
 * holds that group's routes.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$messagecenter implements IRouteRoot {

  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("messagecenter", ARouter$$Group$$messagecenter.class);
  }
}
