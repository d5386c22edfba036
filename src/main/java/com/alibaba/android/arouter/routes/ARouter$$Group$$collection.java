/*
 * Registers the collection group's single route: loadInto puts /collection/main into the shared
 * atlas as an Activity route, with that same string as both the key and the stored path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.evlenor.guanjia.module.plus.collection.main.CollectionAddActivity;

import java.util.Map;

public class ARouter$$Group$$collection implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/collection/main", RouteMeta.build(RouteType.ACTIVITY, CollectionAddActivity.class, "/collection/main", "collection", null, -1, Integer.MIN_VALUE));
  }
}
