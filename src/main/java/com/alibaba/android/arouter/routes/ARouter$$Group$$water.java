/*
 * Registers the water group: a provider and an Activity, both under three-segment paths starting
 * /water/mark, loaded together on first use.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.evlenor.guanjia.camera.CameraProvider;
import com.evlenor.guanjia.camera.main.CameraMainActivity;

import java.util.Map;

public class ARouter$$Group$$water implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The group is still water, the first segment; mark is just part of the path string and forms
    // no group of its own.
    atlas.put("/water/mark/provider", RouteMeta.build(RouteType.PROVIDER, CameraProvider.class, "/water/mark/provider", "water", null, -1, Integer.MIN_VALUE));
    atlas.put("/water/mark/camera", RouteMeta.build(RouteType.ACTIVITY, CameraMainActivity.class, "/water/mark/camera", "water", null, -1, Integer.MIN_VALUE));
  }
}
