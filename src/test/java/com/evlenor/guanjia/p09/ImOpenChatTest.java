/*
 * Checks the routes and push paths that open a private chat. When a chat should open directly, the
 * tests first open the main screen, then route to the conversation proxy and build the chat it
 * starts. The unreplied-push route, taken with no screen open, starts the splash screen instead
 * and passes the target and a flag in its extras. Push clicks arrive as broadcasts to the IM push
 * receiver, and its push-type extra chooses between opening the chat and the splash path.
 * Host.idle runs the receiver's queued work before the started screen is read.
 */
package com.evlenor.guanjia.p09;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.ListView;
import android.widget.TextView;

import com.evlenor.guanjia.R;
import com.evlenor.guanjia.host.Host;
import com.evlenor.guanjia.module.main.MainActivity;
import com.evlenor.guanjia.module.splash.SplashActivity;
import com.evlenor.guanjia.rongim.conversation.ConversationActivity;
import com.evlenor.guanjia.rongim.conversation.ConversationProxyActivity;
import com.evlenor.guanjia.rongim.push.RYJPushUnReplyActivity;

import io.rong.imkit.RongExtension;
import io.rong.message.TextMessage;
import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 7: a chat opened from a route or an IM push; through the splash screen when the app is not running. */
@RunWith(RobolectricTestRunner.class)
public class ImOpenChatTest {

    @Test
    public void conversationRouteOpensTheChatWithTheTextToSend() {
        Im.connected();
        Im.customerSays("ry60001", TextMessage.obtain("卫生间漏水了"));
        // Opening the main screen first is what separates this case from the unreplied-push test,
        // where nothing is open and the splash screen is started.
        Im.open("/main/main?firsttab=1", MainActivity.class);
        // sendText only prefills the input box, which is checked by reading the edit text; the
        // target also stays in the chat intent's data URI.
        Im.open("/im/conversation?targetId=ry60001&title=王女士&sendText=您好", ConversationProxyActivity.class);
        ConversationActivity chat = Im.build(ConversationActivity.class);
        RongExtension input = Im.find(chat.getWindow().getDecorView(), RongExtension.class);
        assertEquals("您好", input.getInputEditText().getText().toString());
        assertTrue(chat.getIntent().getData().toString().contains("targetId=ry60001"));
        // A list item reads as the sender's name, a colon and the text, with the name taken from
        // the customer's user info rather than the id.
        assertEquals("王女士: 卫生间漏水了", Im.find(chat.getWindow().getDecorView(), ListView.class).getAdapter().getItem(0));
    }

    @Test
    public void titleWithAnAmpersandIsShownWhole() {
        Im.connected();
        Im.open("/main/main?firsttab=1", MainActivity.class);
        // The title is encoded so its & stays inside the title value instead of starting a new
        // query parameter; the chat must show it decoded and whole.
        Im.open("/im/conversation?targetId=ry60001&title=" + Uri.encode("王女士&李先生"), ConversationProxyActivity.class);
        ConversationActivity chat = Im.build(ConversationActivity.class);
        assertEquals("王女士&李先生", ((TextView) chat.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void unrepliedPushWithNothingOpenGoesThroughTheSplashScreen() {
        Im.connected();
        Im.open("/im/unreply?targetId=ry60003", RYJPushUnReplyActivity.class);
        // Reading the queue takes this intent off it, so the later null read sees only what the
        // second open started.
        Intent splash = shadowOf(Im.app()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        // The target and the IMJPush flag travel to the splash screen as extras.
        assertEquals("ry60003", splash.getStringExtra("targetId"));
        assertTrue(splash.getBooleanExtra("IMJPush", false));

        // Without a target nothing opens.
        Im.open("/im/unreply", RYJPushUnReplyActivity.class);
        // With no targetId, nothing at all is started.
        assertEquals(null, shadowOf(Im.app()).getNextStartedActivity());
    }

    @Test
    public void imPushClickOpensTheChatOrTheSplashScreenForXiaomi() {
        Im.connected();
        Im.customerSays("ry60005", TextMessage.obtain("快递柜还是打不开"));
        // The push carries the target id, sender name and text. A real IM message is seeded first
        // so the opened chat has a row to check.
        PushNotificationMessage message = new PushNotificationMessage("ry60005", "刘女士", "在吗");
        // setPackage limits the broadcast to this app's receivers, and the HW push type opens the
        // chat directly.
        Im.app().sendBroadcast(new Intent(PushMessageReceiver.ACTION_CLICKED).setPackage(Im.app().getPackageName())
                .putExtra(PushMessageReceiver.EXTRA_MESSAGE, message).putExtra(PushMessageReceiver.EXTRA_PUSH_TYPE, "HW"));
        Host.idle();
        ConversationActivity chat = Im.build(ConversationActivity.class);
        assertTrue(chat.getIntent().getData().toString().contains("targetId=ry60005"));
        assertEquals("刘女士: 快递柜还是打不开", Im.find(chat.getWindow().getDecorView(), ListView.class).getAdapter().getItem(0));

        // The same message with push type MI goes to the splash screen, carrying the xiaomiPush
        // flag and the target.
        Im.app().sendBroadcast(new Intent(PushMessageReceiver.ACTION_CLICKED).setPackage(Im.app().getPackageName())
                .putExtra(PushMessageReceiver.EXTRA_MESSAGE, message).putExtra(PushMessageReceiver.EXTRA_PUSH_TYPE, "MI"));
        Host.idle();
        Intent splash = shadowOf(Im.app()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        assertTrue(splash.getBooleanExtra("xiaomiPush", false));
        assertEquals("ry60005", splash.getStringExtra("targetId"));
    }
}
