/*
 * Delivers JPush and HMS messages locally and checks what each one produces. An opened
 * notification should start a screen, a custom or data message should post a notification, and
 * tapping that notification should reach the chat. nextScreen pops the application's
 * started-activity queue, so intents are read in the order they were started. A null read after a
 * start proves that a tap started only one screen. The last test removes the stored push token,
 * logs in and checks that a new one was uploaded.
 */
package com.evlenor.guanjia.p09;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.evlenor.guanjia.host.Host;
import com.evlenor.guanjia.corelib.router.SchemeFilterActivity;
import com.evlenor.guanjia.module.main.MainActivity;
import com.evlenor.guanjia.rongim.conversation.ConversationActivity;
import com.evlenor.guanjia.rongim.push.RYJPushUnReplyActivity;
import com.huawei.hms.push.LocalHmsDelivery;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.local.LocalPushDelivery;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 9 (receive a push, route a tapped notification) and job 10 (register the push token). */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    private static Intent nextScreen() {
        // Each call removes the intent it returns, so two calls in a row see two different starts
        // or null.
        return shadowOf(Im.app()).getNextStartedActivity();
    }

    @Test
    public void tappedNotificationOpensWhatItNames() {
        Im.loggedIn();
        Im.open("/main/main?firsttab=1", MainActivity.class);
        // The extras name a type and a data id; job_type_repair with 5001 opens the order details
        // with orderId 5001 as a string.
        LocalPushDelivery.deliverNotificationOpened(Im.app(), new NotificationMessage("新工单", "卫生间漏水",
                "{\"entity\":{\"type\":\"job_type_repair\",\"data\":5001}}"));
        Host.idle();
        Intent order = nextScreen();
        assertTrue(order.getComponent().getClassName().endsWith("CrmOrderDetailsActivity"));
        assertEquals("5001", order.getStringExtra("orderId"));
        assertNull("one tap opens its screen once", nextScreen());

        // A command overrides the type.
        LocalPushDelivery.deliverNotificationOpened(Im.app(), new NotificationMessage("公告", "供暖检查",
                "{\"entity\":{\"type\":\"job_type_repair\",\"data\":5001,\"command\":\"eva://router.example/messagecenter/main?tab=1\"}}"));
        Host.idle();
        // The route in the command starts the message-centre proxy, and nothing else starts, even
        // though the repair type and id are still present.
        assertTrue(nextScreen().getComponent().getClassName().endsWith("MessageCenterMainProxyActivity"));
        assertNull(nextScreen());

        // Extras that cannot be read show the text as a notice.
        LocalPushDelivery.deliverNotificationOpened(Im.app(), new NotificationMessage("通知", "今日巡检未开始", "not json"));
        Host.idle();
        Intent notice = nextScreen();
        // Only the end of the class name is checked, so any class name ending in MessageActivity
        // passes.
        assertTrue(notice.getComponent().getClassName().endsWith("MessageActivity"));
    }

    @Test
    public void customMessageIsShownAsANotificationWhenItAsks() {
        Im.loggedIn();
        NotificationManager manager = (NotificationManager) Im.app().getSystemService(Context.NOTIFICATION_SERVICE);
        // notifactionType 3 with a title, content and action posts one notification whose text is
        // the content field.
        LocalPushDelivery.deliverCustomMessage(Im.app(), new CustomMessage("提醒", "m",
                "{\"messageData\":{\"title\":\"巡检暂停\",\"content\":\"巡检已自动暂停\",\"notifactionType\":3,"
                        + "\"action\":\"eva://router.example/patrol/main\"}}"));
        Host.idle();
        assertEquals("one custom message, one notification", 1, shadowOf(manager).getAllNotifications().size());
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("巡检已自动暂停", shadowOf(shown).getContentText().toString());

        // notifactionType 0: nothing is shown.
        int before = shadowOf(manager).getAllNotifications().size();
        // The count is taken before delivery so the check holds whatever notifications remain from
        // the first message.
        LocalPushDelivery.deliverCustomMessage(Im.app(), new CustomMessage("提醒", "m",
                "{\"messageData\":{\"title\":\"t\",\"content\":\"c\",\"notifactionType\":0}}"));
        Host.idle();
        assertEquals(before, shadowOf(manager).getAllNotifications().size());
    }

    @Test
    public void hmsPushIsShownAndItsTapOpensTheChat() {
        Im.connected();
        // The message is seeded before the main screen opens, so the chat has a row when it is
        // reached.
        Im.customerSaysBare("ry60003", io.rong.message.TextMessage.obtain("门禁卡坏了"));
        Im.open("/main/main?firsttab=1", MainActivity.class);
        NotificationManager manager = (NotificationManager) Im.app().getSystemService(Context.NOTIFICATION_SERVICE);
        // The HMS data message uses the same messageData layout as the JPush custom message, with
        // an action routing to the unreplied screen for ry60003.
        LocalHmsDelivery.deliverDataMessage(Im.app(), "hms-1", "{\"messageData\":{\"title\":\"未回复消息\","
                + "\"content\":\"赵先生 等待回复\",\"notifactionType\":3,\"messageType\":\"im_new_unreply\","
                + "\"action\":\"eva://router.example/im/unreply?targetId=ry60003\"}}");
        Host.idle();
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("赵先生 等待回复", shadowOf(shown).getContentText().toString());

        // The tap: the phone opens the notification's intent with the app's scheme screen.
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        // The saved intent is given the component the package manager resolves, the scheme screen,
        // as the system would on a tap.
        tap.setComponent(tap.resolveActivity(Im.app().getPackageManager()));
        Robolectric.buildActivity(SchemeFilterActivity.class, tap).create(); // it routes on and finishes in onCreate
        Host.idle();
        // Routing runs from the scheme screen to the unreplied screen to the chat, and each is
        // built in turn from the started queue.
        Im.build(RYJPushUnReplyActivity.class);
        ConversationActivity chat = Im.build(ConversationActivity.class);
        assertTrue(chat.getIntent().getData().toString().contains("targetId=ry60003"));
        // Titled with the customer the backend answers (name and portrait); his row, whose message
        // carries no user info, signed with the name and house the app cached from that answer.
        String title = ((android.widget.TextView) chat.findViewById(com.evlenor.guanjia.R.id.tv_title)).getText().toString();
        assertTrue(title, title.startsWith("赵先生"));
        android.widget.ListView rows = Im.find(chat.getWindow().getDecorView(), android.widget.ListView.class);
        // The row reads name, then house in full-width brackets, then a colon and the message.
        assertEquals("赵先生（翠湖花园3栋1单元201）: 门禁卡坏了", rows.getAdapter().getItem(0));
    }

    @Test
    public void loginUploadsThisInstallsRegistrationId() {
        // The token is removed first so the later read shows that login wrote it.
        Host.server().store().find("accounts", "phone", Im.STAFF).remove("jpushToken");
        Im.loggedIn();
        JsonObject account = Host.server().store().find("accounts", "phone", Im.STAFF);
        // Only the length, 18, is checked, not any particular value.
        assertEquals(18, account.get("jpushToken").getAsString().length());
    }
}
