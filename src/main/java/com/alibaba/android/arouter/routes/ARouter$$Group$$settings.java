/*
 * Registers the settings group: one Activity route and one provider route, both put into the atlas
 * the first time the group is needed.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.evlenor.guanjia.settings.SettingsMainActivity;
import com.evlenor.guanjia.settings.SettingsProvider;

import java.util.Map;

public class ARouter$$Group$$settings implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/settings/main", RouteMeta.build(RouteType.ACTIVITY, SettingsMainActivity.class, "/settings/main", "settings", null, -1, Integer.MIN_VALUE));
    // PROVIDER type makes ARouter build and keep one SettingsProvider instance rather than open a
    // screen.
    atlas.put("/settings/provider", RouteMeta.build(RouteType.PROVIDER, SettingsProvider.class, "/settings/provider", "settings", null, -1, Integer.MIN_VALUE));
  }
}
