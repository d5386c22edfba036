/*
 * Exposes the user module to other modules at the ARouter path /user/provider, implementing
 * IUserProvider. Session answers come from SessionManager, which reads and writes SessionStore.
 * Token-derived values are null when no token is stored, while getAccount falls back to an empty
 * string. It also names the activity to open for login.
 */
package com.evlenor.guanjia.module.user;

import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evlenor.guanjia.corelib.module.common.BaseProvider;
import com.evlenor.guanjia.corelib.module.user.IUserProvider;
import com.evlenor.guanjia.corelib.module.user.entity.AccessTokenInfo;
import com.evlenor.guanjia.corelib.module.user.entity.UserInfo;
import com.evlenor.guanjia.module.user.login.CombineLoginActivity;
import com.evlenor.guanjia.module.user.session.SessionManager;

/**
 * desc: 用户模块，外界访问入口
 */
@Route(path = "/user/provider")
public class UserProvider extends BaseProvider implements IUserProvider {

    /**
     * 获取登录页面
     *
     * @return 登录页面
     */
    @Override
    public Class getLoginClass() {
        return CombineLoginActivity.class;
    }

    /**
     * 获取当前Token对应的用户标识
     *
     * @return 用户标识
     */
    @Override
    public String getUserId() {
        AccessTokenInfo accessToken = SessionManager.getInstance().getAccessToken();
        // The user id is the name field of the stored token, or null when logged out.
        return accessToken != null ? accessToken.getName() : null;
    }

    /**
     * 保存Token
     *
     * @param accessToken Token数据
     */
    @Override
    public void saveAccessToken(AccessTokenInfo accessToken) {
        SessionManager.getInstance().saveAccessToken(accessToken);
    }

    @Override
    public String getAccount() {
        // The account of the stored user info; before it has loaded, the token's name.
        UserInfo userInfo = SessionManager.getInstance().getUserInfo();
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getAccount())) {
            return userInfo.getAccount();
        }
        String userId = getUserId();
        // Never null: with no account in user info and no token the result is the empty string.
        return userId != null ? userId : "";
    }

    @Override
    public String getToken() {

        AccessTokenInfo accessToken = SessionManager.getInstance().getAccessToken();
        // Null when no token is stored.
        return accessToken != null ? accessToken.getToken() : null;
    }

    /**
     * 用户登出
     */
    @Override
    public void logout() {
        // Does nothing when not logged in; otherwise clears storage and reopens the login screen.
        SessionManager.getInstance().logout();
    }

    /**
     * @return 用户信息
     */
    @Override
    public UserInfo getUserInfo() {
        return SessionManager.getInstance().getUserInfo();
    }

    @Override
    public boolean isLogin() {
        // Logged in means only that a token is stored; user info may still be absent.
        return SessionManager.getInstance().isLoggedIn();
    }


}
