/*
 * Registers two activity routes in group "memo", one for adding a memo and one for its detail
 * screen.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.evlenor.guanjia.module.plus.memo.memoadd.MemoAddActivity;
import com.evlenor.guanjia.module.plus.memo.memodetail.MemoDetailActivity;

import java.util.Map;

public class ARouter$$Group$$memo implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/memo/add", RouteMeta.build(RouteType.ACTIVITY, MemoAddActivity.class, "/memo/add", "memo", null, -1, Integer.MIN_VALUE));
    // Both memo keys are already lower case, so each key matches its stored path exactly.
    atlas.put("/memo/detail", RouteMeta.build(RouteType.ACTIVITY, MemoDetailActivity.class, "/memo/detail", "memo", null, -1, Integer.MIN_VALUE));
  }
}
