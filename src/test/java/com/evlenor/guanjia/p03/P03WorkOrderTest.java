/*
 * Robolectric tests for work orders: creating repair, consult, praise and public-area orders, and
 * checking the form's content, contact and source rules. Other tests leave the forms by cancel,
 * respond to an order and complete it, and close a complaint with a note. Each created order lands
 * in the fake store's "messages" list with a type field. repairs() and last() filter that list by
 * type to find what a submit added. newRepairOrder files an order through the form and returns its
 * id for the detail test.
 */
package com.evlenor.guanjia.p03;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evlenor.guanjia.R;
import com.evlenor.guanjia.host.Host;
import android.app.Activity;

import com.evlenor.guanjia.module.plus.crmorder.CrmOrderAddActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** P03 job 1 and 2: create a work order, then open it, complete or close it. */
@RunWith(RobolectricTestRunner.class)
public class P03WorkOrderTest {

    /**
     * Collects the repair messages in store order; the test compares their count before and after
     * a submit.
     */
    private static JsonArray repairs() {
        JsonArray out = new JsonArray();
        for (com.google.gson.JsonElement e : Host.server().store().list("messages")) {
            if ("job_type_repair".equals(e.getAsJsonObject().get("type").getAsString())) out.add(e);
        }
        return out;
    }

    @Test
    public void createRepairOrderFromRoute() {
        Screens.login();
        int before = repairs().size();
        // Builds the route with ARouter extras for the order type and the house id.
        CrmOrderAddActivity a = Screens.route(ARouter.getInstance().build("/joborder/add")
                .withString(CrmOrderAddActivity.ORDER_TYPE, CrmOrderAddActivity.TYPE_REPAIR)
                .withLong(CrmOrderAddActivity.HOUSE_ID, 40001));
        // The house id in the route fills in the room name.
        assertEquals("翠湖花园3栋1单元101", Screens.shown(a, R.id.room_value));
        ((TextView) a.findViewById(R.id.content_edit)).setText("厨房水管漏水");
        Host.tap(a.findViewById(R.id.commit_button));
        Host.idle();
        assertEquals(a.getString(R.string.plus_crmorder_submit_success), Screens.toast());
        assertTrue(a.isFinishing());
        JsonArray after = repairs();
        // Exactly one repair message is added, and it is the last one in the list.
        assertEquals(before + 1, after.size());
        JsonObject m = after.get(after.size() - 1).getAsJsonObject();
        assertEquals("厨房水管漏水", m.get("content").getAsString());
        assertEquals("40001", m.getAsJsonObject("extra").get("houseId").getAsString());
    }

    @Test
    public void createConsultOrder() {
        Screens.login();
        // The same form opened by a string route, with the type and house given as query
        // parameters.
        Activity a = Screens.route("/joborder/add?type=TYPE_CONSULT&houseId=40002");
        assertEquals("咨询", ((TextView) a.findViewById(R.id.tvTitle)).getText().toString());
        // The contact phone is filled in from the house.
        assertEquals("13900000012", Screens.shown(a, R.id.phone_edit));
        ((TextView) a.findViewById(R.id.content_edit)).setText("停车月卡怎么续费");
        Host.tap(a.findViewById(R.id.commit_button));
        Host.idle();
        assertEquals(a.getString(R.string.plus_crmorder_submit_success), Screens.toast());
        JsonObject m = last("job_type_consult");
        assertEquals("停车月卡怎么续费", m.get("content").getAsString());
        assertEquals("13900000012", m.getAsJsonObject("extra").get("contact").getAsString());
    }

    @Test
    public void createPraiseOrderAsDialog() {
        Screens.login();
        // The dialog form of the order screen, filled in the same way.
        Activity a = Screens.route("/joborder/addDialog?type=TYPE_PRAISE&houseId=40001");
        assertEquals("13900000011", Screens.shown(a, R.id.phone_edit));
        ((TextView) a.findViewById(R.id.content_edit)).setText("保安小李帮忙搬家很热心");
        Host.tap(a.findViewById(R.id.commit_button));
        Host.idle();
        assertEquals(a.getString(R.string.plus_crmorder_submit_success), Screens.toast());
        JsonObject m = last("job_type_praise");
        assertEquals("保安小李帮忙搬家很热心", m.get("content").getAsString());
        assertEquals("40001", m.getAsJsonObject("extra").get("houseId").getAsString());
    }

    /** Both order forms are left by their on-screen cancel, the first opened from the home menu. */
    @Test
    public void orderFormsAreLeftByTheirCancel() {
        com.evlenor.guanjia.module.main.MainActivity main = com.evlenor.guanjia.p02.P02Host.main();
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) d.dismiss();
        View menu = com.evlenor.guanjia.p02.P02Util.withText(main.getWindow().getDecorView(), "报事报修");
        while (!(menu.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) menu = (View) menu.getParent();
        Host.tap(menu);
        // The first form is the one the menu tap started; the second is the praise dialog opened
        // by route.
        Activity[] forms = {com.evlenor.guanjia.p02.P02Host.started(), Screens.route("/joborder/addDialog?type=TYPE_PRAISE&houseId=40001")};
        for (Activity a : forms) {
            TextView cancel = a.findViewById(R.id.tvCancel);
            assertEquals("取消", cancel.getText().toString());
            Host.tap(cancel);
            // The cancel tap asks for confirmation, and btn_ok confirms it.
            Host.tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
            assertTrue(a.isFinishing());
        }
    }

