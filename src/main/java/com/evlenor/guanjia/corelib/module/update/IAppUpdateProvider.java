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
     * Starts an update check; showing a dialog is a separate call.
     */
    void checkUpdate();

    /**
     * onDismissListener lets the caller react when the update dialog closes.
     */
    void showUpdateDialog(Activity activity, VersionCheckEntity versionCheckEntity, DialogInterface.OnDismissListener onDismissListener);

    void cancelUpdate();

    void downloadApk(String downloadUrl);

    void installApk();
}
