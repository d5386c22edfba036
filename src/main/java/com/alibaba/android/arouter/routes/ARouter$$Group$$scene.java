/*
 * Registers the scene group: five Activity routes and one provider, all put into the shared atlas
 * in one loadInto call the first time a scene path is needed.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.evlenor.guanjia.scene.SceneProvider;
import com.evlenor.guanjia.scene.view.SceneDialogImageActivity;
import com.evlenor.guanjia.scene.view.SceneDialogImageTextActivity;
import com.evlenor.guanjia.scene.view.SceneDialogVideoActivity;
import com.evlenor.guanjia.scene.view.SceneFullImageActivity;
import com.evlenor.guanjia.scene.view.SceneFullVideoActivity;

import java.util.Map;

public class ARouter$$Group$$scene implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/scene/image_dialog", RouteMeta.build(RouteType.ACTIVITY, SceneDialogImageActivity.class, "/scene/image_dialog", "scene", null, -1, Integer.MIN_VALUE));
    atlas.put("/scene/image_full", RouteMeta.build(RouteType.ACTIVITY, SceneFullImageActivity.class, "/scene/image_full", "scene", null, -1, Integer.MIN_VALUE));
    atlas.put("/scene/image_text_dialog", RouteMeta.build(RouteType.ACTIVITY, SceneDialogImageTextActivity.class, "/scene/image_text_dialog", "scene", null, -1, Integer.MIN_VALUE));
    // The provider sits among Activity routes; its PROVIDER type alone makes ARouter create and
    // cache one instance instead of opening a screen.
    atlas.put("/scene/provider", RouteMeta.build(RouteType.PROVIDER, SceneProvider.class, "/scene/provider", "scene", null, -1, Integer.MIN_VALUE));
    // /scene/video_dialog and /scene/video_full lead to two distinct Activity classes, so the path
    // alone selects which one a caller gets.
    atlas.put("/scene/video_dialog", RouteMeta.build(RouteType.ACTIVITY, SceneDialogVideoActivity.class, "/scene/video_dialog", "scene", null, -1, Integer.MIN_VALUE));
    atlas.put("/scene/video_full", RouteMeta.build(RouteType.ACTIVITY, SceneFullVideoActivity.class, "/scene/video_full", "scene", null, -1, Integer.MIN_VALUE));
  }
}
