package com.evlenor.guanjia.p09;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;


import com.evlenor.guanjia.R;
import com.evlenor.guanjia.module.main.MainActivity;
import com.evlenor.guanjia.rongim.chatlist.adapter.ConversationListAdapterEx;
import com.evlenor.guanjia.rongim.conversation.ConversationActivity;

import com.evlenor.guanjia.host.Host;

import io.rong.imkit.DesEncryptUtils;
import io.rong.imkit.RongExtension;
import io.rong.imkit.message.FhhTxtMessage;
import io.rong.imkit.plugin.location.AMapLocationActivity;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.LocationMessage;
import io.rong.message.TextMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Job 2: the messages tab lists the chats; a chat opens, the staff member replies or sends a place; the custom text message. */
@RunWith(RobolectricTestRunner.class)
public class ImChatTest {

    @Test
    public void messagesTabListsChatAndReplyIsSent() {
        Im.connected();
        TextMessage said = TextMessage.obtain("卫生间漏水了");
        said.setUserInfo(new UserInfo("ry60001", "王女士", null));
        Im.customerSays("ry60001", said);
        MainActivity main = Im.open("/main/main?firsttab=1", MainActivity.class);
        ListView list = Im.find(main.getWindow().getDecorView(), ListView.class);
        assertTrue(list.getAdapter() instanceof ConversationListAdapterEx);
        assertEquals(1, list.getAdapter().getCount());
        String row = Im.texts(list.getAdapter().getView(0, null, list));
        assertTrue(row.contains(ConversationListAdapterEx.UNREPLIED_TAG + "卫生间漏水了"));
        assertTrue("the row names the customer as the message carries it: " + row, row.startsWith("王女士"));

        list.performItemClick(null, 0, 0);
        ConversationActivity chat = Im.build(ConversationActivity.class);
        assertEquals("王女士", ((TextView) chat.findViewById(R.id.tv_title)).getText().toString());
        RongExtension input = Im.find(chat.getWindow().getDecorView(), io.rong.imkit.RongExtension.class);
        input.getInputEditText().setText("师傅马上到");
        input.getSendButton().performClick();
        Host.idle();

        List<Message> messages = RongIMClient.getInstance().getMessagesNow(Conversation.ConversationType.PRIVATE, "ry60001");
        assertEquals(2, messages.size());
        assertEquals("师傅马上到", ((TextMessage) messages.get(1).getContent()).getContent());
        assertEquals(Message.MessageDirection.SEND, messages.get(1).getMessageDirection());
    }

    @Test
    public void locationPluginSendsThePickedPlace() {
        Im.connected();
        shadowOf(Im.app()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION,
                Manifest.permission.ACCESS_NETWORK_STATE);
        ConversationActivity.startPrivate(Im.app(), "ry60001", "王女士");
        ConversationActivity chat = Im.build(ConversationActivity.class);
        RongExtension input = Im.find(chat.getWindow().getDecorView(), RongExtension.class);
        assertEquals("图片 位置 语音通话 快捷语", Im.texts(input.getPluginPanel()).trim().replace('\n', ' '));

        input.getPluginPanel().findViewsWithText(found, "位置", View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        AlertDialog options = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(options.getListView()).performItemClick(0);
        Intent picker = shadowOf(chat).getNextStartedActivityForResult().intent;
        assertEquals(AMapLocationActivity.class.getName(), picker.getComponent().getClassName());
        Intent place = new Intent().putExtra(AMapLocationActivity.EXTRA_LAT, 22.54).putExtra(AMapLocationActivity.EXTRA_LNG, 114.06)
                .putExtra(AMapLocationActivity.EXTRA_POI, "翠湖花园");
        shadowOf(chat).receiveResult(picker, Activity.RESULT_OK, place);
        Host.idle();

        List<Message> messages = RongIMClient.getInstance().getMessagesNow(Conversation.ConversationType.PRIVATE, "ry60001");
        assertEquals(1, messages.size());
        assertEquals("翠湖花园", ((LocationMessage) messages.get(0).getContent()).getPoi());
    }

    @Test
    public void customTextMessageDecodesEncryptedContent() throws Exception {
        DesEncryptUtils.setIsNeedEncrypt(1);
        String content = "{\"housekeeperSendAfterDesc\":\"已派单\"}";
        String wire = "{\"content\":\"" + DesEncryptUtils.encryptString(content).replace("\"", "\\\"") + "\",\"extra\":\"{}\"}";
        DesEncryptUtils.setIsNeedEncrypt(0);
        FhhTxtMessage message = new FhhTxtMessage(wire.getBytes("UTF-8"));
        assertEquals(content, message.getContent());
        assertEquals("已派单", message.getHousekeeperDesc());
        assertEquals(content, new FhhTxtMessage(message.encode()).getContent());
    }

    private final java.util.ArrayList<View> found = new java.util.ArrayList<>();
}
