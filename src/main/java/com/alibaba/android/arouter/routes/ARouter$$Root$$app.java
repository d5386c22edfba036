/*
 * Registers route group names with the classes that hold each group's routes, so a lookup by group
 * name can find the class to load. It only fills the map handed to loadInto, and each group is
 * stored as a Class object with no instance created here.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$app implements IRouteRoot {

  /**
   * Adds 25 entries to the caller's map. Map.put replaces any class already stored under the same
   * key, so if another root later writes a matching name into this map, its class wins.
   */
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("account", ARouter$$Group$$account.class);
    routes.put("car", ARouter$$Group$$car.class);
    routes.put("collection", ARouter$$Group$$collection.class);
    routes.put("complain", ARouter$$Group$$complain.class);
    // "complain" and "complaint" are separate keys, so each name resolves to its own group class.
    routes.put("complaint", ARouter$$Group$$complaint.class);
    routes.put("cost", ARouter$$Group$$cost.class);
    routes.put("customer", ARouter$$Group$$customer.class);
    routes.put("edit", ARouter$$Group$$edit.class);
    routes.put("errornum", ARouter$$Group$$errornum.class);
    routes.put("grid", ARouter$$Group$$grid.class);
    routes.put("home", ARouter$$Group$$home.class);
    routes.put("house", ARouter$$Group$$house.class);
    routes.put("job", ARouter$$Group$$job.class);
    routes.put("joborder", ARouter$$Group$$joborder.class);
    routes.put("knowledge", ARouter$$Group$$knowledge.class);
    routes.put("login", ARouter$$Group$$login.class);
    routes.put("main", ARouter$$Group$$main.class);
    routes.put("memo", ARouter$$Group$$memo.class);
    routes.put("notice", ARouter$$Group$$notice.class);
    routes.put("pass", ARouter$$Group$$pass.class);
    routes.put("remind", ARouter$$Group$$remind.class);
    routes.put("user", ARouter$$Group$$user.class);
    routes.put("vacant", ARouter$$Group$$vacant.class);
    routes.put("visit", ARouter$$Group$$visit.class);
    routes.put("vote", ARouter$$Group$$vote.class);
  }
}