    @Test
    public void createOrderChecksContactAndContent() {
        Screens.login();
        // Counts every message, whatever its type, so the check shows no order of any kind was
        // stored.
        int before = Host.server().store().list("messages").size();
        CrmOrderAddActivity a = Screens.route(ARouter.getInstance().build("/joborder/add")
                .withString(CrmOrderAddActivity.ORDER_TYPE, CrmOrderAddActivity.TYPE_REPAIR)
                .withLong(CrmOrderAddActivity.HOUSE_ID, 40001));
        // The first submit, with no content, is refused with a content toast.
        Host.tap(a.findViewById(R.id.commit_button));
        assertEquals(a.getString(R.string.plus_crmorder_add_please_input_content_tips), Screens.toast());
        ((TextView) a.findViewById(R.id.content_edit)).setText("漏水");
        ((TextView) a.findViewById(R.id.phone_edit)).setText("12345");
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(2));
        Host.tap(a.findViewById(R.id.commit_button));
        assertEquals(a.getString(R.string.plus_crmorder_add_contact_form_error_tips), Screens.toast());
        Host.idle();
        assertEquals(before, Host.server().store().list("messages").size());
        // The contact is chosen from the house's customers.
        Host.tap(a.findViewById(R.id.contact_icon));
        Screens.chooseInDialog("王女士");
        assertEquals("13900000011", ((TextView) a.findViewById(R.id.phone_edit)).getText().toString());
    }

    @Test
    public void createPublicAreaOrderNeedsASource() {
        Screens.login();
        Activity a = Screens.route(ARouter.getInstance().build("/joborder/add")
                .withString(CrmOrderAddActivity.ORDER_TYPE, CrmOrderAddActivity.TYPE_REPAIR)
                .withString(CrmOrderAddActivity.ORDER_RANGE, CrmOrderAddActivity.RANGE_PUBLIC));
        // the project row's arrow says what a tap on the row does, as the house row's does
        String projectRow = com.evlenor.guanjia.p02.P02Util.texts(a.findViewById(R.id.project_layout));
        assertTrue(projectRow, projectRow.contains("|选择|"));
        Host.tap(a.findViewById(R.id.project_layout));
        Activity choose = Screens.next(a);
        // Going back from the chooser finishes it without choosing.
        Host.tap(choose.findViewById(R.id.ivBack));
        assertTrue(choose.isFinishing());
        Host.tap(a.findViewById(R.id.project_layout));
        // Peeks at the chooser's intent before Screens.next takes it, because the same intent is
        // needed when the result is delivered back.
        android.content.Intent opened = org.robolectric.Shadows.shadowOf(a).peekNextStartedActivity();
        choose = Screens.next(a);
        androidx.recyclerview.widget.RecyclerView rv = choose.findViewById(R.id.rv);
        // Idles up to 20 times until the chooser lists at least two projects.
        for (int i = 0; i < 20 && rv.getChildCount() < 2; i++) Host.idle();
        Host.tap(rv.getChildAt(1));
        org.robolectric.shadows.ShadowActivity sc = org.robolectric.Shadows.shadowOf(choose);
        // Hands the chooser's result code and intent back to the form through receiveResult.
        org.robolectric.Shadows.shadowOf(a).receiveResult(opened, sc.getResultCode(), sc.getResultIntent());
        assertEquals("锦江苑", ((TextView) a.findViewById(R.id.project_value)).getText().toString());
        ((TextView) a.findViewById(R.id.contact_edit)).setText("张管家");
        ((TextView) a.findViewById(R.id.phone_edit)).setText("13800000001");
        ((TextView) a.findViewById(R.id.content_edit)).setText("2栋电梯厅灯不亮");
        Host.tap(a.findViewById(R.id.commit_button));
        // A public-area order needs a source; without one, submitting is refused.
        assertEquals(a.getString(R.string.plus_crmorder_add_select_work_source_tips), Screens.toast());
        // Picks the employee source before submitting again.
        Host.tap(a.findViewById(R.id.is_employee_layout));
        ((TextView) a.findViewById(R.id.content_edit)).setText("2栋电梯厅灯不亮");
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(2));
        Host.tap(a.findViewById(R.id.commit_button));
        Host.idle();
        assertEquals(a.getString(R.string.plus_crmorder_submit_success), Screens.toast());
        JsonObject m = last("job_type_repair");
        assertEquals("2栋电梯厅灯不亮", m.get("content").getAsString());
        // The stored project id is the one chosen in the chooser.
        assertEquals("3002", m.getAsJsonObject("extra").get("projectId").getAsString());
    }

    @Test
    public void respondThenCompleteOrderFromDetail() {
        Screens.login();
        // Opens the detail of an order filed by newRepairOrder, using that order's id.
        Activity detail = Screens.route("/joborder/detail?orderId=" + newRepairOrder());
        assertEquals("等待处理", ((TextView) detail.findViewById(R.id.tvStatus)).getText().toString());
        // the customer's avatar shows beside the name, not an empty space
        assertTrue(((android.widget.ImageView) detail.findViewById(R.id.rivHeadImg)).getDrawable() != null);
        assertEquals("响应", ((TextView) detail.findViewById(R.id.tvAction)).getText().toString());
        // The first action responds: the status moves to 处理中 and the action becomes 完工.
        Host.tap(detail.findViewById(R.id.llAction));
        assertEquals("处理中", ((TextView) detail.findViewById(R.id.tvStatus)).getText().toString());
        assertEquals("完工", ((TextView) detail.findViewById(R.id.tvAction)).getText().toString());
        // a repair's progress lists who created and who answered it
        String progress = com.evlenor.guanjia.p02.P02Util.texts(detail.findViewById(R.id.rvProgress));
        assertTrue(progress, progress.startsWith("创建工单：张管家|") && progress.contains("|响应工单：张管家|"));
        // The second action opens the update page, which asks for the completion note.
        Host.tap(detail.findViewById(R.id.llAction));
        Activity update = Screens.next(detail);
        ((TextView) update.findViewById(R.id.inputEdit)).setText("已更换水管");
        Host.tap(update.findViewById(R.id.submitText));
        assertEquals(update.getString(R.string.plus_crmorder_update_control_success_tips), Screens.toast());
        JsonObject m = last("job_type_repair");
        // After completion, the stored status is "3" and the note is kept under doneMsg.
        assertEquals("3", m.getAsJsonObject("extra").get("status").getAsString());
        assertEquals("已更换水管", m.getAsJsonObject("extra").getAsJsonObject("doneMsg").get("content").getAsString());
        // The detail shows the note, and no more actions.
        assertEquals("已完成", ((TextView) detail.findViewById(R.id.tvStatus)).getText().toString());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.llComplete).getVisibility());
        assertEquals("张管家：已更换水管", ((TextView) detail.findViewById(R.id.tvCompleteMsg)).getText().toString());
        // With the order done, the action buttons are hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.flButtons).getVisibility());
    }

    /** Files a repair order through the order form, its house picked through the house row; returns its id. */
    private static String newRepairOrder() {
        // Does not log in, so callers call Screens.login first.
        Activity a = Screens.route("/joborder/add?type=TYPE_REPAIR");
        Host.tap(a.findViewById(R.id.room_layout));
        Screens.pickHouse(a, 40001, "翠湖花园3栋1单元101");
        assertEquals("翠湖花园3栋1单元101", Screens.shown(a, R.id.room_value));
        ((TextView) a.findViewById(R.id.content_edit)).setText("厨房水管漏水");
        Host.tap(a.findViewById(R.id.commit_button));
        // Reads the id of the newest repair message right after the commit tap.
        return last("job_type_repair").get("id").getAsString();
    }

    @Test
    public void closeComplaintOrderNeedsANote() {
        Screens.login();
        Screens.route(ARouter.getInstance().build("/complaint/detail").withLong("jobId", 5002));
        // The detail is started from the shadow application's queue after the route.
        Activity detail = Screens.started(org.robolectric.Shadows.shadowOf(com.evlenor.guanjia.module.app.App.getApp()).getNextStartedActivity());
        Host.tap(detail.findViewById(R.id.llClose));
        Activity update = Screens.next(detail);
        // Submitting the close with no note is refused.
        Host.tap(update.findViewById(R.id.submitText));
        assertEquals(update.getString(R.string.plus_crmorder_update_please_input_content_tips), Screens.toast());
        ((TextView) update.findViewById(R.id.inputEdit)).setText("重复上报");
        Host.tap(update.findViewById(R.id.submitText));
        Host.idle();
        // Closing sets the stored status of the message to "5".
        assertEquals("5", Host.server().store().find("messages", "id", "5002").getAsJsonObject("extra").get("status").getAsString());
        assertEquals("张管家：重复上报", ((TextView) detail.findViewById(R.id.tvCloseMsg)).getText().toString());
        // its progress rows show each step's note
        androidx.recyclerview.widget.RecyclerView progress = detail.findViewById(R.id.rvProgress);
        // Measures the progress list and lays it out at 1080 by 1920 pixels so its rows exist as
        // children before the last row is read.
        progress.measure(0, 0);
        progress.layout(0, 0, 1080, 1920);
        TextView last = progress.getChildAt(progress.getChildCount() - 1).findViewById(R.id.tvProgerss);
        assertEquals("关闭：重复上报", last.getText().toString());
    }

    /**
     * Returns the last message of the given type in store order, or null if none matches.
     */
    private static JsonObject last(String type) {
        JsonObject out = null;
        for (com.google.gson.JsonElement e : Host.server().store().list("messages")) {
            if (type.equals(e.getAsJsonObject().get("type").getAsString())) out = e.getAsJsonObject();
        }
        return out;
    }
}
