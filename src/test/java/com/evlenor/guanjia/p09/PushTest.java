package com.evlenor.guanjia.p09;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.evlenor.guanjia.host.Host;
import com.evlenor.guanjia.module.main.MainActivity;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.local.LocalPushDelivery;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 9 (receive a push, route a tapped notification) and job 10 (register the push token). */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    private static Intent nextScreen() {
        return shadowOf(Im.app()).getNextStartedActivity();
    }

    @Test
    public void tappedNotificationOpensWhatItNames() {
        Im.loggedIn();
        Im.open("/main/main?firsttab=1", MainActivity.class);
        LocalPushDelivery.deliverNotificationOpened(Im.app(), new NotificationMessage("新工单", "卫生间漏水",
                "{\"entity\":{\"type\":\"job_type_repair\",\"data\":5001}}"));
        Host.idle();
        Intent order = nextScreen();
        assertTrue(order.getComponent().getClassName().endsWith("CrmOrderDetailsActivity"));
        assertEquals("5001", order.getStringExtra("orderId"));

        // A command overrides the type.
        LocalPushDelivery.deliverNotificationOpened(Im.app(), new NotificationMessage("公告", "供暖检查",
                "{\"entity\":{\"type\":\"job_type_repair\",\"data\":5001,\"command\":\"eva://router.example/messagecenter/main?tab=1\"}}"));
        Host.idle();
        assertTrue(nextScreen().getComponent().getClassName().endsWith("MessageCenterMainProxyActivity"));

        // Extras that cannot be read show the text as a notice.
        while (nextScreen() != null) { }
        LocalPushDelivery.deliverNotificationOpened(Im.app(), new NotificationMessage("通知", "今日巡检未开始", "not json"));
        Host.idle();
        Intent notice = nextScreen();
        assertTrue(notice.getComponent().getClassName().endsWith("MessageActivity"));
    }

    @Test
    public void customMessageIsShownAsANotificationWhenItAsks() {
        Im.loggedIn();
        NotificationManager manager = (NotificationManager) Im.app().getSystemService(Context.NOTIFICATION_SERVICE);
        LocalPushDelivery.deliverCustomMessage(Im.app(), new CustomMessage("提醒", "m",
                "{\"messageData\":{\"title\":\"巡检暂停\",\"content\":\"巡检已自动暂停\",\"notifactionType\":3,"
                        + "\"action\":\"eva://router.example/patrol/main\"}}"));
        Host.idle();
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("巡检已自动暂停", shadowOf(shown).getContentText().toString());

        // notifactionType 0: nothing is shown.
        int before = shadowOf(manager).getAllNotifications().size();
        LocalPushDelivery.deliverCustomMessage(Im.app(), new CustomMessage("提醒", "m",
                "{\"messageData\":{\"title\":\"t\",\"content\":\"c\",\"notifactionType\":0}}"));
        Host.idle();
        assertEquals(before, shadowOf(manager).getAllNotifications().size());
    }

    @Test
    public void loginUploadsThisInstallsRegistrationId() {
        Host.server().store().find("accounts", "phone", Im.STAFF).remove("jpushToken");
        Im.loggedIn();
        JsonObject account = Host.server().store().find("accounts", "phone", Im.STAFF);
        assertEquals(18, account.get("jpushToken").getAsString().length());
    }
}
