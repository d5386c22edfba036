/*
 * Debug settings screen, routed at "/debug/main". It lets a tester toggle WebView, React Native
 * and camera-location flags, override the API address and environment, start an app-update check,
 * open an H5 page, and copy the login token or device id. initView runs once from onCreate after
 * the binding exists. Every switch is seeded from the DebugModel singleton and writes its new
 * state straight back to it, the same store DebugProvider reads. handleTestServerAppUpdateEvent
 * receives AppUpdateEvent on the main thread and shows or hides a loading dialog.
 */
package com.evlenor.guanjia.debug;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evlenor.guanjia.baselib.utils.DeviceUtils;
import com.evlenor.guanjia.corelib.base.BaseActivity;
import com.evlenor.guanjia.corelib.dialogs.ListDialog;
import com.evlenor.guanjia.corelib.h5.BrowserActivity;
import com.evlenor.guanjia.corelib.module.reactnative.IReactNativeProvider;
import com.evlenor.guanjia.corelib.module.user.IUserProvider;
import com.evlenor.guanjia.corelib.network.ApiConfig;
import com.evlenor.guanjia.corelib.router.RouteNavigator;
import com.evlenor.guanjia.debug.databinding.DebugActivityBinding;
import com.evlenor.guanjia.debug.event.AppUpdateEvent;
import com.evlenor.guanjia.debug.model.DebugModel;
import com.evlenor.guanjia.route.ProviderRouter;
import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/debug/main")
public class DebugActivity extends BaseActivity {

    private DebugActivityBinding binding;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers start the screen from a non-activity Context, such as
     * the application context.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, DebugActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Overrides the BaseActivity hook with false for this screen.
     */
    @Override
    protected boolean shouldShowDebugPanel() {
        return false;
    }

    private void initView() {
        binding.toolbar.backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.toolbar.titleText.setText("调试");
        // Each switch gets setChecked before its listener is attached, so seeding the stored value
        // does not fire a write back to DebugModel.
        binding.openWebViewCacheCheck.setChecked(DebugModel.getInstance().isOpenWebviewCache());
        binding.openWebViewCacheCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean state) {
                DebugModel.getInstance().setOpenWebviewCache(state);
            }
        });
        binding.openWebViewDebugCheck.setChecked(DebugModel.getInstance().isOpenWebviewDebug());
        binding.openWebViewDebugCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean state) {
                DebugModel.getInstance().setOpenWebviewDebug(state);
            }
        });
        binding.openH5Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Whitespace-only input counts as empty and only shows a toast. The hide-toolbar
                // switch is read at click time, so changing it after typing still takes effect.
                String address = binding.h5AddressEdit.getText().toString();
                if (address != null) {
                    address = address.trim();
                }
                if (TextUtils.isEmpty(address)) {
                    ToastUtils.showLong("请输入H5页面地址");
                    return;
                }
                BrowserActivity.startWithOptions(DebugActivity.this, "调试打开H5", address, true, binding.hideToolbarCheck.isChecked());
            }
        });
        binding.openRnButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouteNavigator.navigateByPath("/debug/reactnative");
            }
        });
        binding.updateRnButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing is skipped silently when no React Native provider is registered.
                IReactNativeProvider rnProvider = ProviderRouter.getReactNativeProvider();
                if(rnProvider != null){
                    rnProvider.clearCache();
                }
            }
        });
        binding.rnDebugCheck.setChecked(DebugModel.getInstance().isReactNativeDebug());
        binding.rnDebugCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean state) {
                DebugModel.getInstance().setReactNativeDebug(state);
            }
        });
        // An empty stored address falls back to ApiConfig.BASE_URL for display only; nothing is
        // written until the change button is pressed.
        String apiAddress = DebugModel.getInstance().getApiAddress();
        if(TextUtils.isEmpty(apiAddress)) {
            apiAddress = ApiConfig.BASE_URL;
        }
        binding.apiAddressEdit.setText(apiAddress);
        binding.changeApiAddressButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trimmed text is stored even when empty, and an empty value makes the field
                // show ApiConfig.BASE_URL again the next time the screen opens. Nothing here
                // re-applies the address; the value only lands in DebugModel.
                String address = binding.apiAddressEdit.getText().toString();
                if(address != null) {
                    address = address.trim();
                }
                DebugModel.getInstance().setApiAddress(address);
                ToastUtils.showLong("地址修改成功，请重新启动应用");
            }
        });

        // The order of this list defines the stored environment value, because setEnv receives the
        // clicked position: picking the third entry stores 2. Reordering or inserting names
        // changes what already stored positions mean.
        final List<String> envNames = new ArrayList<String>();
        envNames.add("开发环境");
        envNames.add("测试环境");
        envNames.add("生产环境");
        envNames.add("预发环境");

        binding.changeEnvButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text converter returns each name unchanged, since the items are already
                // display strings.
                new ListDialog<String>(DebugActivity.this).setMessage("选择切换的环境").setItems(envNames).setTextConverter(new ListDialog.TextConverter<String>() {
                    @Override
                    public String convert(String value) {
                        return value;
                    }
                }).setItemClickListener((dialog, position, value, extra) -> {
                    DebugModel.getInstance().setEnv(position);
                    ToastUtils.showLong("环境切换成功，请重新启动应用");
                    dialog.dismiss();
                }).show();
            }
        });

        binding.testServerAppupdateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This only triggers the check; the listener shows no feedback of its own.
                DebugModel.getInstance().checkAppUpdate();
            }
        });
        binding.cameraLocationFailCheck.setChecked(DebugModel.getInstance().isCameraLocationFail());
        binding.cameraLocationFailCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean state) {
                DebugModel.getInstance().setCameraLocationFail(state);
            }
        });

        // The token is read once during setup and captured by the click listener, so a token that
        // changes while the screen is open is not picked up. Without a user provider it stays null
        // and the field shows nothing.
        final String token;
        IUserProvider userProvider = ProviderRouter.getUserProvider();
        if(userProvider != null) {
            token = userProvider.getToken();
        } else {
            token = null;
        }
        binding.tokenText.setText(token);
        binding.tokenText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager cmb = (ClipboardManager) getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(token);
                ToastUtils.showLong("token已复制到粘贴板");
            }
        });
        // Unlike the token, the device id is fetched again on each click instead of reusing the
        // displayed text.
        binding.machineCodeText.setText(DeviceUtils.getUniqueId(getApplicationContext()));
        binding.machineCodeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager cmb = (ClipboardManager) getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(DeviceUtils.getUniqueId(getApplicationContext()));
                ToastUtils.showLong("机器码已复制到粘贴板");
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleTestServerAppUpdateEvent(AppUpdateEvent event) {
        // Events that arrive after the activity is destroyed are dropped, so no dialog or toast is
        // shown on a dead window.
        if(isDestroy()) {
            return;
        }
        // Any other event type is ignored.
        switch (event.getType()) {
            // update check started
            case 2147483646: {
                showLoadingDialog();
                break;
            }
            // update check finished
            case 2147483645: {
                hideLoadingDialog();
                break;
            }
            // update check failed
            case 2147483644: {
                // The failure path shows the event's message and then closes the loading dialog,
                // as the finished path does.
                ToastUtils.showShort(event.getMessage());
                hideLoadingDialog();
                break;
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initView, which reaches every view through it.
        binding = DataBindingUtil.setContentView(this, R.layout.debug_activity);
        initView();
    }

}
