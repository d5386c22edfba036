/*
 * Registers an ARouter provider at "/appupdate/provider" that hands each IAppUpdateProvider call
 * to the UpdateManager singleton. It passes the inherited context, which only matters on the
 * singleton's first creation.
 */
package com.evlenor.guanjia.corelib.update;

import android.app.Activity;
import android.content.DialogInterface;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evlenor.guanjia.corelib.module.common.BaseProvider;
import com.evlenor.guanjia.corelib.module.update.IAppUpdateProvider;
import com.evlenor.guanjia.corelib.update.bean.VersionCheckEntity;

@Route(path = "/appupdate/provider")
public class AppUpdateProvider extends BaseProvider implements IAppUpdateProvider {

    @Override
    public void showUpdateDialog(Activity activity, VersionCheckEntity entity, DialogInterface.OnDismissListener onDismissListener) {
        UpdateManager.getInstance(context).showUpdateDialog(activity, entity, onDismissListener);
    }

    @Override
    public void dismissDialog() {
        UpdateManager.getInstance(context).dismissDialog();
    }

    @Override
    public void dismissProgressDialog() {
        UpdateManager.getInstance(context).dismissProgressDialog();
    }

    @Override
    public void checkUpdate() {
        UpdateManager.getInstance(context).checkUpdate();
    }

    @Override
    public void checkVersion(String tag) {
        UpdateManager.getInstance(context).checkVersion(tag);
    }
}
