/*
 * Drives the grid handover flow end to end under Robolectric, starting from the account screen's
 * grid row. phoneConfirm opens that screen through the router and taps the row. next idles the
 * host and opens whichever activity the app started next, asserting its class. The tests chain
 * these into paths: confirming the phone leads to the form, the staff chooser, the time and reason
 * pickers, submission and the result screen. Cancelling the phone shows the tips dialog instead,
 * and a stored application on file sends the row to the result proxy. Outcomes are checked both on
 * screen and in the backend store from Host.server(), under the "gridHandovers" records.
 */
package com.evlenor.guanjia.p05;

import static com.evlenor.guanjia.p05.P05PrecinctTest.open;
import static com.evlenor.guanjia.p05.P05PrecinctTest.route;
import static com.evlenor.guanjia.p05.P05PrecinctTest.shown;
import static com.evlenor.guanjia.p05.P05PrecinctTest.toast;
import static com.evlenor.guanjia.p05.P05PrecinctTest.withText;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evlenor.guanjia.R;
import com.evlenor.guanjia.corelib.privacy.PrivacyManager;
import com.evlenor.guanjia.host.Host;
import com.evlenor.guanjia.module.app.App;
import com.evlenor.guanjia.module.grid.handover.ChooseNewHouseKeeperActivity;
import com.evlenor.guanjia.module.grid.handover.GridHandoverActivity;
import com.evlenor.guanjia.module.grid.handover.GridHandoverResultActivity;
import com.evlenor.guanjia.module.user.account.AccountManagerActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** P05 job 7: the grid handover, from the account screen's grid row to the review result. */
@RunWith(RobolectricTestRunner.class)
public class P05HandoverTest {

    @Before
    public void setUp() {
        PrivacyManager.getInstance().setAccepted(true);
        Host.login("13800000001", "Gj123456");
    }

    /** The account screen as the mine tab's settings open it, its grid row tapped. */
    private static Dialog phoneConfirm() {
        // route navigates the router path and returns the intent the app started; open fails
        // unless that intent targets AccountManagerActivity, then sets the activity up.
        AccountManagerActivity manager = open(AccountManagerActivity.class, route(ARouter.getInstance().build("/account/manager")));
        manager.findViewById(R.id.layout_grid).performClick();
        // The tap shows the phone confirm dialog; callers choose its btn_ok (phone still in use)
        // or btn_cancel branch.
        return ShadowDialog.getLatestDialog();
    }

    private static <T extends Activity> T next(Class<T> type) {
        // Idling first lets the posted navigation run, so the started intent is queued;
        // getNextStartedActivity then consumes it, so successive calls read the started screens in
        // order.
        Host.idle();
        return open(type, shadowOf(App.getApp()).getNextStartedActivity());
    }

    @Test
    public void handoverToAStaffFoundByPhoneIsSubmittedAndShowsItsReview() {
        phoneConfirm().findViewById(R.id.btn_ok).performClick();
        GridHandoverActivity form = next(GridHandoverActivity.class);
        assertTrue(shown(form), shown(form).contains("翠湖花园一期网格"));
        // The chooser finishes once the single match is confirmed, which hands the chosen staff
        // back to the form.
        assertTrue(chooseStaffByPhone(form).isFinishing());
        form.findViewById(R.id.time_item).performClick();
        // The time picker's views are found by tag on the form's decor view; "submit" keeps the
        // chosen time.
        form.getWindow().getDecorView().findViewWithTag("submit").performClick();
        form.findViewById(R.id.reason_item).performClick();
        Dialog reasons = ShadowDialog.getLatestDialog();
        // The reasons dialog is laid out so its list binds its rows before withText searches them.
        P05PrecinctTest.layout(reasons.getWindow().getDecorView());
        View row = withText(reasons.getWindow().getDecorView(), "岗位调整");
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        // The text view itself is not the click target; the loop above climbed to the first
        // ancestor that has a click listener.
        row.performClick();
        form.findViewById(R.id.submit_verify).performClick();
        GridHandoverResultActivity result = next(GridHandoverResultActivity.class);
        assertEquals("发起审核成功", toast());
        // The submission reached the store: the record for accountId 1001 names E2001, the staff
        // found by phone number.
        JsonObject apply = Host.server().store().find("gridHandovers", "accountId", "1001");
        assertEquals("E2001", apply.get("emplId").getAsString());
        // shown joins every visible text with "|", so this checks that status, type and grid name
        // sit next to each other in that order.
        assertTrue(shown(result), shown(result).contains("审核中|网格|翠湖花园一期网格|"));
        assertTrue(shown(result), shown(result).contains("岗位调整"));
        // While under review the review time row is hidden.
        assertEquals(View.GONE, result.findViewById(R.id.review_time_item).getVisibility());
    }

