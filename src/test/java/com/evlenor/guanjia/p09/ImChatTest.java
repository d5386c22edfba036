/*
 * Robolectric tests of the IM chat flow. A customer's message becomes a row in the messages tab,
 * the row opens the chat, and a reply is stored as a sent message. The location plugin sends the
 * device's geocoded fix, which then opens on the map, and the custom text message decodes
 * encrypted content. The screen tests start from Im.connected, so the staff member is logged in
 * and IM connected before any screen opens.
 */
package com.evlenor.guanjia.p09;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.LocationManager;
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
import com.amap.api.maps.MapView;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.LocationMessage;
import io.rong.message.TextMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

/** Job 2: the messages tab lists the chats; a chat opens, the staff member replies or sends a place; the custom text message. */
@RunWith(RobolectricTestRunner.class)
public class ImChatTest {

    @Test
    public void messagesTabListsChatAndReplyIsSent() {
        Im.connected();
        Im.customerSays("ry60001", TextMessage.obtain("卫生间漏水了"));
        MainActivity main = Im.open("/main/main?firsttab=1", MainActivity.class);
        ListView list = Im.find(main.getWindow().getDecorView(), ListView.class);
        assertTrue(list.getAdapter() instanceof ConversationListAdapterEx);
        assertEquals(1, list.getAdapter().getCount());
        // The row is rendered straight from the adapter; it starts with the name attached by
        // Im.customerSays and shows the text after UNREPLIED_TAG, since the staff member has not
        // answered yet.
        String row = Im.texts(list.getAdapter().getView(0, null, list));
        assertTrue(row.contains(ConversationListAdapterEx.UNREPLIED_TAG + "卫生间漏水了"));
        assertTrue("the row names the customer as the message carries it: " + row, row.startsWith("王女士"));

        // Clicking the row asks the app to start the chat, and Im.build checks and builds that
        // ConversationActivity.
        list.performItemClick(null, 0, 0);
        ConversationActivity chat = Im.build(ConversationActivity.class);
        assertEquals("王女士", ((TextView) chat.findViewById(R.id.tv_title)).getText().toString());
        ListView rows = Im.find(chat.getWindow().getDecorView(), ListView.class);
        assertEquals("王女士: 卫生间漏水了", rows.getAdapter().getItem(0));
        RongExtension input = Im.find(chat.getWindow().getDecorView(), io.rong.imkit.RongExtension.class);
        input.getInputEditText().setText("师傅马上到");
        input.getSendButton().performClick();
        Host.idle();

        // The conversation with ry60001 now holds the customer's message first and the reply
        // second, in the SEND direction.
        List<Message> messages = RongIMClient.getInstance().getMessagesNow(Conversation.ConversationType.PRIVATE, "ry60001");
        assertEquals(2, messages.size());
        assertEquals("师傅马上到", ((TextMessage) messages.get(1).getContent()).getContent());
        assertEquals(Message.MessageDirection.SEND, messages.get(1).getMessageDirection());
    }

    /** The phone's geocoder: every place is in 翠湖花园 (Robolectric's answers only on the instance a test holds). */
    @Implements(Geocoder.class)
    public static class PhoneGeocoder {
        /**
         * Every lookup returns this one address, whatever coordinates and limit are passed, so the
         * sent place name is known in advance.
         */
        @Implementation
        protected List<Address> getFromLocation(double lat, double lng, int max) {
            Address address = new Address(Locale.CHINA);
            address.setAddressLine(0, "深圳市福田区翠湖花园");
            return Collections.singletonList(address);
        }

        @Implementation
        protected static boolean isPresent() {
            return true;
        }
    }

