/*
 * Drives a Robolectric chat screen through the long-press menu on received messages and checks
 * where each entry leads. The test first seeds three messages from one customer (text, location,
 * picture) and then opens the chat. The helper pick long-presses a list row, reads the popup's
 * titles and clicks the row holding the chosen title. It then idles the host so the screens and
 * server calls that the click starts can settle. The messages field must hold the chat's list
 * before pick runs, and each pick's started screen is taken before the next pick.
 */
package com.evlenor.guanjia.p09;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.evlenor.guanjia.R;
import com.evlenor.guanjia.corelib.common.adapter.CrmImageAddAdapter;
import com.evlenor.guanjia.databinding.PlusCrmOrderAddActivityBinding;
import com.evlenor.guanjia.databinding.PlusMemoAddActivityBinding;
import com.evlenor.guanjia.host.Host;
import com.evlenor.guanjia.module.plus.crmorder.CrmOrderAddActivity;
import com.evlenor.guanjia.module.plus.memo.memoadd.MemoAddActivity;
import com.evlenor.guanjia.rongim.conversation.ConversationActivity;
import com.google.gson.JsonObject;

import io.rong.message.ImageMessage;
import io.rong.message.LocationMessage;
import io.rong.message.TextMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** Job 6: a long-pressed message's menu copies its text or opens a report/repair order or a reminder with it. */
@RunWith(RobolectricTestRunner.class)
public class ImMessageMenuTest {

    /**
     * Set by the test once the chat screen is built. pick reads rows from it by position, so it
     * must hold the chat's ListView before any pick call.
     */
    private ListView messages;

    /** Long-presses the message at position and picks the menu entry titled action. */
    private String pick(int position, String action) {
        // Positions are child indices of the list as laid out, so in this test 0, 1 and 2 are the
        // text, location and picture messages in the order they were received.
        messages.getChildAt(position).performLongClick();
        // The menu is the latest popup the shadow application recorded, so it belongs to this long
        // press only if nothing else opened a popup since.
        PopupWindow menu = shadowOf(Im.app()).getLatestPopupWindow();
        // Every menu text is joined with spaces; for example, the text message gives 复制 报事 报修 提醒.
        // The string is returned so callers can check which entries each message type gets.
        String titles = Im.texts(menu.getContentView()).trim().replace('\n', ' ');
        ArrayList<View> found = new ArrayList<>();
        // Collects views whose text contains action. The click goes to the parent of the first
        // match, and the get throws IndexOutOfBoundsException if no entry matches.
        menu.getContentView().findViewsWithText(found, action, View.FIND_VIEWS_WITH_TEXT);
        ((View) found.get(0).getParent()).performClick();
        // Runs the work queued by the click, such as the clipboard write or an activity start,
        // before callers assert.
        Host.idle();
        return titles;
    }