    @Test
    public void aTimePickerClosedWithoutAChoiceStillAsksForTheTime() {
        phoneConfirm().findViewById(R.id.btn_ok).performClick();
        GridHandoverActivity form = next(GridHandoverActivity.class);
        chooseStaffByPhone(form);
        form.findViewById(R.id.time_item).performClick();
        // "cancel" closes the picker without a choice; the staff is set, so submitting stops at
        // the time check and toasts its message.
        form.getWindow().getDecorView().findViewWithTag("cancel").performClick();
        form.findViewById(R.id.submit_verify).performClick();
        assertEquals("请选择交接时间", toast());
    }

    /**
     * Searches staff by phone number and confirms the match, idling after each step so the lookup
     * reply is bound before the next tap.
     */
    private static ChooseNewHouseKeeperActivity chooseStaffByPhone(GridHandoverActivity form) {
        form.findViewById(R.id.new_housekeeper_item).performClick();
        ChooseNewHouseKeeperActivity choose = next(ChooseNewHouseKeeperActivity.class);
        ((EditText) choose.findViewById(R.id.phone_input)).setText("13800000002");
        choose.findViewById(R.id.search_button).performClick();
        Host.idle();
        choose.findViewById(R.id.only_one_confirm).performClick();
        Host.idle();
        return choose;
    }

    @Test
    public void withAnApplicationOnFileTheGridRowOpensItsResultPage() {
        // Seeds an application for account 1001 with examineStatus 2; with it on file, the grid
        // row skips the phone dialog and goes to the result proxy.
        JsonObject apply = new JsonObject();
        apply.addProperty("applyId", "GH77");
        apply.addProperty("accountId", "1001");
        apply.addProperty("examineStatus", 2);
        Host.server().store().add("gridHandovers", apply);
        AccountManagerActivity manager = open(AccountManagerActivity.class, route(ARouter.getInstance().build("/account/manager")));
        manager.findViewById(R.id.layout_grid).performClick();
        Activity proxy = next(com.evlenor.guanjia.module.grid.handover.GridHandoverResultProxyActivity.class);
        // The proxy only forwards: it starts the next screen and finishes itself.
        assertTrue(proxy.isFinishing());
        // The forwarded intent carries the page address in this extra; the check wants the React
        // Native container path, the page name and the seeded applyId GH77.
        String page = shadowOf(App.getApp()).getNextStartedActivity().getStringExtra("NTeRQWvye18AkPd6G");
        assertTrue(page, page.contains("/reactnative/container") && page.contains("gridHandoverResult") && page.contains("id=GH77"));
    }

    @Test
    public void aNewServicePhoneLeadsToTheTipsNotTheForm() {
        // btn_cancel takes the new service phone branch, which shows a tips dialog rather than
        // starting the form.
        phoneConfirm().findViewById(R.id.btn_cancel).performClick();
        assertTrue(shown(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("代发起网格交接"));
        Host.idle();
        // Null means no activity was started, so the form never opened.
        assertNull(shadowOf(App.getApp()).getNextStartedActivity());
    }
}
