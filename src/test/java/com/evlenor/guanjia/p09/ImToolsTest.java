/*
 * Covers chat search from the main list and the quick-reply assistant inside a chat. The search
 * test seeds two customers' messages and checks that the main list rows show names rather than
 * ids. It then submits the search box with the IME search action and opens the single hit. The
 * assistant test reaches the assistant through the chat input's plugin panel and checks that empty
 * input is refused. It then picks a phrase, sends it and reads what the IM client stored for the
 * conversation. Host.idle lets toasts and sends finish before the asserts.
 */
package com.evlenor.guanjia.p09;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evlenor.guanjia.R;
import com.evlenor.guanjia.host.Host;
import com.evlenor.guanjia.module.main.MainActivity;
import com.evlenor.guanjia.rongim.assistant.AssistantActivity;
import com.evlenor.guanjia.rongim.conversation.ConversationActivity;
import com.evlenor.guanjia.rongim.searchlist.SearchListActivity;

import io.rong.imkit.RongExtension;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Job 4 (search the chats) and job 5 (the quick-reply assistant). */
@RunWith(RobolectricTestRunner.class)
public class ImToolsTest {

    @Test
    public void searchFindsTheChatAndOpensIt() {
        Im.connected();
        Im.customerSays("ry60001", TextMessage.obtain("卫生间漏水了"));
        Im.customerSays("ry60003", TextMessage.obtain("物业费怎么交"));
        MainActivity main = Im.open("/main/main?firsttab=1", MainActivity.class);
        // Each chat's row names its customer, from the user info the customer's messages carry.
        ListView list = Im.find(main.getWindow().getDecorView(), ListView.class);
        // getView is called on the adapter directly for rows 0 and 1, so the check does not depend
        // on which rows are laid out.
        String rows = Im.texts(list.getAdapter().getView(0, null, list)) + Im.texts(list.getAdapter().getView(1, null, list));
        // The joined text is the failure message, and no raw id starting ry600 may appear in it.
        assertTrue(rows, rows.contains("王女士") && rows.contains("赵先生") && !rows.contains("ry600"));
        Host.tap(main.findViewById(R.id.edt_search));
        SearchListActivity search = Im.build(SearchListActivity.class);
        EditText box = Im.find(search.findViewById(R.id.toolbar_search), EditText.class);

        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // An empty box gives this toast when search is pressed.
        assertEquals("搜索内容不能为空", ShadowToast.getTextOfLatestToast());

        box.setText("漏水");
        // 漏水 occurs only in ry60001's message, so exactly one result is expected, and tapping it
        // opens that chat.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Host.idle();
        RecyclerView results = search.findViewById(R.id.recyclerView);
        assertEquals(1, results.getAdapter().getItemCount());
        Im.tapRow(results, 0);
        ConversationActivity chat = Im.build(ConversationActivity.class);
        assertTrue(chat.getIntent().getData().toString().contains("targetId=ry60001"));
        // The chat title is the customer's name, not the target id.
        assertEquals("王女士", ((TextView) chat.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void assistantSendsTheChosenPhrase() {
        Im.connected();
        ConversationActivity.startPrivate(Im.app(), "ry60001", "王女士");
        ConversationActivity chat = Im.build(ConversationActivity.class);
        RongExtension input = Im.find(chat.getWindow().getDecorView(), RongExtension.class);
        ArrayList<View> found = new ArrayList<>();
        // The plugin is found by its visible title 快捷语 in the panel, and the first match is
        // clicked.
        input.getPluginPanel().findViewsWithText(found, "快捷语", View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        AssistantActivity assistant = Im.build(AssistantActivity.class);

        EditText edit = assistant.findViewById(R.id.edit);
        // The box is cleared so the send goes out empty, whatever text the assistant placed in it.
        edit.setText("");
        Host.tap(assistant.findViewById(R.id.send));
        Host.idle();
        assertEquals("消息为空，请选择或编辑快捷话语", Im.toast());

        RecyclerView phrases = Im.find(assistant.findViewById(R.id.item_viewpager), RecyclerView.class);
        // Tapping row 1 fills the edit box with that phrase.
        Im.tapRow(phrases, 1);
        assertEquals("您的报修已受理，维修师傅将尽快与您联系。", edit.getText().toString());
        Im.tapRow(phrases, 1); // laid out again with the adapter's marks
        // Rows 1 and 0 are compared by their current text colour after the second tap's layout.
        TextView chosen = (TextView) phrases.findViewHolderForAdapterPosition(1).itemView;
        TextView other = (TextView) phrases.findViewHolderForAdapterPosition(0).itemView;
        assertNotEquals("the chosen phrase shows in another colour", other.getCurrentTextColor(), chosen.getCurrentTextColor());
        Host.tap(assistant.findViewById(R.id.send));
        Host.idle();
        assertEquals("消息发送成功", Im.toast());
        // A successful send finishes the assistant.
        assertTrue(assistant.isFinishing());
        // Exactly one stored message for ry60001 also shows that the earlier empty send stored
        // nothing.
        List<Message> sent = RongIMClient.getInstance().getMessagesNow(Conversation.ConversationType.PRIVATE, "ry60001");
        assertEquals(1, sent.size());
        assertEquals("您的报修已受理，维修师傅将尽快与您联系。", ((TextMessage) sent.get(0).getContent()).getContent());
    }
}
