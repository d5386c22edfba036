/*
 * Declares the app-update operations that an ARouter provider offers: checking for updates or
 * versions, showing and dismissing the update dialog, and dismissing a progress dialog.
 */
package com.evlenor.guanjia.corelib.module.update;

import android.app.Activity;
import android.content.DialogInterface;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.evlenor.guanjia.corelib.update.bean.VersionCheckEntity;

/**
 * @description 应用程序更新检测提供类
 */
public interface IAppUpdateProvider extends IProvider {

    /**
     * Dismisses the update dialog; showing one is a separate call.
     */
    void dismissDialog();

    /**
     * The caller passes the activity, the version data and a dismiss listener.
     */
    void showUpdateDialog(Activity activity, VersionCheckEntity versionCheckEntity, DialogInterface.OnDismissListener onDismissListener);

    void checkUpdate();

    void checkVersion(String requestTag);

    void dismissProgressDialog();
}
