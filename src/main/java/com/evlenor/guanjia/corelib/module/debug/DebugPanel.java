/*
 * Attaches a small floating debug panel to an activity's window decor view. One entry opens the
 * network dialog, and another, labelled with the current environment name, routes to the main
 * debug page. showPanel inflates the panel once and reuses it, detaching it before each re-add so
 * it is not added twice. release removes the panel, dismisses any open dialog and drops the
 * activity reference.
 */
package com.evlenor.guanjia.corelib.module.debug;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.evlenor.guanjia.corelib.base.BaseActivity;
import com.evlenor.guanjia.corelib.network.ApiConfig;
import com.evlenor.guanjia.corelib.quick.QuickMenuDelegate;
import com.evlenor.guanjia.corelib.router.RouteNavigator;
import com.evlenor.lib.core.R;
import com.evlenor.lib.core.databinding.CoreBaseDebugPanelBinding;
import com.blankj.utilcode.util.SizeUtils;

/** 调试面板，用于调整各种参数 */
public class DebugPanel {
    private final String TAG = QuickMenuDelegate.class.getSimpleName();
    /** 挂载到哪个Activity上面 */
    private BaseActivity             activity;
    /** 网络调试弹窗 */
    private DebugNetworkDialog       networkDialog;
    /** 调试面板的视图 */
    private CoreBaseDebugPanelBinding panelBinding;
    /** 全局的上下文 */
    private Context appContext;

    public DebugPanel(BaseActivity activity) {
        this.activity   = activity;
        this.appContext = activity.getApplicationContext();
    }

    public void release() {
        removePanel();
        dismissNetworkDialog();
        this.activity = null;
    }

    /** 隐藏网络调试界面 */
    public void dismissNetworkDialog() {
        if (networkDialog != null) {
            networkDialog.dismiss();
            networkDialog = null;
        }
    }

    /** 隐藏debug面板 */
    public void removePanel() {
        try {
            // Only a panel that has been inflated is removed; any exception from the window is
            // printed and swallowed.
            if (panelBinding != null) {
                ((ViewGroup) activity.getWindow().getDecorView()).removeView(panelBinding.getRoot());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** 显示网络调试面板 */
    public void showNetworkDialog() {
        // Each call builds a new dialog and overwrites the reference, so dismissNetworkDialog
        // closes only the most recent one.
        networkDialog = new DebugNetworkDialog(activity);
        networkDialog.show();
    }

    /** 显示debug面板 */
    public void showPanel() {
        try {
            ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
            // A panel that is already inflated is detached first, because adding a view that still
            // has a parent throws.
            if (panelBinding != null) {
                decorView.removeView(panelBinding.getRoot());
            } else {
                // Inflated once with the application context and kept for later calls.
                panelBinding = DataBindingUtil.inflate(LayoutInflater.from(appContext),
                                                       R.layout.core_base_debug_panel, decorView, false);
            }
            panelBinding.networkText.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    showNetworkDialog();
                }
            });

            // 环境切换入口
            panelBinding.debugEntrance.setText(ApiConfig.environmentName);
            panelBinding.debugEntrance.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    RouteNavigator.navigateByPath(DebugRoutes.MAIN_PATH);
                }
            });

            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                                                                                 FrameLayout.LayoutParams.WRAP_CONTENT);
            // Pins the panel to the bottom-right corner, raised 150 dp above the bottom edge.
            layoutParams.gravity = Gravity.RIGHT | Gravity.BOTTOM;
            layoutParams.bottomMargin = SizeUtils.dp2px(150);

            decorView.addView(panelBinding.getRoot(), layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
