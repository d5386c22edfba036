/*
 * Registers one Activity route in the vote group: /vote/chooseproject maps to
 * QuestionnaireShareActivity, a class name that shares no words with its path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.evlenor.guanjia.module.plus.questionnaire.QuestionnaireShareActivity;

import java.util.Map;

public class ARouter$$Group$$vote implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/vote/chooseproject", RouteMeta.build(RouteType.ACTIVITY, QuestionnaireShareActivity.class, "/vote/chooseproject", "vote", null, -1, Integer.MIN_VALUE));
  }
}
