package com.evlenor.guanjia.baselib.utils;

import com.blankj.utilcode.util.a0;

public class ValidateUtils {

    /**
     * @param account 待校验的账号
     * @return 邮箱或手机号格式正确时返回 true
     */
    public static boolean isEmailOrPhone(String account) {
        // Null is rejected before either a0 check is called.
        return account != null && (a0.g(account) || a0.h(account));
    }

}
