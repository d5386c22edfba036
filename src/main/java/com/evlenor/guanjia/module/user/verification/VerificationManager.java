package com.evlenor.guanjia.module.user.verification;

/**
 * Entry of the "mine" and account pages into staff verification: the authentication check, the
 * employee binding page and the employee unbinding. The work is done by
 * AccountVerificationManager, which owns the dialogs and the event handling.
 */
public class VerificationManager {

    private static volatile VerificationManager instance;

    public static VerificationManager getInstance() {
        if (instance == null) {
            synchronized (VerificationManager.class) {
                if (instance == null) {
                    instance = new VerificationManager();
                }
            }
        }
        return instance;
    }

    private VerificationManager() {
    }

    /**
     * 检查认证/归属状态
     */
    public void checkAuthStatus() {
        AccountVerificationManager.getInstance().requestVerification();
    }

    /**
     * 解绑员工账号: shows the unbind dialog; confirming sends the unbind request with the page's
     * statistics name and level.
     */
    public void unbindAccount(String tag, String pageName, int pageLevel) {
        AccountVerificationManager.getInstance().showEmployeeUnbindDialog(tag, pageName, pageLevel);
    }

    /**
     * 绑定员工账号: opens the staff information page of the current account.
     */
    public void bindAccount(boolean needCertify) {
        AccountVerificationManager.getInstance().openCurrentStaffInfo(needCertify);
    }

    public void unbind(String tag, String pageName, int pageLevel) {
        unbindAccount(tag, pageName, pageLevel);
    }

    public void bind(boolean needCertify) {
        bindAccount(needCertify);
    }
}
