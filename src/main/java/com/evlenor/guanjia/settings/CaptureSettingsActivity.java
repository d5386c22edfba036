/*
 * Lets the user turn two stored preferences, capture info and the quick menu, on or off. Each
 * switch reads its starting state from SettingsStore and writes changes back to it. A quick-menu
 * change also posts a QuickMenuEvent on the default EventBus, so subscribers elsewhere can react.
 * It uses the same SettingsStore getters and setters as OtherSettingsActivity, so a change made in
 * one screen shows in the other the next time it is created.
 */
package com.evlenor.guanjia.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.evlenor.guanjia.corelib.base.BaseActivity;
import com.evlenor.guanjia.corelib.quick.QuickMenuEvent;
import com.evlenor.guanjia.settings.cache.SettingsStore;
import com.evlenor.guanjia.settings.databinding.SettingsCaptureActivityBinding;

import org.greenrobot.eventbus.EventBus;

/**
 * 截图设置
 *
 */
public class CaptureSettingsActivity extends BaseActivity {

    private SettingsCaptureActivityBinding binding;

    private void initView() {
        binding.toolbar.titleText.setText(R.string.settings_capture_title);
        binding.toolbar.backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The stored state is set before the listener is attached, so loading it neither writes
        // back to the store nor posts an event.
        binding.infoSwitch.setCheckedImmediately(SettingsStore.getInstance(getApplicationContext()).isCaptureInfoEnabled());
        binding.infoSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SettingsStore.getInstance(getApplicationContext()).setCaptureInfoEnabled(isChecked);
            }
        });

        binding.quickmenuSwitch.setCheckedImmediately(SettingsStore.getInstance(getApplicationContext()).isQuickMenuEnabled());
        binding.quickmenuSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SettingsStore.getInstance(getApplicationContext()).setQuickMenuEnabled(isChecked);
                // Only the quick-menu switch posts an event; the capture switch just updates the
                // store.
                EventBus.getDefault().post(new QuickMenuEvent());
            }
        });
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, CaptureSettingsActivity.class);
        starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // NEW_TASK allows a start from a non-activity context.
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.settings_capture_activity);
        initView();
    }
}
