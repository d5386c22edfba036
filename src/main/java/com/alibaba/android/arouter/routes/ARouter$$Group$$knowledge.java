/*
 * Registers the single activity route "/knowledge/main" in group "knowledge", pointing at
 * KnowledgeActivity with no parameter type map attached.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.evlenor.guanjia.module.home.knowledge.KnowledgeActivity;

import java.util.Map;

public class ARouter$$Group$$knowledge implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/knowledge/main", RouteMeta.build(RouteType.ACTIVITY, KnowledgeActivity.class, "/knowledge/main", "knowledge", null, -1, Integer.MIN_VALUE));
  }
}
