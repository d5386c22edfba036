package com.evlenor.guanjia.corelib.module.user;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.evlenor.guanjia.corelib.module.user.entity.AccessTokenInfo;
import com.evlenor.guanjia.corelib.module.user.entity.UserInfo;

/**
 * @description 用户信息辅助类
 */
public interface IUserProvider extends IProvider {
    /**
     * Raw Class type; returns the login screen class, not an instance.
     */
    Class getLoginClass();

    boolean isLogin();

    UserInfo getUserInfo();

    void logout();

    String getToken();

    void saveAccessToken(AccessTokenInfo accessTokenInfo);

    String getUserId();

    /**
     * The login account of the current user (empty when logged out).
     */
    String getAccount();

}
