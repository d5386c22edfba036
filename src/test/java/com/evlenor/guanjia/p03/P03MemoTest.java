/*
 * Exercises the memo screens reached by route: the add form's checks, and the detail and edit
 * screens for a memo that givenMemo seeds straight into the stub server's memos store. It also
 * covers picking a reminder year on the date wheel, and the history and tag-edit screens. Each
 * test logs in first, and stored memos are read back after Host.idle lets requests reach the
 * server.
 */
package com.evlenor.guanjia.p03;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.contrarywind.view.WheelView;
import com.evlenor.guanjia.R;
import com.evlenor.guanjia.host.Host;
import com.evlenor.guanjia.module.app.App;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

/** P03 job 10: memos (add checks, detail, edit, history). */
@RunWith(RobolectricTestRunner.class)
public class P03MemoTest {

    /** A memo of the first seed account, in the shape memo/createOrUpdate stores it. */
    private static void givenMemo(long id, String content) {
        JsonObject m = new JsonObject();
        m.addProperty("id", id);
        m.addProperty("account", 1001L);
        m.addProperty("creater", "张管家");
        // Version starts at 0 so editMemoFromDetail can check that one save raises it to 1.
        m.addProperty("version", 0);
        m.addProperty("content", content);
        m.addProperty("create", "2026-12-15 09:00:00");
        m.addProperty("update", "2026-12-15 09:00:00");
        // Reminder and expiry times lie far ahead, so the seeded memo is still pending.
        m.addProperty("trigger", "2099-01-01 09:00:00");
        m.addProperty("triggered", "2099-01-01 09:00:00");
        m.addProperty("expiredDate", "2099-01-02 09:00:00");
        m.addProperty("priorityLevel", 1);
        m.add("imagesList", new JsonArray());
        m.add("imagesThumbnailList", new JsonArray());
        m.addProperty("images", "");
        m.addProperty("thumbnails", "");
        // upsert is keyed on id, so seeding the same id again replaces the earlier memo.
        Host.server().store().upsert("memos", "id", m);
    }

