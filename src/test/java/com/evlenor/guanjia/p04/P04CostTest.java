/*
 * Robolectric tests for the fee-reminder screens. They cover the fee home's dashboard counts, tips
 * dialogs and filters, the bill list's search and batch mode, reminding one bill by WeChat, SMS or
 * door visit, and the batch SMS screen. Each test logs in or starts from the main screen, drives
 * views with Host.tap, and checks both the screen and the records written to the server store,
 * mostly through reminds, which filters costReminds by channel. Counts are taken before acting so
 * that only the records a test adds are compared, and close runs after every test.
 */
package com.evlenor.guanjia.p04;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evlenor.guanjia.R;
import com.evlenor.guanjia.host.Host;
import com.evlenor.guanjia.p03.Screens;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** P04 jobs 1-3: fee-reminder home and list, remind one bill, batch SMS. */
@RunWith(RobolectricTestRunner.class)
public class P04CostTest {

    static JsonArray reminds(String channel) {
        // Copies, in the store's order, only the costReminds records whose channel equals the
        // argument; the tests take the last element as the one they just added.
        JsonArray out = new JsonArray();
        for (JsonElement e : Host.server().store().list("costReminds")) {
            if (channel.equals(e.getAsJsonObject().get("channel").getAsString())) out.add(e);
        }
        return out;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void homeShowsDashboardAndArrears() {
        Screens.login();
        Activity a = Screens.route("/cost/home");
        // The dashboard counts as the home shows them; money_count is shown as 2520.0, unlike the
        // two-decimal sums in rows.
        assertEquals("6", text(a, R.id.administer_count));
        assertEquals("2", text(a, R.id.arrears_count));
        assertEquals("2520.0", text(a, R.id.money_count));
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        assertEquals(3, rv.getAdapter().getItemCount());
        // a bill's row names its last reminder (none yet)
        com.evlenor.guanjia.p05.P05PrecinctTest.layout(a.getWindow().getDecorView());
        // texts returns the row's texts joined by |, so endsWith ties the sum to the records label
        // and 无 that follow it.
        String row = com.evlenor.guanjia.p02.P02Util.texts(rv.getChildAt(1));
        assertTrue(row, row.endsWith("1260.00元|催费记录|无|"));
        // The project has SMS reminders on: the batch entry shows.
        assertEquals(android.view.View.VISIBLE, a.findViewById(R.id.batch_button).getVisibility());
        // The auto-reminder tips are closed by their 关闭, the 自动催缴 strip by its own.
        Dialog tips = shownDialog(com.evlenor.guanjia.module.plus.callcost.main.view.CostAutoTipsDialog.class);
        // The tips dialog appears by itself when the home opens; shownDialog picks it out by type
        // among any other shown dialogs.
        Host.tap(tips.findViewById(R.id.close));
        assertFalse(tips.isShowing());
        Host.tap(a.findViewById(R.id.auto_cost_status_close));
        assertFalse(a.findViewById(R.id.auto_cost_status_layout).isShown());
        // Closing the strip writes one costAutoStatus record; the count is absolute, so the store
        // must have held none before.
        assertEquals(1, Host.server().store().list("costAutoStatus").size());
        // The status filter's 选择 lists the statuses to choose.
        Host.tap(a.findViewById(R.id.status_button));
        // For the status filter only the dialog's class is checked, not its rows.
        assertEquals(com.evlenor.guanjia.corelib.dialogs.ListDialog.class, ShadowDialog.getLatestDialog().getClass());
        // The tag filter's 选择 lists 全部 (the screen's own) once, then the backend's tags.
        Host.tap(a.findViewById(R.id.tag_button));
        String tags = com.evlenor.guanjia.p05.P05PrecinctTest.shown(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(tags, tags.contains("请选择|全部|长期欠费|新增欠费|"));
        // The 筛选 dialog names each amount range by its label (its value is the range sent) and closes by its 关闭.
        Host.tap(a.findViewById(R.id.filter_button));
        Dialog filter = ShadowDialog.getLatestDialog();
        String ranges = com.evlenor.guanjia.p05.P05PrecinctTest.shown(filter.getWindow().getDecorView());
        assertTrue(ranges, ranges.contains("欠费金额(元)|500元以下|500-2000元|2000元以上|"));
        Host.tap(filter.findViewById(R.id.closeButton));
        assertFalse(filter.isShowing());
    }

    @After
    public void close() {
        // P02Host.closeAll runs after every test, whether it passed or failed.
        com.evlenor.guanjia.p02.P02Host.closeAll();
    }

    /** The dialog of this type the screen shows now. */
    static Dialog shownDialog(Class<?> type) {
        // Returns the first match that is an instance of type and still showing; getShownDialogs
        // also holds dismissed dialogs, hence the isShowing check.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (type.isInstance(d) && d.isShowing()) return d;
        throw new AssertionError("no " + type.getSimpleName() + " shown");
    }

    @Test
    public void homeMenuOpensFeeHomeWhoseTipsCloseAndWhoseSyncShowsItsProgress() {
        // No login here: the test starts from the main screen that P02Host provides.
        android.view.View root = com.evlenor.guanjia.p02.P02Host.main().getWindow().getDecorView();
        // Dismisses every dialog already shown, so the later lookups by type see only the dialogs
        // the fee home opens.
        for (Dialog d : ShadowDialog.getShownDialogs()) d.dismiss();
        android.view.View menu = com.evlenor.guanjia.p02.P02Util.withText(root, "催缴");
        while (!(menu.getParent() instanceof RecyclerView)) menu = (android.view.View) menu.getParent();
        // Taps the menu cell: the ancestor of the 催缴 text that sits directly in a RecyclerView,
        // since the cell, not the text, takes the click.
        Host.tap(menu);
        Activity a = com.evlenor.guanjia.p02.P02Host.started();
        Dialog tips = shownDialog(com.evlenor.guanjia.module.plus.callcost.main.view.CostAutoTipsDialog.class);
        assertEquals("系统将于每月5日自动发送欠费提醒短信", ((TextView) tips.findViewById(R.id.content)).getText().toString());
        Host.tap(tips.findViewById(R.id.no_tips_ever));
        // Tapping the never-again row only selects the checkbox; the dialog stays open until
        // btn_ok.
        assertTrue(tips.findViewById(R.id.checkbox).isSelected());
        Host.tap(tips.findViewById(R.id.btn_ok));
        assertFalse(tips.isShowing());
        // the start's own sync question is declined; the 数据同步 entry asks again and starts it
        Host.tap(shownDialog(com.evlenor.guanjia.corelib.dialogs.CommonDialog.class).findViewById(R.id.btn_cancel));
        Host.tap(a.findViewById(R.id.menu_sync));
        Host.tap(shownDialog(com.evlenor.guanjia.corelib.dialogs.CommonDialog.class).findViewById(R.id.btn_ok));
        // The sync progress dialog is still showing after the sync ends, with its progress at 100,
        // while the completion toast shows.
        Dialog sync = shownDialog(com.evlenor.guanjia.module.plus.callcost.main.view.CostSyncDialog.class);
        assertEquals("100", ((TextView) sync.findViewById(R.id.progress_value)).getText().toString());
        assertEquals("数据同步完成", Screens.toast());
    }

    @Test
    public void listSearchFiltersBills() {
        Screens.login();
        Activity a = Screens.route("/cost/list");
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        // Two bills before searching; the 102 search leaves one.
        assertEquals(2, rv.getAdapter().getItemCount());
        Screens.type(a, R.id.edt_search, "102");
        ((TextView) a.findViewById(R.id.edt_search)).onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        // The text is set, then the search action starts the query; idling lets the filtered
        // result reach the adapter.
        Host.idle();
        assertEquals(1, rv.getAdapter().getItemCount());
        // In batch mode the checked bill's SMS is shown for confirmation; its 关闭 closes it.
        Host.tap(a.findViewById(R.id.batch_button));
        // In batch mode, tapping the row checks that bill.
        Host.tap(rv.getChildAt(0));
        Host.tap(a.findViewById(R.id.btn_sms));
        // The confirmation can come after a load, so this idles up to 20 rounds until the latest
        // dialog is the SMS confirmation; if it never is, the next lines act on whatever dialog is
        // latest.
        for (int i = 0; i < 20 && !(ShadowDialog.getLatestDialog() instanceof com.evlenor.guanjia.module.plus.callcost.handle.view.CostSmsConfirmDialog); i++) Host.idle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        Host.tap(confirm.findViewById(R.id.close));
        assertFalse(confirm.isShowing());
    }

    @Test
    public void remindOneBillBySms() {
        Screens.login();
        // Counted first, so the check after sending allows for earlier SMS records.
        int before = reminds("SMS").size();
        Activity list = Screens.route("/cost/list");
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        // Three unpaid bills of 420.00: the row and the SMS text give the same sum.
        assertEquals("1260.00元", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_bill_sum)).getText().toString());
        Host.tap(rv.getChildAt(0));
        Activity bill = Screens.next(list);
        // Waits until the bill screen has loaded its room name before the remind button is used.
        assertEquals("翠湖花园3栋1单元102", Screens.shown(bill, R.id.tvRoom));
        Host.tap(bill.findViewById(R.id.btnCallCost));
        Dialog channels = ShadowDialog.getLatestDialog();
        Host.tap(channels.findViewById(R.id.wxLayout));
        // Without WeChat installed, the WeChat channel only toasts the install tip and leaves the
        // channel dialog open until cancelImage closes it.
        assertEquals(bill.getString(R.string.common_install_wechat_tips), Screens.toast());
        Host.tap(channels.findViewById(R.id.cancelImage));
        assertFalse(channels.isShowing());
        // The channel dialog is opened again because cancelImage closed it.
        Host.tap(bill.findViewById(R.id.btnCallCost));
        channels = ShadowDialog.getLatestDialog();
        Host.tap(channels.findViewById(R.id.smsLayout));
        // Idling lets the SMS edit dialog appear before it is taken as the latest dialog.
        Host.idle();
        Dialog edit = ShadowDialog.getLatestDialog();
        // its 关闭 has a size a finger can tap
        assertTrue(edit.findViewById(R.id.close).isShown() && edit.findViewById(R.id.close).getHeight() > 0);
        TextView content = edit.findViewById(R.id.edit);
        assertTrue(content.getText().toString().contains("翠湖花园3栋1单元102尚有物业费1260.00元"));
        // A single space counts as empty: sending it toasts 请输入短信内容, and the count check below
        // shows it wrote no record.
        content.setText(" ");
        Host.tap(edit.findViewById(R.id.send));
        assertEquals("请输入短信内容", Screens.toast());
        content.setText("陈先生您好，您的物业费尚未缴纳");
        Host.tap(edit.findViewById(R.id.send));
        Host.idle();
        JsonArray after = reminds("SMS");
        assertEquals(before + 1, after.size());
        // The newest SMS record must carry house 40002 and the edited text, not the prefilled one.
        JsonObject rec = after.get(after.size() - 1).getAsJsonObject();
        assertEquals("40002", rec.get("houseId").getAsString());
        assertEquals("陈先生您好，您的物业费尚未缴纳", rec.get("content").getAsString());
    }

