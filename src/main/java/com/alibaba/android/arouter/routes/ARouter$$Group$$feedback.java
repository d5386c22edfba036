/*
 * Registers four routes for group "feedback": one PROVIDER entry backed by FeedbackProvider and
 * three ACTIVITY entries. loadInto reads nothing and only writes to the supplied map; because
 * every key is distinct, the order of the puts does not matter.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.evlenor.guanjia.feedback.FeedbackProvider;
import com.evlenor.guanjia.feedback.proxy.FeedbackProxyActivity;
import com.evlenor.guanjia.feedback.detail.FeedbackDetailActivity;
import com.evlenor.guanjia.feedback.main.FeedbackMainActivity;

import java.util.Map;

public class ARouter$$Group$$feedback implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/feedback/provider", RouteMeta.build(RouteType.PROVIDER, FeedbackProvider.class, "/feedback/provider", "feedback", null, -1, Integer.MIN_VALUE));
    // "/feedback/proxy" resolves to FeedbackProxyActivity, a different class from the main and
    // detail screens registered below.
    atlas.put("/feedback/proxy", RouteMeta.build(RouteType.ACTIVITY, FeedbackProxyActivity.class, "/feedback/proxy", "feedback", null, -1, Integer.MIN_VALUE));
    atlas.put("/feedback/detail", RouteMeta.build(RouteType.ACTIVITY, FeedbackDetailActivity.class, "/feedback/detail", "feedback", null, -1, Integer.MIN_VALUE));
    atlas.put("/feedback/main", RouteMeta.build(RouteType.ACTIVITY, FeedbackMainActivity.class, "/feedback/main", "feedback", null, -1, Integer.MIN_VALUE));
  }
}
