package com.evlenor.guanjia.baselib.utils;

import com.blankj.utilcode.util.RegexUtils;

public class ValidateUtils {

    /**
     * @param account 待校验的账号
     * @return 邮箱或手机号格式正确时返回 true
     */
    public static boolean isEmailOrPhone(String account) {
        // Null is rejected before either RegexUtils check is called.
        return account != null && (RegexUtils.isEmail(account) || RegexUtils.isMobileExact(account));
    }

}
