/*
 * Drives the location-permission flow for patrolling: requestLocationPermission asks for the
 * foreground location set through AndPermission and, on Android Q and later when asked, chains
 * into requestBackgroundLocationPermission, reporting through PermissionCallback with onResult for
 * denials and onFinished when the flow ends without anything denied. Denials lead to one of three
 * CommonDialogs attached to the current top BaseActivity, and each show method builds at most one
 * dialog of its kind at a time. The constructor registers a PROVIDERS_CHANGED receiver, which
 * raises a location-service prompt while location is off, and an EventBus subscription that closes
 * prompts once permissions are granted. release() undoes both registrations and dismisses every
 * dialog.
 */
package com.evlenor.guanjia.patrol.manager;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.os.Build;

import com.evlenor.guanjia.baselib.utils.PermissionUtils;
import com.evlenor.guanjia.baselib.utils.date.DateUtils;
import com.evlenor.guanjia.common.event.permission.PermissionChangedEvent;
import com.evlenor.guanjia.support.ActivityStackUtils;
import com.evlenor.guanjia.d.permission.GpsStatusChecker;
import com.evlenor.guanjia.corelib.base.BaseActivity;
import com.evlenor.guanjia.corelib.dialogs.CommonDialog;
import com.evlenor.guanjia.corelib.location.LocationUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mmkv.MMKV;
import com.yanzhenjie.permission.AndPermission;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PatrolPermissionHelper {

    /**
     * MMKV store name and key for the epoch-millisecond time the background-location tip was last
     * shown, used to limit that tip to once per calendar day.
     */
    private static final String PREFS_NAME = "patrol_permission_helper";
    private static final String LAST_BG_LOCATION_DIALOG_KEY = "key_last_show_bg_location_dialog";
    private BroadcastReceiver locationProvidersReceiver;
    /**
     * Application context, so the helper keeps no Activity alive; each dialog instead takes
     * whatever BaseActivity is on top when it is built.
     */
    private Context appContext;
    private CommonDialog permissionRequestDialog;
    private CommonDialog permissionConfirmDialog;
    private CommonDialog backgroundLocationTipDialog;
    /**
     * Static, so every helper instance shares one location-service dialog: a second instance sees
     * the first one's showing dialog and does not stack another.
     */
    private static CommonDialog locationServiceDialog;

    /**
     * Registration happens at construction, so every instance needs a matching release() to undo
     * the receiver and the EventBus subscription.
     */
    public PatrolPermissionHelper(Context context) {
        appContext = context.getApplicationContext();
        registerLocationProviderReceiver();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Each dismiss helper closes its dialog and nulls the field, so the next show builds a fresh
     * dialog; it does nothing when no dialog exists.
     */
    private void dismissBackgroundLocationTipDialog() {
        if (backgroundLocationTipDialog != null) {
            backgroundLocationTipDialog.dismiss();
            backgroundLocationTipDialog = null;
        }
    }

    private void dismissLocationServiceDialog() {
        if (locationServiceDialog != null) {
            locationServiceDialog.dismiss();
            locationServiceDialog = null;
        }
    }

    private void dismissPermissionRequestDialog() {
        if (permissionRequestDialog != null) {
            permissionRequestDialog.dismiss();
            permissionRequestDialog = null;
        }
    }

    private void dismissPermissionConfirmDialog() {
        if (permissionConfirmDialog != null) {
            permissionConfirmDialog.dismiss();
            permissionConfirmDialog = null;
        }
    }

    /**
     * Re-checks location state whenever the system toggles a location provider; a failure here is
     * only printed, so construction still completes without the receiver.
     */
    private void registerLocationProviderReceiver() {
        try {
            locationProvidersReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (intent.getAction() == null) {
                        return;
                    }
                    // The filter admits only this action, so this test passes for any delivered
                    // intent that carries an action.
                    if (intent.getAction().matches(LocationManager.PROVIDERS_CHANGED_ACTION)) {
                        onLocationProvidersChanged();
                    }
                }
            };
            IntentFilter filter = new IntentFilter();
            filter.addAction(LocationManager.PROVIDERS_CHANGED_ACTION);
            appContext.registerReceiver(locationProvidersReceiver, filter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs from the onDenied branch of the background request. When the user chose "don't ask
     * again" and no tip has been shown today, it records the time and shows the tip; otherwise it
     * only toasts, e.g. a tip at 09:00 followed by another denial at 15:00 gives a toast, but a
     * denial the next day shows the tip again. In either case the caller gets the denied names,
     * while a null or empty conversion is treated as success.
     */
    private void handleBackgroundPermissionResult(Context context, PermissionCallback permissionCallback, List deniedList) {
        String[] deniedPermissions = PermissionUtils.toPermissionArray(context, deniedList);
        if (deniedPermissions != null && deniedPermissions.length > 0) {
            // 每天最多提示一次后台定位权限
            if (AndPermission.hasAlwaysDeniedPermission(context, deniedPermissions) && shouldShowBgLocationDialog()) {
                saveLastBgLocationDialogTime();
                showBackgroundLocationTipDialog();
            } else {
                ToastUtils.showShort("后台定位的权限被拒绝，当APP切换至后台时，走动服务可能无法正常运行");
            }
            if (permissionCallback != null) {
                permissionCallback.onResult(deniedPermissions);
            }
        } else {
            if (permissionCallback != null) {
                permissionCallback.onFinished();
            }
        }
    }

    /**
     * Runs from the onGranted branch of requestLocationPermission, so foreground location is now
     * held: the flow either ends, or continues to the background request when that was asked for;
     * deniedList is not read.
     */
    private void handleLocationDenied(boolean isRequestBackgroundLocation, PermissionCallback permissionCallback, List deniedList) {
        if (!isRequestBackgroundLocation) {
            if (permissionCallback != null) {
                permissionCallback.onFinished();
            }
        } else {
            requestBackgroundLocationPermission(appContext, permissionCallback);
        }
    }

    /**
     * Runs from the onDenied branch of the foreground request. A permanent denial can only be
     * lifted in system settings, so it shows the settings prompt; otherwise the confirm dialog
     * offers a retry. onResult fires at once, before the user answers either dialog, so a caller
     * may later also receive onFinished if the retry succeeds.
     */
    private void handleLocationPermissionResult(boolean isRequestBackgroundLocation, PermissionCallback permissionCallback, List deniedList) {
        String[] deniedPermissions = PermissionUtils.toPermissionArray(appContext, deniedList);
        if (deniedPermissions != null && deniedPermissions.length > 0) {
            if (AndPermission.hasAlwaysDeniedPermission(appContext, deniedPermissions)) {
                showPermissionRequestDialog();
            } else {
                showPermissionConfirmDialog(isRequestBackgroundLocation, permissionCallback);
            }

            if (permissionCallback != null) {
                permissionCallback.onResult(deniedPermissions);
            }
        } else {
            // An empty denied list is handled exactly like a grant.
            if (!isRequestBackgroundLocation) {
                if (permissionCallback != null) {
                    permissionCallback.onFinished();
                }
            } else {
                requestBackgroundLocationPermission(appContext, permissionCallback);
            }
        }
    }

    private void saveLastBgLocationDialogTime() {
        MMKV.mmkvWithID(PREFS_NAME).putLong(LAST_BG_LOCATION_DIALOG_KEY, System.currentTimeMillis());
    }

    /**
     * A stored value of 0 means the tip has never been shown, so it is allowed; otherwise it is
     * allowed only when the stored time falls on a different day from now according to
     * DateUtils.isSameDay.
     */
    private boolean shouldShowBgLocationDialog() {
        long lastTime = MMKV.mmkvWithID(PREFS_NAME).getLong(LAST_BG_LOCATION_DIALOG_KEY, 0);
        if (lastTime <= 0) {
            return true;
        }
        return !DateUtils.isSameDay(lastTime, System.currentTimeMillis());
    }

    private void showBackgroundLocationTipDialog() {
        // As in the other show methods, nothing is shown or queued when this dialog is already
        // visible or when no BaseActivity is on top.
        if (backgroundLocationTipDialog != null && backgroundLocationTipDialog.isShowing()) {
            return;
        }
        BaseActivity topActivity = ActivityStackUtils.getTopBaseActivity();
        if (topActivity == null) {
            return;
        }
        backgroundLocationTipDialog = new CommonDialog(topActivity);
        backgroundLocationTipDialog.setTitleText("提醒");
        backgroundLocationTipDialog.setContentText("后台定位的权限被拒绝，当APP切换到后台，走动轨迹可能无法正常获取。建议授权大管家APP可始终获取定位信息。");
        backgroundLocationTipDialog.setOkText("去开启");
        backgroundLocationTipDialog.setCancelText("忽略");
        backgroundLocationTipDialog.setListener(new CommonDialog.CommonDialogListener() {
            @Override
            public void onOkClick(CommonDialog dialog) {
                // This listener only opens app permission settings and leaves the dialog up;
                // handle() closes it once a PermissionChangedEvent finds background location
                // granted.
                PermissionUtils.openPermissionSettings(appContext);
            }

            @Override
            public void onCancelClick(CommonDialog dialog) {
                //后台定位权限被拒绝
                ToastUtils.showShort("后台定位的权限被拒绝，当APP切换至后台时，走动服务可能无法正常运行");
                dismissBackgroundLocationTipDialog();
            }
        });
        backgroundLocationTipDialog.show();
    }

    /**
     * Shown for a permanent foreground denial, where system settings are the only way to grant.
     */
    private void showPermissionRequestDialog() {
        if (permissionRequestDialog != null && permissionRequestDialog.isShowing()) {
            return;
        }
        BaseActivity topActivity = ActivityStackUtils.getTopBaseActivity();
        if (topActivity == null) {
            return;
        }
        permissionRequestDialog = new CommonDialog(topActivity);
        permissionRequestDialog.setTitleText("权限申请");
        permissionRequestDialog.setContentText("系统未允许定位等权限，将无法使用走动功能，建议您进行授权。");
        permissionRequestDialog.setOkText("去开启");
        permissionRequestDialog.setCancelText("继续禁用");
        permissionRequestDialog.setListener(new CommonDialog.CommonDialogListener() {
            @Override
            public void onOkClick(CommonDialog dialog) {
                PermissionUtils.openPermissionSettings(appContext);
            }

            @Override
            public void onCancelClick(CommonDialog dialog) {
                //定位等相关的权限被拒绝
                ToastUtils.showShort("定位等相关的权限被拒绝，走动服务可能无法正常运行");
                dismissPermissionRequestDialog();
            }
        });
        permissionRequestDialog.show();
    }

    /**
     * The flag and callback are kept so that OK can re-run the same request with the same
     * callback.
     */
    private void showPermissionConfirmDialog(boolean isRequestBackgroundLocation, PermissionCallback permissionCallback) {
        if (permissionConfirmDialog != null && permissionConfirmDialog.isShowing()) {
            return;
        }
        BaseActivity topActivity = ActivityStackUtils.getTopBaseActivity();
        if (topActivity == null) {
            return;
        }
        permissionConfirmDialog = new CommonDialog(topActivity);
        permissionConfirmDialog.setTitleText("权限确认");
        permissionConfirmDialog.setContentText("若您授权相关权限，权限将用于走动巡查的轨迹绘制等场景，建议您进行授权，否则无法使用走动功能。");
        permissionConfirmDialog.setOkText("去开启");
        permissionConfirmDialog.setCancelText("拒绝");
        permissionConfirmDialog.setListener(new CommonDialog.CommonDialogListener() {
            @Override
            public void onOkClick(CommonDialog dialog) {
                // The retry is issued before the dialog is dismissed and nulled, so the new
                // request starts while this dialog is still referenced.
                requestLocationPermission(isRequestBackgroundLocation, permissionCallback);
                dismissPermissionConfirmDialog();
            }

            @Override
            public void onCancelClick(CommonDialog dialog) {
                //定位等相关的权限被拒绝
                ToastUtils.showShort("定位等相关的权限被拒绝，走动服务可能无法正常运行");
                dismissPermissionConfirmDialog();
            }
        });
        permissionConfirmDialog.show();
    }

    /**
     * Also called from the provider receiver. While location service is off, it shows the prompt
     * once; when service is back on, it dismisses any open prompt, so enabling location in
     * settings closes it without user action.
     */
    public void onLocationProvidersChanged() {
        if (GpsStatusChecker.isLocationServiceDisabled(appContext)) {
            if (locationServiceDialog != null && locationServiceDialog.isShowing()) {
                return;
            }
            BaseActivity topActivity = ActivityStackUtils.getTopBaseActivity();
            if (topActivity == null) {
                return;
            }
            locationServiceDialog = new CommonDialog(topActivity);
            locationServiceDialog.setTitleText("提醒");
            locationServiceDialog.setContentText("检测到您手机的位置服务未打开，为保证定位功能可用，请在设置中开启定位服务。");
            locationServiceDialog.setOkText("去开启");
            locationServiceDialog.setCancelText("忽略");
            locationServiceDialog.setListener(new CommonDialog.CommonDialogListener() {
                @Override
                public void onOkClick(CommonDialog dialog) {
                    // Opens system location settings without dismissing; the next provider
                    // broadcast closes the prompt once location is on.
                    GpsStatusChecker.openLocationSettings(appContext);
                }

                @Override
                public void onCancelClick(CommonDialog dialog) {
                    dismissLocationServiceDialog();
                }
            });
            locationServiceDialog.show();
        } else {
            dismissLocationServiceDialog();
        }
    }

    /**
     * Ends immediately with onFinished if background location is already held; otherwise a grant
     * finishes the flow and a denial goes to handleBackgroundPermissionResult.
     */
    public void requestBackgroundLocationPermission(Context context, PermissionCallback permissionCallback) {
        if (PermissionUtils.hasPermissions(context, Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
            if (permissionCallback != null) {
                permissionCallback.onFinished();
            }
            return;
        }

        AndPermission.with(context)
                .runtime()
                .permission(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                .onGranted(deniedList -> {
                    if (permissionCallback != null) {
                        permissionCallback.onFinished();
                    }
                })
                .onDenied(deniedList -> handleBackgroundPermissionResult(context, permissionCallback, deniedList))
                .start();
    }

    /**
     * Entry point of the flow. Background location is only pursued on API 29 (Q) or later when
     * requested, so on API 28 a true flag becomes false and the flow ends with onFinished after
     * the foreground grant.
     */
    public void requestLocationPermission(boolean isRequestBackgroundLocation, PermissionCallback permissionCallback) {
        boolean backGround;
        // The same foreground permission set is re-checked in handle().
        String[] permissions = LocationUtils.getPermissions();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && isRequestBackgroundLocation) {
            backGround = true;
        } else {
            backGround = false;
        }

        // If the foreground set is already held, no runtime request is made: the flow either ends
        // or moves straight to the background step.
        if (PermissionUtils.hasPermissions(appContext, permissions)) {
            if (!backGround) {
                if (permissionCallback != null) {
                    permissionCallback.onFinished();
                }
            } else {
                requestBackgroundLocationPermission(appContext, permissionCallback);
            }
        } else {
            // backGround is assigned in two branches and so is not effectively final; the lambdas
            // below need this single-assignment copy to capture it.
            boolean isRequestBackgroundLocation1 = backGround;
            AndPermission.with(appContext).runtime()
                    .permission(permissions)
                    .onGranted(deniedList -> handleLocationDenied(isRequestBackgroundLocation1, permissionCallback, deniedList))
                    .onDenied(deniedList -> handleLocationPermissionResult(isRequestBackgroundLocation1, permissionCallback, deniedList))
                    .start();
        }
    }

    /**
     * onResult receives the denied permission names each time a request is refused; onFinished
     * signals that the flow ended with nothing left denied.
     */
    public interface PermissionCallback {

        void onResult(String[] deniedPermissions);

        void onFinished();
    }

    /**
     * Delivered on the main thread because it dismisses dialogs. Foreground dialogs close only
     * when the whole foreground set is held, and the background tip closes only when background
     * location is held; otherwise they stay open.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handle(PermissionChangedEvent event) {
        boolean hasLocationPermission = PermissionUtils.hasPermissions(appContext, LocationUtils.getPermissions());
        if (hasLocationPermission) {
            dismissPermissionConfirmDialog();
            dismissPermissionRequestDialog();
        }
        if (PermissionUtils.hasPermissions(appContext, Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
            dismissBackgroundLocationTipDialog();
        }
    }

    /**
     * Unregisters the receiver, then EventBus, then closes all four dialogs; because the
     * location-service dialog is static, this also closes one opened by another instance, and any
     * exception is only printed.
     */
    public void release() {
        try {
            appContext.unregisterReceiver(locationProvidersReceiver);
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
            dismissLocationServiceDialog();
            dismissPermissionRequestDialog();
            dismissPermissionConfirmDialog();
            dismissBackgroundLocationTipDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
