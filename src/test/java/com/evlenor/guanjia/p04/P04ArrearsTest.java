package com.evlenor.guanjia.p04;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.evlenor.guanjia.arrears.presenter.ArrearsPresenter;
import com.evlenor.guanjia.host.Host;
import com.evlenor.guanjia.module.app.App;
import com.evlenor.guanjia.p03.Screens;
import com.evlenor.guanjia.wxapi.WXEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** P04 job 6: refresh the arrears list; the WeChat callback screen. */
@RunWith(RobolectricTestRunner.class)
public class P04ArrearsTest {

    @Test
    public void refreshArrearsReachesTheBackend() {
        Screens.login();
        int before = Host.server().store().list("arrearsRefreshes").size();
        new ArrearsPresenter(App.getApp()).refreshArrears();
        Host.idle();
        assertEquals(before + 1, Host.server().store().list("arrearsRefreshes").size());
        assertEquals("1001", Host.server().store().list("arrearsRefreshes").get(before).getAsJsonObject().get("accountId").getAsString());
    }

    @Test
    public void weChatCallbackWithoutWeChatCloses() {
        WXEntryActivity a = Robolectric.buildActivity(WXEntryActivity.class, new Intent(App.getApp(), WXEntryActivity.class)).setup().get();
        assertTrue(a.isFinishing());
    }
}
