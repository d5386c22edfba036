/*
 * Holds customer route paths; the user info editor sits under the "/edit" group.
 */
package com.evlenor.guanjia.corelib.router.paths;

public interface CustomerPaths {

    //房客详情
    String customerDetailPath = "/customer/detail";

    String editUserInfoPath = "/edit/userInfo";
}
