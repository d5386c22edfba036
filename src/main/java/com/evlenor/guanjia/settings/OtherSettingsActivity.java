/*
 * Lets the user turn capture info and the quick menu on or off. The switches start from the values
 * in SettingsStore and write each change back. Toggling the quick menu also posts a QuickMenuEvent
 * on the default EventBus for subscribers elsewhere. It reads and writes through the same
 * SettingsStore methods as CaptureSettingsActivity, so both screens show one shared pair of
 * settings.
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
import com.evlenor.guanjia.settings.databinding.SettingsOtherActivityBinding;

import org.greenrobot.eventbus.EventBus;

/**
 * 其他设置
 *
 */
public class OtherSettingsActivity extends BaseActivity {

    private SettingsOtherActivityBinding binding;

    private void initView() {
        binding.toolbar.titleText.setText(R.string.settings_other_title);
        binding.toolbar.backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Set before the listener is added, so showing the stored value does not save it again.
        binding.captureSwitch.setCheckedImmediately(SettingsStore.getInstance(getApplicationContext()).isCaptureInfoEnabled());
        binding.captureSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SettingsStore.getInstance(getApplicationContext()).setCaptureInfoEnabled(isChecked);
            }
        });

        binding.quickMenuSwitch.setCheckedImmediately(SettingsStore.getInstance(getApplicationContext()).isQuickMenuEnabled());
        binding.quickMenuSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SettingsStore.getInstance(getApplicationContext()).setQuickMenuEnabled(isChecked);
                // Only the quick-menu change is announced; the capture switch just updates the
                // store.
                EventBus.getDefault().post(new QuickMenuEvent());
            }
        });
    }

    public static void start(Context context) {
        // NEW_TASK allows a start from a non-activity context.
        Intent starter = new Intent(context, OtherSettingsActivity.class);
        starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding is created before initView uses it.
        binding = DataBindingUtil.setContentView(this, R.layout.settings_other_activity);
        initView();
    }
}