    @Test
    public void addMemoChecksItsFields() {
        Screens.login();
        Activity a = Screens.route("/memo/add");
        Host.tap(a.findViewById(R.id.contactSelect));
        // Before a house is chosen, the contact picker only prompts.
        assertEquals(a.getString(R.string.plus_memo_add_no_select_house_tips), Screens.toast());
        Host.tap(a.findViewById(R.id.submitButton));
        assertEquals(a.getString(R.string.plus_memo_add_content_empty_tips), Screens.toast());
        // The checks come in order: empty content first, then a typed contact name with no house,
        // then, once the name is cleared, a missing reminder time. Each later submit is preceded
        // by a two-second clock advance.
        Screens.type(a, R.id.memoContent, "周五回访王女士");
        Screens.type(a, R.id.contactName, "王女士");
        ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(2));
        Host.tap(a.findViewById(R.id.submitButton));
        assertEquals(a.getString(R.string.plus_memo_add_house_empty_tips), Screens.toast());
        Screens.type(a, R.id.contactName, "");
        ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(2));
        Host.tap(a.findViewById(R.id.submitButton));
        assertEquals(a.getString(R.string.plus_memo_add_notify_time_empty_tips), Screens.toast());
    }

    @Test
    public void editMemoFromDetail() {
        Screens.login();
        givenMemo(770001L, "提醒业主更换门禁卡");
        // The id goes in as a long extra named memoId, matching the long that givenMemo stored.
        Activity detail = Screens.route(ARouter.getInstance().build("/memo/detail").withLong("memoId", 770001L));
        assertEquals("提醒业主更换门禁卡", Screens.shown(detail, R.id.contentText));
        Host.tap(detail.findViewById(R.id.editButton));
        Activity edit = Screens.next(detail);
        assertEquals("提醒业主更换门禁卡", Screens.shown(edit, R.id.memoContent));
        Screens.type(edit, R.id.memoContent, "提醒业主周五前更换门禁卡");
        Host.tap(edit.findViewById(R.id.menuText));
        Host.idle();
        JsonObject m = Host.server().store().find("memos", "id", "770001");
        assertEquals("提醒业主周五前更换门禁卡", m.get("content").getAsString());
        // A save from the edit screen must bump the stored version from 0 to 1.
        assertEquals(1, m.get("version").getAsInt());
    }

    /** A memo whose reminder time is kept to the minute (no seconds) still opens its detail. */
    @Test
    public void aMemoTimedToTheMinuteOpensItsDetail() {
        Screens.login();
        givenMemo(770002L, "检查3栋电梯");
        JsonObject m = Host.server().store().find("memos", "id", "770002");
        // Dropping the seconds from triggered and storing it back checks that the detail still
        // opens with a minute-precision time.
        m.addProperty("triggered", "2099-01-01 09:00");
        Host.server().store().upsert("memos", "id", m);
        Activity detail = Screens.route(ARouter.getInstance().build("/memo/detail").withLong("memoId", 770002L));
        assertEquals("检查3栋电梯", Screens.shown(detail, R.id.contentText));
    }

    @Test
    public void addMemoWithAChosenTimeThenFindItInHistory() {
        Screens.login();
        Activity add = Screens.route("/memo/add");
        Screens.type(add, R.id.memoContent, "年检前检查3栋消防通道");
        Host.tap(add.findViewById(R.id.notifyTime));
        Host.idle();
        // the year wheel, flung up to its last year: one year from now
        WheelView year = find(add.getWindow().getDecorView(), WheelView.class);
        long t = android.os.SystemClock.uptimeMillis();
        // A down at y 200, a move to y -400 after 50 ms and an up 40 ms later make a fast upward
        // drag of 600 px, enough to fling the wheel to its last item.
        year.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 200, 0));
        year.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 5, -400, 0));
        year.dispatchTouchEvent(MotionEvent.obtain(t, t + 90, MotionEvent.ACTION_UP, 5, -400, 0));
        Host.tap(add.getWindow().getDecorView().findViewWithTag("submit"));
        // due is next year as text. The shown time and the stored trigger are both matched by
        // their prefix.
        String due = String.valueOf(java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) + 1);
        assertTrue(Screens.shown(add, R.id.notifyTimeText).startsWith(due));
        Host.tap(add.findViewById(R.id.submitButton));
        Host.idle();
        assertEquals(add.getString(R.string.plus_memo_add_commit_add_success_tips), Screens.toast());
        assertTrue(add.isFinishing());

        Activity again = Screens.route("/memo/add");
        Host.tap(again.findViewById(R.id.menuText));
        Activity records = Screens.next(again);
        RecyclerView rv = records.findViewById(R.id.recyclerView);
        // Up to 20 idle passes give the history list time to load and lay out its first row. If it
        // stays empty, the tap below gets a null child.
        for (int i = 0; i < 20 && rv.getChildCount() == 0; i++) Host.idle();
        Host.tap(rv.getChildAt(0));
        // The detail is launched from the history screen, so it is taken from the application's
        // next started intent.
        Activity detail = Screens.started(shadowOf(App.getApp()).getNextStartedActivity());
        assertEquals("年检前检查3栋消防通道", Screens.shown(detail, R.id.contentText));
        // The store list's toString is JSON text, so this looks for a "trigger" value beginning
        // with the due year.
        assertTrue(Host.server().store().list("memos").toString().contains("\"trigger\":\"" + due));
    }

    private static <T extends View> T find(View v, Class<T> type) {
        // Depth-first search that returns the first view of the given type, the root included, or
        // null.
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T f = find(((ViewGroup) v).getChildAt(i), type);
                if (f != null) return f;
            }
        }
        return null;
    }

    @Test
    public void editCommonMemoTags() {
        Screens.login();
        Activity add = Screens.route("/memo/add");
        android.view.ViewGroup tags = add.findViewById(R.id.tagsLayout);
        // The last child of tagsLayout is the entry that opens the tag editor.
        Host.tap(tags.getChildAt(tags.getChildCount() - 1).findViewById(R.id.text));
        Activity edit = Screens.next(add);
        Host.tap(edit.findViewById(R.id.menuText));
        assertEquals(edit.getString(R.string.plus_memo_tag_edit_empty_tips), Screens.toast());
        // The tag is typed with spaces around it, and the list is then searched for the bare word.
        Screens.type(edit, R.id.tagEdit, "  查水表  ");
        Host.tap(edit.findViewById(R.id.menuText));
        Host.idle();
        assertEquals(edit.getString(R.string.plus_memo_tag_edit_add_success), Screens.toast());
        RecyclerView rv = edit.findViewById(R.id.recyclerView);
        boolean found = false;
        // Only the rows currently laid out are searched.
        for (int i = 0; i < rv.getChildCount(); i++) {
            found |= Screens.hasText(rv.getChildAt(i), "查水表");
        }
        assertTrue(found);
    }
}
