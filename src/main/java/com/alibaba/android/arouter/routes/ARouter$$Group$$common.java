/*
 * Fills the "common" group with three activity routes: two browser screens and a photo screen.
 * loadInto writes only to the map passed in, and each key is distinct, so the order of the puts
 * has no effect.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.evlenor.guanjia.corelib.h5.BrowserActivity;
import com.evlenor.guanjia.corelib.h5.BrowserDialogActivity;
import com.evlenor.guanjia.corelib.photo.PhotoActivity;

import java.util.Map;

public class ARouter$$Group$$common implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/common/h5", RouteMeta.build(RouteType.ACTIVITY, BrowserActivity.class, "/common/h5", "common", null, -1, Integer.MIN_VALUE));
    // "/common/h5Dialog" differs from "/common/h5" only by its suffix, and each maps to its own
    // class; the stored path is lower-cased to "/common/h5dialog".
    atlas.put("/common/h5Dialog", RouteMeta.build(RouteType.ACTIVITY, BrowserDialogActivity.class, "/common/h5dialog", "common", null, -1, Integer.MIN_VALUE));
    atlas.put("/common/photo", RouteMeta.build(RouteType.ACTIVITY, PhotoActivity.class, "/common/photo", "common", null, -1, Integer.MIN_VALUE));
  }
}