    @Test
    public void batchSmsNeedsACheckedBill() {
        Screens.login();
        int before = reminds("SMS").size();
        Activity a = Screens.route("/cost/batch");
        Host.tap(a.findViewById(R.id.btn_sms));
        // With nothing checked, sending only toasts 请选择催费账单; the count check later shows nothing
        // was written.
        assertEquals("请选择催费账单", Screens.toast());
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        // Rows can load after setup; this waits up to 20 idle rounds for the first one.
        for (int i = 0; i < 20 && rv.getChildCount() < 1; i++) Host.idle();
        Host.tap(rv.getChildAt(0));
        assertEquals("(已选1)", text(a, R.id.txt_choice_index));
        Host.tap(a.findViewById(R.id.btn_sms));
        Host.idle();
        JsonArray after = reminds("SMS");
        assertEquals(before + 1, after.size());
        // The batch template is filled for each house it is sent to.
        String sent = after.get(after.size() - 1).getAsJsonObject().get("content").getAsString();
        // No { left in the sent text means no template placeholder stayed unfilled.
        assertTrue(sent, sent.contains("尚有物业费1260.00元") && !sent.contains("{"));
    }

    @Test
    public void remindOneBillByDoorVisitNeedsATime() {
        Screens.login();
        int before = reminds("DOOR").size();
        Activity list = Screens.route("/cost/list");
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        Host.tap(rv.getChildAt(0));
        Activity bill = Screens.next(list);
        Screens.shown(bill, R.id.tvRoom);
        Host.tap(bill.findViewById(R.id.btnCallCost));
        Host.tap(ShadowDialog.getLatestDialog().findViewById(R.id.doorLayout));
        // The door screen's starting intent is peeked, not taken, so Screens.next can still build
        // it and this same intent can later receive the door screen's result.
        android.content.Intent opened = org.robolectric.Shadows.shadowOf(bill).peekNextStartedActivity();
        Activity door = Screens.next(bill);
        // Confirming without a time only toasts 请选择上门时间, and the screen stays open.
        Host.tap(door.findViewById(R.id.btnConfirm));
        assertEquals("请选择上门时间", Screens.toast());
        Host.tap(door.findViewById(R.id.layout_time));
        // findIn looks in the activity and then in the showing dialogs, so the time picker's
        // submit button is found in either place.
        android.view.View submit = findIn(door, R.id.btnSubmit);
        Host.tap(submit);
        Host.tap(door.findViewById(R.id.btnConfirm));
        // Once a time is set, confirming finishes the door screen.
        assertTrue(door.isFinishing());
        org.robolectric.shadows.ShadowActivity sd = org.robolectric.Shadows.shadowOf(door);
        // The two screens were built separately, so the door screen's result code and intent are
        // handed to the bill screen by hand, as the answer to the intent that opened the door
        // screen.
        org.robolectric.Shadows.shadowOf(bill).receiveResult(opened, sd.getResultCode(), sd.getResultIntent());
        Host.idle();
        JsonArray after = reminds("DOOR");
        assertEquals(before + 1, after.size());
        // A non-empty visitTime shows that the chosen time reached the record.
        assertTrue(after.get(after.size() - 1).getAsJsonObject().get("visitTime").getAsString().length() > 0);
    }

    private static android.view.View findIn(Activity a, int id) {
        // Looks first in the activity's window, then in the dialogs still showing, and fails the
        // test if none of them holds the id.
        android.view.View v = a.getWindow().getDecorView().findViewById(id);
        if (v != null) return v;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(id) != null) return d.findViewById(id);
        }
        throw new AssertionError("no view " + id);
    }
}
