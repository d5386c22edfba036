/*
 * Registers the six activity routes of the "account" group, mapping each path key to its screen
 * class through ARouter's RouteMeta.build. loadInto only adds entries to the map it is handed and
 * keeps no state of its own, so a second call simply rewrites the same six keys.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.evlenor.guanjia.module.user.verification.VerificationStaffBelongResultActivity;
import com.evlenor.guanjia.module.user.verification.VerificationStaffIDChooseActivity;
import com.evlenor.guanjia.module.user.verification.VerificationStaffInfoActivity;
import com.evlenor.guanjia.module.user.withdraw.AccountWithdrawActivity;
import com.evlenor.guanjia.module.user.account.AccountManagerActivity;
import com.evlenor.guanjia.module.user.userinfo.UserInfoActivity;

import java.util.Map;

public class ARouter$$Group$$account implements IRouteGroup {
  /**
   * Each key keeps its mixed case, such as "/account/belongResult", while the path given to build
   * is all lower case, "/account/belongresult". Every entry passes null parameter types, priority
   * -1 and extra Integer.MIN_VALUE.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/account/belongResult", RouteMeta.build(RouteType.ACTIVITY, VerificationStaffBelongResultActivity.class, "/account/belongresult", "account", null, -1, Integer.MIN_VALUE));
    atlas.put("/account/chooseCreditNo", RouteMeta.build(RouteType.ACTIVITY, VerificationStaffIDChooseActivity.class, "/account/choosecreditno", "account", null, -1, Integer.MIN_VALUE));
    atlas.put("/account/staffVerify", RouteMeta.build(RouteType.ACTIVITY, VerificationStaffInfoActivity.class, "/account/staffverify", "account", null, -1, Integer.MIN_VALUE));
    atlas.put("/account/withdraw", RouteMeta.build(RouteType.ACTIVITY, AccountWithdrawActivity.class, "/account/withdraw", "account", null, -1, Integer.MIN_VALUE));
    atlas.put("/account/manager", RouteMeta.build(RouteType.ACTIVITY, AccountManagerActivity.class, "/account/manager", "account", null, -1, Integer.MIN_VALUE));
    // This shares the suffix "userInfo" with the edit group's entry, but the different first
    // segment keeps the two keys apart in one map.
    atlas.put("/account/userInfo", RouteMeta.build(RouteType.ACTIVITY, UserInfoActivity.class, "/account/userinfo", "account", null, -1, Integer.MIN_VALUE));
  }
}