    @Test
    public void longPressCopiesTheTextOrOpensARepairOrderWithIt() throws Exception {
        Im.connected();
        // All three messages come from ry60001, so they land in one private conversation in this
        // order.
        Im.customerSays("ry60001", TextMessage.obtain("卫生间漏水了"));
        Im.customerSays("ry60001", LocationMessage.obtain(22.54, 114.06, "翠湖花园"));
        // A received picture's thumbnail is a file on the phone.
        Uri picture = Uri.fromFile(com.evlenor.guanjia.p10.Photos.jpeg("pipe-leak.jpg"));
        Im.customerSays("ry60001", ImageMessage.obtain(picture, picture));
        // The chat is started after seeding, so its list already shows all three received
        // messages.
        ConversationActivity.startPrivate(Im.app(), "ry60001", "王女士");
        ConversationActivity chat = Im.build(ConversationActivity.class);
        messages = Im.find(chat.getWindow().getDecorView(), ListView.class);

        // Copy is offered for the text message, and afterwards the clipboard holds its exact text.
        assertEquals("复制 报事 报修 提醒", pick(0, "复制"));
        ClipboardManager clipboard = (ClipboardManager) chat.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("卫生间漏水了", clipboard.getText().toString());

        // The repair intent carries the type, the message text and the conversation target.
        pick(0, "报修");
        Intent form = shadowOf(Im.app()).getNextStartedActivity();
        assertEquals("com.evlenor.guanjia.module.plus.crmorder.CrmOrderAddActivity", form.getComponent().getClassName());
        assertEquals("TYPE_REPAIR", form.getStringExtra("type"));
        assertEquals("卫生间漏水了", form.getStringExtra("gjContentStr"));
        assertEquals("ry60001", form.getStringExtra("gjTargetId"));
        // Building the order screen from that same intent checks that its content field is filled
        // from gjContentStr; setup runs create, start and resume so the layout is bound.
        CrmOrderAddActivity page = Robolectric.buildActivity(CrmOrderAddActivity.class, form).setup().get();
        // The binding is read from the first child of the content frame, which is the root the
        // layout was inflated into.
        assertEquals("卫生间漏水了", DataBindingUtil.<PlusCrmOrderAddActivityBinding>getBinding(
                ((android.view.ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0)).contentEdit.getText().toString());

        // A place has no text to copy; its report opens empty.
        assertEquals("报事 报修 提醒", pick(1, "报事"));
        // For the location, gjContentStr is an empty string, not a missing extra.
        form = shadowOf(Im.app()).getNextStartedActivity();
        assertEquals("TYPE_REPORT", form.getStringExtra("type"));
        assertEquals("", form.getStringExtra("gjContentStr"));

        // A reminder takes the message's text, or its picture.
        pick(0, "提醒");
        // The reminder form's binding is read the same way as the order form's, from the content
        // frame's first child.
        PlusMemoAddActivityBinding memo = DataBindingUtil.getBinding(((android.view.ViewGroup) Im.build(MemoAddActivity.class)
                .findViewById(android.R.id.content)).getChildAt(0));
        assertEquals("卫生间漏水了", memo.memoContent.getText().toString());
        assertEquals("报事 报修 提醒", pick(2, "提醒"));
        memo = DataBindingUtil.getBinding(((android.view.ViewGroup) Im.build(MemoAddActivity.class)
                .findViewById(android.R.id.content)).getChildAt(0));
        // The picture enters the image adapter as its file path, so the list prints as one
        // bracketed path.
        assertEquals("[" + picture.getPath() + "]", ((CrmImageAddAdapter) memo.addImage.getAdapter()).getImages().toString());
        // ...and is saved with it, the picture uploaded.
        MemoAddActivity reminder = (MemoAddActivity) memo.getRoot().getContext();
        memo.memoContent.setText("看下水管");
        // Tapping the time field opens a picker; the first WheelView found in the window is taken
        // as the year wheel.
        Host.tap(memo.notifyTime);
        // the year wheel flung to its last year, a time ahead
        com.contrarywind.view.WheelView year = Im.find(reminder.getWindow().getDecorView(), com.contrarywind.view.WheelView.class);
        long t = android.os.SystemClock.uptimeMillis();
        // All three events share the down time t and move from y 200 to y -400 within 90 ms, fast
        // enough to fling the wheel rather than drag it.
        year.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 5, 200, 0));
        year.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_MOVE, 5, -400, 0));
        year.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 90, android.view.MotionEvent.ACTION_UP, 5, -400, 0));
        // The picker's confirm view is found by the tag submit, and only then does the form's own
        // submit button save the reminder.
        Host.tap(reminder.getWindow().getDecorView().findViewWithTag("submit"));
        Host.tap(memo.submitButton);
        Host.idle();
        assertEquals("提醒保存成功", Im.toast());
        // The saved memo is looked up by the edited content; one entry in imagesList shows the
        // picture went up with it.
        JsonObject saved = Host.server().store().find("memos", "content", "看下水管");
        assertEquals(1, saved.getAsJsonArray("imagesList").size());

        // A repair order takes the picture the same way and is submitted with it.
        pick(2, "报修");
        // Submitting an order needs a house, picked here through a shared screen helper with house
        // id 40001.
        CrmOrderAddActivity order = Im.build(CrmOrderAddActivity.class);
        Host.tap(order.findViewById(R.id.room_layout));
        com.evlenor.guanjia.p03.Screens.pickHouse(order, 40001, "翠湖花园3栋1单元101");
        ((TextView) order.findViewById(R.id.content_edit)).setText("水管漏水见图");
        Host.tap(order.findViewById(R.id.commit_button));
        Host.idle();
        assertEquals("工单提交成功", Im.toast());
        // The order is stored in the server's messages collection; one entry in imgUrls shows the
        // picture was sent with it.
        JsonObject sent = Host.server().store().find("messages", "content", "水管漏水见图");
        assertEquals(1, sent.getAsJsonArray("imgUrls").size());
    }
}
