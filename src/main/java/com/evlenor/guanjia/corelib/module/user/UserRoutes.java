/*
 * ARouter path strings for the user provider, the combined login page and account pages.
 */
package com.evlenor.guanjia.corelib.module.user;

public interface UserRoutes {
    String USER_PROVIDER_PATH = "/user/provider";

    String LOGIN_COMBINE_PATH = "/login/combine";

    String BELONG_RESULT_PATH = "/account/belongResult";

    String WITHDRAW_PATH = "/account/withdraw";

    String CHOOSE_CREDIT_NO_PATH = "/account/chooseCreditNo";
}
