/*
 * Decides whether to show a dialog that guides the user to enable notifications, and limits it
 * with counters kept in the default MMKV store. showIfAllowed does nothing on first launch,
 * outside MainActivity, or when notifications are already enabled. Otherwise it compares a
 * lifetime count and a daily count against configured limits, defaulting to 5 and 1. The daily
 * count is tied to the timestamp of its last save and reads as zero once that timestamp falls
 * before today's midnight. showDialog applies no limits itself; dismissIfNotificationsEnabled
 * closes an open dialog once permission is on.
 */
package com.evlenor.guanjia.module.main.pushguide;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.core.app.NotificationManagerCompat;

import com.evlenor.guanjia.baselib.utils.NotificationUtils;
import com.evlenor.guanjia.d.analytics.EventReporter;
import com.evlenor.guanjia.config.ConfigManager;
import com.evlenor.guanjia.config.GlobalConfigs;
import com.evlenor.guanjia.corelib.configs.data.ConfigEntity;
import com.evlenor.guanjia.module.main.MainActivity;
import com.evlenor.guanjia.module.main.notification.view.NotificationPopupDialog;
import com.tencent.mmkv.MMKV;

import java.util.Calendar;

public class PushGuideManager {

    private static PushGuideManager instance;

    /**
     * Context from the first getInstance call; used for the permission check, the config lookup
     * and opening settings.
     */
    private Context context;

    private PushGuideManager(Context context) {
        this.context = context;
    }

    /**
     * Last dialog built by showDialog; the close button dismisses it but leaves this field set.
     */
    private NotificationPopupDialog dialog;

    /**
     * MMKV keys for the lifetime count, the last-save timestamp and the daily count; the values
     * persist across restarts.
     */
    private final String allShowTimesKey = "KEY_DIALOG_ALL_SHOW_TIMES";
    private final String todayKey = "KEY_DIALOG_TODAY";
    private final String todayShowTimesKey = "KEY_DIALOG_TODAY_SHOW_TIMES";

    private int getAllShowTimes() {
        return MMKV.defaultMMKV().getInt(allShowTimesKey, 0);
    }

    private long getTodayTimestamp() {
        return MMKV.defaultMMKV().getLong(todayKey, 0);
    }

    /**
     * The daily count is valid only if it was saved today. E.g. if it was saved at 23:50
     * yesterday, todayTime is below today's 00:00, so this returns 0.
     */
    private int getTodayShowTimes() {
        Calendar now = Calendar.getInstance();

        long todayTime = getTodayTimestamp();
        // No stored timestamp means no show has been counted yet.
        if (todayTime == 0) {
            return 0;
        }

        // Start of today; a count stored before it belongs to an earlier day
        now.set(Calendar.MINUTE, 0);
        now.set(Calendar.MILLISECOND, 0);
        now.set(Calendar.SECOND, 0);
        now.set(Calendar.HOUR_OF_DAY, 0);
        if (todayTime < now.getTimeInMillis()) {
            return 0;
        } else {
            return MMKV.defaultMMKV().getInt(todayShowTimesKey, 0);
        }
    }

    public static PushGuideManager getInstance(Context context) {
        if (instance == null) {
            synchronized (PushGuideManager.class) {
                if (instance == null) {
                    instance = new PushGuideManager(context);
                }
            }
        }
        return instance;
    }

    private void saveAllShowTimes(int times) {
        MMKV.defaultMMKV().putInt(allShowTimesKey, times);
    }

    private void saveTodayTimestamp() {
        MMKV.defaultMMKV().putLong(todayKey, System.currentTimeMillis());
    }

    /**
     * Refreshing the timestamp on every save is what ties the stored count to the current day.
     */
    private void saveTodayShowTimes(int times) {
        saveTodayTimestamp();
        MMKV.defaultMMKV().putInt(todayShowTimesKey, times);
    }

    /**
     * Checks run in order: first launch, top activity, permission, then both limits. Only when all
     * of them pass is the dialog shown and both counters incremented.
     */
    public void showIfAllowed() {
        if (GlobalConfigs.getInstance().isAppFirstLaunch()) {
            return;
        }
        Activity activity = com.blankj.utilcode.util.ActivityUtils.getTopActivity();
        if (activity == null || !(activity instanceof MainActivity)) {
            return;
        }
        boolean isEnabled = NotificationManagerCompat.from(context).areNotificationsEnabled();
        if (!isEnabled) {
            ConfigEntity configEntity = ConfigManager.getInstance(context).getConfig();
            ConfigEntity.NotificationConfig notificationConfig = null;
            if (configEntity != null) {
                notificationConfig = configEntity.getNotificationConfig();
            }
            // Config limits apply when present; with no config or no notification section, the
            // defaults allow 5 shows in total and 1 per day.
            int maxTotalNum = notificationConfig != null ? notificationConfig.getNotificationTotalNum() : 5;
            int maxTodayNum = notificationConfig != null ? notificationConfig.getNotificationTodayNum() : 1;
            int allShowTimes = getAllShowTimes();
            int todayShowTimes = getTodayShowTimes();
            // With the defaults, 5 lifetime shows block permanently; with 2 total and 1 today, the
            // daily limit blocks until midnight.
            if (allShowTimes >= maxTotalNum) {
                return;
            }
            if (todayShowTimes >= maxTodayNum) {
                return;
            }
            showDialog();
            // The counters are saved after showDialog, so if it throws they stay unchanged.
            saveTodayShowTimes(todayShowTimes + 1);
            saveAllShowTimes(allShowTimes + 1);
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * Acts only on a dialog that is showing; while permission is still off, the dialog stays open.
     */
    public void dismissIfNotificationsEnabled() {
        if (dialog != null && dialog.isShowing()) {
            if (NotificationManagerCompat.from(context).areNotificationsEnabled()) {
                dialog.dismiss();
                dialog = null;
            }
        }
    }

    /**
     * Public and unthrottled, so calling it directly skips the counters. The analytics event is
     * reported before the dialog is built.
     */
    public void showDialog() {
        EventReporter.reportEvent("EVA_PushAuthorityGuidePopup");
        // The activity type is not checked here; only showIfAllowed checks for MainActivity.
        Activity context = com.blankj.utilcode.util.ActivityUtils.getTopActivity();
        dialog = new NotificationPopupDialog(context);
        dialog.setOnCloseClickListener((View v) -> {
            if (dialog != null) {
                dialog.dismiss();
            }
        });
        dialog.setOnOpenClickListener((View v) -> {
            EventReporter.reportEvent("EVA_PushAuthorityGuidePopupOpenClick");
            // Opens the settings screen with the stored context rather than the dialog's activity,
            // and leaves the dialog open.
            NotificationUtils.openNotificationSettings(this.context);
        });
        dialog.show();
    }
}