    @Test
    @Config(shadows = PhoneGeocoder.class)
    public void locationPluginSendsTheDevicesPlaceWhichOpensOnTheMap() {
        Im.connected();
        shadowOf(Im.app()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION,
                Manifest.permission.ACCESS_NETWORK_STATE);
        // The phone knows where it is, and its geocoder gives the address.
        Host.deviceFix(LocationManager.GPS_PROVIDER, 22.54, 114.06);

        ConversationActivity.startPrivate(Im.app(), "ry60001", "王女士");
        ConversationActivity chat = Im.build(ConversationActivity.class);
        RongExtension input = Im.find(chat.getWindow().getDecorView(), RongExtension.class);
        // The panel lists its four plugins in this order; texts joins their labels with newlines,
        // turned into spaces here.
        assertEquals("图片 位置 语音通话 快捷语", Im.texts(input.getPluginPanel()).trim().replace('\n', ' '));

        // The location plugin is found by its label 位置; the first option of the dialog it shows
        // leads to the picker, which the chat starts for a result.
        input.getPluginPanel().findViewsWithText(found, "位置", View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        AlertDialog options = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(options.getListView()).performItemClick(0);
        Intent picker = shadowOf(chat).getNextStartedActivityForResult().intent;
        AMapLocationActivity picking = Robolectric.buildActivity(AMapLocationActivity.class, picker).setup().get();
        Host.idle();
        found.clear();
        picking.getWindow().getDecorView().findViewsWithText(found, "发送", View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        // The picker and the chat were built separately, so the picker's result intent is handed
        // to the chat explicitly.
        shadowOf(chat).receiveResult(picker, Activity.RESULT_OK, shadowOf(picking).getResultIntent());
        Host.idle();

        // Only the location message was sent: its place name comes from the shadow geocoder and
        // its latitude from the device fix 22.54, 114.06.
        List<Message> messages = RongIMClient.getInstance().getMessagesNow(Conversation.ConversationType.PRIVATE, "ry60001");
        assertEquals(1, messages.size());
        LocationMessage sent = (LocationMessage) messages.get(0).getContent();
        assertEquals("深圳市福田区翠湖花园", sent.getPoi());
        assertEquals(22.54, sent.getLat(), 1e-9);

        // A tap on the sent place shows it on the map.
        ListView chatList = Im.find(chat.getWindow().getDecorView(), ListView.class);
        // Tapping the message row starts a map preview whose first marker must sit at the sent
        // longitude 114.06.
        chatList.performItemClick(null, 0, 0);
        Intent preview = shadowOf(chat).getNextStartedActivity();
        AMapLocationActivity map = Robolectric.buildActivity(AMapLocationActivity.class, preview).setup().get();
        MapView mapView = Im.find(map.getWindow().getDecorView(), MapView.class);
        assertEquals(114.06, mapView.getMap().getMapScreenMarkers().get(0).getPosition().longitude, 1e-9);
        assertTrue(Im.texts(map.getWindow().getDecorView()).contains("深圳市福田区翠湖花园"));
    }

    @Test
    public void customTextMessageDecodesEncryptedContent() throws Exception {
        // The content is encrypted with the flag on and embedded as an escaped string in the wire
        // JSON. The flag is turned off before decoding, so the message is read with encryption off
        // and must still yield the plain JSON.
        DesEncryptUtils.setIsNeedEncrypt(1);
        String content = "{\"housekeeperSendAfterDesc\":\"已派单\"}";
        String wire = "{\"content\":\"" + DesEncryptUtils.encryptString(content).replace("\"", "\\\"") + "\",\"extra\":\"{}\"}";
        DesEncryptUtils.setIsNeedEncrypt(0);
        FhhTxtMessage message = new FhhTxtMessage(wire.getBytes("UTF-8"));
        assertEquals(content, message.getContent());
        assertEquals("已派单", message.getHousekeeperDesc());
        // Encoding and decoding again keeps the same plain content.
        assertEquals(content, new FhhTxtMessage(message.encode()).getContent());
    }

    /**
     * Shared by the findViewsWithText calls in a test; they append to it, so it is cleared before
     * each new search.
     */
    private final java.util.ArrayList<View> found = new java.util.ArrayList<>();
}
