/*
 * Shows notification settings: one row that sends the user to the system's notification settings
 * for the app, and two stored switches for IM and job-order pushes. refreshNotificationState reads
 * whether the system allows this app's notifications. When it does not, the screen shows the
 * system row, disables both switches and shows a mask for each that also leads to system settings.
 * The check runs from initView and again in every onResume, so the page reflects changes made in
 * system settings once the user returns. Taps on the system row and toggles of either switch also
 * record an analytics event.
 */
package com.evlenor.guanjia.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;
import androidx.databinding.DataBindingUtil;

import com.evlenor.guanjia.baselib.utils.NotificationUtils;
import com.evlenor.guanjia.d.analytics.ZhugeTracker;
import com.evlenor.guanjia.corelib.base.BaseActivity;
import com.evlenor.guanjia.settings.cache.SettingsStore;
import com.evlenor.guanjia.settings.databinding.SettingsNotificationActivityBinding;

public class NotificationSettingsActivity extends BaseActivity {

    private SettingsNotificationActivityBinding binding;

    private void initView() {
        binding.toolbar.titleText.setText(R.string.settings_notification_title);
        binding.toolbar.backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The tap is recorded before leaving for system settings.
        binding.allSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ZhugeTracker.trackEvent("通知-通知设置页面-系统通知");
                NotificationUtils.openNotificationSettings(getApplicationContext());
            }
        });
        // Loaded before the listener is attached, so the initial state is not written back or
        // tracked.
        binding.imSwitch.setCheckedImmediately(SettingsStore.getInstance(getApplicationContext()).isImPushEnabled());
        binding.imSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Tracked on every toggle, whether it turns the switch on or off.
                ZhugeTracker.trackEvent("通知-通知设置页面-消息通知");
                SettingsStore.getInstance(getApplicationContext()).setImPushEnabled(isChecked);
            }
        });
        // Visible only while system notifications are off; a tap on it opens the system settings,
        // where that block can be lifted.
        binding.imSwitchMask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NotificationUtils.openNotificationSettings(getApplicationContext());
            }
        });

        binding.joborderSwitch.setCheckedImmediately(SettingsStore.getInstance(getApplicationContext()).isJobOrderPushEnabled());
        binding.joborderSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                ZhugeTracker.trackEvent("通知-通知设置页面-工单通知");
                SettingsStore.getInstance(getApplicationContext()).setJobOrderPushEnabled(isChecked);
            }
        });
        binding.joborderSwitchMask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NotificationUtils.openNotificationSettings(getApplicationContext());
            }
        });

        // Sets the initial enabled state. onResume repeats this right after onCreate, so the check
        // runs twice on first open.
        refreshNotificationState();
    }

    private void refreshNotificationState() {
        // This reports the app-wide system setting, not the two per-type preferences held in
        // SettingsStore.
        boolean isAllowed = NotificationManagerCompat.from(getApplicationContext()).areNotificationsEnabled();
        // Allowed: hide the system row, show the already-open notice, and enable both switches
        // with their masks removed.
        if(isAllowed) {

            binding.allLayout.setVisibility(View.GONE);
            binding.alreadyOpenLayout.setVisibility(View.VISIBLE);
            binding.imSwitch.setEnabled(true);

            binding.imSwitchMask.setVisibility(View.GONE);
            binding.joborderSwitch.setEnabled(true);
            binding.joborderSwitchMask.setVisibility(View.GONE);
        } else {
            // Blocked: the reverse, so neither stored preference can be changed until the system
            // allows notifications. The stored values themselves are left as they are.
            binding.allLayout.setVisibility(View.VISIBLE);
            binding.alreadyOpenLayout.setVisibility(View.GONE);
            binding.imSwitch.setEnabled(false);

            binding.imSwitchMask.setVisibility(View.VISIBLE);
            binding.joborderSwitch.setEnabled(false);
            binding.joborderSwitchMask.setVisibility(View.VISIBLE);
        }
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, NotificationSettingsActivity.class);
        starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.settings_notification_activity);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-checks on return from the system settings opened by the row or a mask.
        refreshNotificationState();
    }
}
