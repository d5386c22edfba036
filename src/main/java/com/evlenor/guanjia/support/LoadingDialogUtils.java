/*
 * Shows or hides the loading dialog of the activity AndroidUtilCode reports as on top, doing
 * nothing when there is none or it is not a BaseActivity. Unlike ActivityStackUtils, it never uses
 * a BaseActivity lower in the stack.
 */
package com.evlenor.guanjia.support;

import android.app.Activity;

import com.evlenor.guanjia.corelib.base.BaseActivity;

/**
 * 动态获取顶层的activity，并展示或隐藏loading
 */
public class LoadingDialogUtils {

    public static void hideTopLoading() {
        Activity topActivity = com.blankj.utilcode.util.ActivityUtils.getTopActivity();
        if (topActivity != null && topActivity instanceof BaseActivity) {
            ((BaseActivity) topActivity).hideLoadingDialog();
        }
    }

    public static void showTopLoading() {
        Activity topActivity = com.blankj.utilcode.util.ActivityUtils.getTopActivity();
        if (topActivity != null && topActivity instanceof BaseActivity) {
            ((BaseActivity) topActivity).showLoadingDialog();
        }
    }
}
