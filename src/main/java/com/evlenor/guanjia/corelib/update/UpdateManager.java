/*
 * Process-wide singleton that runs version checks and owns the single update dialog. checkVersion
 * broadcasts a VersionCheckEvent with state 1 (started), then calls the version service, then
 * broadcasts state 2 with the entity or state 3 on failure. Each event carries the caller's tag.
 * The manager listens on the same EventBus but reacts only to events carrying its own TAG, which
 * checkUpdate sends. For those, it shows or hides the top loading view, opens the dialog on the
 * top BaseActivity, or shows a toast. Callers with other tags receive the events and handle them
 * themselves.
 */
package com.evlenor.guanjia.corelib.update;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.Log;

import com.evlenor.guanjia.support.ActivityStackUtils;
import com.evlenor.guanjia.support.LoadingDialogUtils;
import com.evlenor.guanjia.corelib.base.BaseActivity;
import com.evlenor.guanjia.corelib.network.NetClient;
import com.evlenor.guanjia.corelib.network.ResultObserver;
import com.evlenor.guanjia.corelib.update.api.VersionCheckService;
import com.evlenor.guanjia.corelib.update.bean.VersionCheckEntity;
import com.evlenor.guanjia.corelib.update.event.VersionCheckEvent;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

public class UpdateManager {

    private static UpdateManager instance;
    /**
     * The context comes from the first getInstance call; contexts passed later are ignored.
     */
    private Context context;
    private static final String TAG = "m";

    private UpdateManager(Context context) {
        this.context = context;
        // The instance subscribes itself once and stays registered for its whole lifetime.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private AppUpdateDialog dialog;

    /**
     * Double-checked locking builds the instance once; only the first caller's context is used.
     */
    public static UpdateManager getInstance(Context context) {
        if (instance == null) {
            synchronized (UpdateManager.class) {
                if (instance == null)
                    instance = new UpdateManager(context);
            }
        }
        return instance;
    }

    private boolean isDialogShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void checkVersion(final String requestTag) {
        //EventBus通知页面正在请求版本已经更新的网络请求
        VersionCheckEvent versionCheckEvent = new VersionCheckEvent();
        // Because state 1 is posted before the request starts, a main-thread subscriber sees it
        // first.
        versionCheckEvent.setState(1);
        versionCheckEvent.setRequestTag(requestTag);
        EventBus.getDefault().post(versionCheckEvent);
        // The request runs on NetClient's scheduler, and its results are observed on the Android
        // main thread.
        NetClient.getShortRetrofit().create(VersionCheckService.class).checkVersion()
                .subscribeOn(NetClient.getRxScheduler())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<VersionCheckEntity>() {
                    @Override
                    public void showMessage(String errorMessage) {
                        VersionCheckEvent errorEvent = new VersionCheckEvent();
                        errorEvent.setState(3);
                        errorEvent.setRequestTag(requestTag);
                        EventBus.getDefault().post(errorEvent);
                    }

                    @Override
                    public void onDataReceived(VersionCheckEntity t) {
                        VersionCheckEvent event = new VersionCheckEvent();
                        event.setState(2);
                        event.setRequestTag(requestTag);
                        event.setEntity(t);
                        EventBus.getDefault().post(event);
                    }
                });
    }

    /**
     * 检测最新版本并更新
     */
    public void checkUpdate() {
        // A visible dialog means the user is already being asked, so no new request is made.
        if (isDialogShowing())    //已显示升级弹窗，不再请求最新的版本信息
            return;
        checkVersion(TAG);
    }

    /**
     * 隐藏升级提示弹窗
     */
    public void dismissDialog() {
        if (dialog != null) {
            // Clearing the listener first means a programmatic dismissal does not fire the
            // caller's dismiss callback.
            dialog.setOnDismissListener(null);
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * 版本升级提示弹窗
     */
    public void showUpdateDialog(Activity activity, VersionCheckEntity versionCheckEntity, DialogInterface.OnDismissListener onDismissListener) {
        if (activity == null || versionCheckEntity == null) return;
        // The value 1 in the tough field marks a forced update, which hides cancel and makes it
        // exit the app.
        boolean mustUpdate = versionCheckEntity.getTough() == 1;

        // The field is overwritten without dismissing any earlier dialog it held.
        dialog = new AppUpdateDialog(activity, versionCheckEntity.getUrl(), mustUpdate)
                .setTitle("发现新版本（" + versionCheckEntity.getTitle() + "）")
                .setVersionInfo("最新版本：v" + versionCheckEntity.getCurrentVersion() + "\n当前版本：v" + AppUtils.getAppVersionName())
                .setChangeLog("更新内容：\n" + versionCheckEntity.getRemark().replaceAll("#", "\n"));
        // The default listener clears the field on dismissal. With a caller's listener, the field
        // is kept, but isDialogShowing still returns false because it also checks isShowing.
        if (onDismissListener == null) {
            onDismissListener = new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (UpdateManager.this.dialog != null) {
                        UpdateManager.this.dialog.setOnDismissListener(null);
                        UpdateManager.this.dialog = null;
                    }
                }
            };
        }
        dialog.setOnDismissListener(onDismissListener);
        dialog.show();
    }

    /**
     * 关闭升级提示弹窗
     */
    public void dismissProgressDialog() {
        // Unlike dismissDialog, this keeps the dismiss listener, so that listener still runs.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVersionCheckEvent(VersionCheckEvent versionCheckEvent) {
        String requestTag = versionCheckEvent.getRequestTag();
        // Events from checkVersion calls with other tags are left to their own subscribers.
        if (TextUtils.isEmpty(requestTag) || !requestTag.equals(TAG))    //请求tag不一样，忽略
            return;
        // While a dialog is visible, all states are ignored, including the loading show and hide.
        if (isDialogShowing())    //已显示对话框，停止处理
            return;
        int state = versionCheckEvent.getState();
        switch (state) {
            case 1:
                LoadingDialogUtils.showTopLoading();
                break;

            case 2:
                LoadingDialogUtils.hideTopLoading();
                final VersionCheckEntity entity = versionCheckEvent.getEntity();
                if (entity != null) {
                    Log.i(TAG, "检测到新版本" + entity.getPrevVersion());
                    // The dialog attaches to whichever BaseActivity is on top when the result
                    // arrives. If there is none, nothing is shown, though loading is already
                    // hidden.
                    BaseActivity topActivity = ActivityStackUtils.getTopBaseActivity();
                    if (topActivity != null) {
                        showUpdateDialog(topActivity, entity, null);
                    }
                } else {
                    ToastUtils.showShort("已经是最新版本");
                }
                break;

            case 3://请求失败
                // A failed check shows a toast and hides the loading view; no dialog is opened.
                ToastUtils.showShort("检测版本失败");
                LoadingDialogUtils.hideTopLoading();
                break;

            default:
                break;
        }
    }
}
