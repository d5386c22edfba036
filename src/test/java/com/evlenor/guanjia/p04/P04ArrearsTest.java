/*
 * Robolectric tests for two screens. The first checks the fee home's sync entry: it asks for
 * confirmation in a dialog, adds exactly one arrears-refresh record to the store that
 * Host.server() exposes, then toasts that the sync is done. The second checks that the WeChat
 * callback screen finishes when it is opened with no WeChat data.
 */
package com.evlenor.guanjia.p04;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.evlenor.guanjia.R;
import com.evlenor.guanjia.host.Host;
import com.evlenor.guanjia.module.app.App;
import com.evlenor.guanjia.p03.Screens;
import com.evlenor.guanjia.wxapi.WXEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** P04 job 6: refresh the arrears list from the fee home; the WeChat callback screen. */
@RunWith(RobolectricTestRunner.class)
public class P04ArrearsTest {

    @Test
    public void homeSyncRefreshesArrears() {
        Screens.login();
        // Counted before the screen opens, so the later check measures only this test's refresh,
        // and the new record sits at index before.
        int before = Host.server().store().list("arrearsRefreshes").size();
        Activity a = Screens.route("/cost/home");
        Host.tap(a.findViewById(R.id.menu_sync));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals(a.getString(R.string.plus_cost_main_sync_tips), ((TextView) confirm.findViewById(R.id.content)).getText().toString());
        // The refresh is sent only after this confirmation; the lines below check the one record
        // it added.
        Host.tap(confirm.findViewById(R.id.btn_ok));
        assertEquals(before + 1, Host.server().store().list("arrearsRefreshes").size());
        // get(before) is the first record added after the count, so it is this refresh; its
        // accountId must read 1001.
        assertEquals("1001", Host.server().store().list("arrearsRefreshes").get(before).getAsJsonObject().get("accountId").getAsString());
        assertEquals("数据同步完成", Screens.toast());
    }

    @Test
    public void weChatCallbackWithoutWeChatCloses() {
        // The intent carries nothing but the component, so the callback screen has nothing to
        // handle and must already be finishing right after setup.
        WXEntryActivity a = Robolectric.buildActivity(WXEntryActivity.class, new Intent(App.getApp(), WXEntryActivity.class)).setup().get();
        assertTrue(a.isFinishing());
    }
}
