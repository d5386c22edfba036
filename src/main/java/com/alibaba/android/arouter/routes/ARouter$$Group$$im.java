/*
 * Registers the im group's two Activity routes; the rongim root maps the name im to this class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.evlenor.guanjia.rongim.conversation.ConversationProxyActivity;
import com.evlenor.guanjia.rongim.push.RYJPushUnReplyActivity;

import java.util.Map;

public class ARouter$$Group$$im implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // These paths live under im even though their Activities sit in the rongim package; the group
    // comes from the path, not from the package.
    atlas.put("/im/conversation", RouteMeta.build(RouteType.ACTIVITY, ConversationProxyActivity.class, "/im/conversation", "im", null, -1, Integer.MIN_VALUE));
    atlas.put("/im/unreply", RouteMeta.build(RouteType.ACTIVITY, RYJPushUnReplyActivity.class, "/im/unreply", "im", null, -1, Integer.MIN_VALUE));
  }
}
