/*
 * Checks the debug tools with a user logged in before each test: the debug screen's API address
 * and environment switches, its React Native launcher and its H5 address check. It also covers the
 * floating panel that the WebView-debug switch turns on over later screens. The panel is reached
 * through the decor view of a settings screen, and its network button opens a dialog of recorded
 * requests that can be searched, cleared or opened row by row into a record screen. Lists inside
 * dialogs are laid out by hand so their rows exist before they are read or clicked.
 */
package com.evlenor.guanjia.p11;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evlenor.guanjia.R;
import com.evlenor.guanjia.debug.DebugActivity;
import com.evlenor.guanjia.debug.DebugNetworkRecordActivity;
import com.evlenor.guanjia.debug.DebugReactNativeActivity;
import com.evlenor.guanjia.host.Host;
import com.evlenor.guanjia.p01.Screens;
import com.evlenor.guanjia.reactnative.ReactNativeContainerActivity;
import com.evlenor.guanjia.route.ProviderRouter;
import com.evlenor.guanjia.settings.SettingsMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** P11 job 6: the debug screen, its floating panel with the network records, and RN debug. */
@RunWith(RobolectricTestRunner.class)
public class DebugToolsTest {

    @Before
    public void login() {
        Host.login("13800000001", "Gj123456");
    }

    /** The debug screen, by the route its panel opens; the WebView-debug switch turns the panel on. */
    private static DebugActivity debugScreenWithPanelOn() {
        DebugActivity debug = Screens.route("/debug/main", DebugActivity.class);
        debug.findViewById(R.id.cb_webview_debug).performClick();
        return debug;
    }

    /**
     * Measures the list at exactly 1080 by 1920 pixels and lays it out there, so the adapter binds
     * rows and getChildAt returns views; before a layout pass the list has no child views to
     * click.
     */
    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void panelShowsTheRecordedCallsAndOpensTheDebugScreen() {
        DebugActivity debug = debugScreenWithPanelOn();
        EditText address = debug.findViewById(R.id.et_api_address);
        assertEquals(Host.server().url(), address.getText().toString());
        // The new address is padded with spaces; the saved base URL is expected trimmed, with the
        // v2/ suffix kept.
        address.setText(" " + Host.server().url() + "v2/ ");
        debug.findViewById(R.id.btn_change_api_address).performClick();
        assertEquals("地址修改成功，请重新启动应用", Screens.toast());
        assertEquals(Host.server().url() + "v2/", ProviderRouter.getDebugProvider().getBaseUrl());

        SettingsMainActivity settings = Screens.route("/settings/main", SettingsMainActivity.class);
        // The update button makes the version check request that the network records later hold.
        settings.findViewById(R.id.tv_update).performClick();
        Host.idle();
        View panel = settings.getWindow().getDecorView();
        assertEquals("生产环境", ((TextView) panel.findViewById(R.id.debugEntrance)).getText().toString());
        Host.tap(panel.findViewById(R.id.networkText));
        Dialog records = ShadowDialog.getLatestDialog();
        EditText keyword = records.findViewById(R.id.keywordEdit);
        keyword.setText("version/check");
        Host.tap(records.findViewById(R.id.searchIcon));
        RecyclerView list = laidOut(records.findViewById(R.id.recyclerView));
        // After searching for version/check, exactly one recorded call matches.
        assertEquals(1, list.getAdapter().getItemCount());
        Host.tap(records.findViewById(R.id.clearIcon));
        assertEquals("", keyword.getText().toString());
        // Clearing empties the keyword and hides the second child of the clear icon's parent.
        assertFalse(((android.view.ViewGroup) records.findViewById(R.id.clearIcon).getParent()).getChildAt(1).isShown());
        list.getChildAt(0).performClick();
        // The first row opens the record screen, whose URL must start with the server address plus
        // the checked path and whose code and body come from that call.
        DebugNetworkRecordActivity record = Screens.open(DebugNetworkRecordActivity.class);
        assertTrue(((TextView) record.findViewById(R.id.tv_url)).getText().toString()
                .startsWith(Host.server().url() + "version/check"));
        assertEquals("200", ((TextView) record.findViewById(R.id.tv_code_value)).getText().toString());
        assertTrue(((TextView) record.findViewById(R.id.tv_response_body)).getText().toString().contains("\"code\""));

        panel.findViewById(R.id.debugEntrance).performClick();
        Screens.started(DebugActivity.class);
    }

    @Test
    public void debugScreenSwitchesTheEnvironmentAndOpensAnRnPage() {
        DebugActivity debug = Screens.route("/debug/main", DebugActivity.class);
        debug.findViewById(R.id.btn_change_env).performClick();
        RecyclerView envs = laidOut(ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView));
        // The second row of the laid-out environment list chooses environment type 1.
        envs.getChildAt(1).performClick();
        assertEquals("环境切换成功，请重新启动应用", Screens.toast());
        assertEquals(1, ProviderRouter.getDebugProvider().getEnvironmentType());

        debug.findViewById(R.id.btn_open_rn).performClick();
        DebugReactNativeActivity rn = Screens.open(DebugReactNativeActivity.class);
        ((EditText) rn.findViewById(R.id.bundle_asset_name)).setText("patrol.bundle");
        ((EditText) rn.findViewById(R.id.main_module_path)).setText("index");
        ((EditText) rn.findViewById(R.id.module_name)).setText("PatrolRecord");
        rn.findViewById(R.id.open_rn).performClick();
        // The launched URI is read from the ARouter raw URI extra and must match what the screen
        // displays.
        String uri = Screens.started(ReactNativeContainerActivity.class).getStringExtra(ARouter.RAW_URI);
        assertEquals(uri, ((TextView) rn.findViewById(R.id.router_value)).getText().toString());
        assertTrue(uri, uri.contains("moduleName=PatrolRecord") && uri.contains("debug=true"));
    }

    @Test
    public void emptyH5AddressIsRefusedAndTheNetworkDialogClearsItsRecords() {
        DebugActivity debug = debugScreenWithPanelOn();
        ((EditText) debug.findViewById(R.id.et_h5_address)).setText("   ");
        debug.findViewById(R.id.btn_open_h5).performClick();
        assertEquals("请输入H5页面地址", Screens.toast());
        assertNull(org.robolectric.Shadows.shadowOf(debug).getNextStartedActivity());

        SettingsMainActivity settings = Screens.route("/settings/main", SettingsMainActivity.class);
        settings.getWindow().getDecorView().findViewById(R.id.networkText).performClick();
        Dialog records = ShadowDialog.getLatestDialog();
        RecyclerView list = records.findViewById(R.id.recyclerView);
        // The list must hold at least one record before clearing, so the clear has something to
        // remove.
        assertTrue(list.getAdapter().getItemCount() > 0);
        // The menu text of the records dialog empties the adapter's data.
        records.findViewById(R.id.menuText).performClick();
        assertEquals(0, ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
    }
}
