/*
 * Walks the staff verification screens against the server's store. Account fields are set through
 * LoginOutcomeTest.set or upsert before a session is opened with Host.login. Screens are reached
 * by their start intents, by ARouter paths, or by a refresh of the mine tab on a MainActivity
 * built by main. The click helper idles after each click so a request answers before the next
 * screen is opened. Outcomes are read from screen texts, toasts and the account stored for the
 * phone.
 */
package com.evlenor.guanjia.p01;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evlenor.guanjia.R;
import com.evlenor.guanjia.host.Host;
import com.evlenor.guanjia.config.ConfigManager;
import com.evlenor.guanjia.corelib.location.LocationUtils;
import com.evlenor.guanjia.corelib.privacy.PrivacyManager;
import com.evlenor.guanjia.module.main.MainActivity;
import com.evlenor.guanjia.module.user.account.AccountManagerActivity;
import com.evlenor.guanjia.module.user.verification.VerificationRejectActivity;
import com.evlenor.guanjia.module.user.verification.VerificationStaffBelongActivity;
import com.evlenor.guanjia.module.user.verification.VerificationStaffBelongResultActivity;
import com.evlenor.guanjia.module.user.verification.VerificationStaffIDChooseActivity;
import com.evlenor.guanjia.module.user.verification.VerificationStaffIDResultActivity;
import com.evlenor.guanjia.module.user.verification.VerificationStaffInfoActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** P01 job 5: staff verification, belonging, the ID number choice and unbinding. */
@RunWith(RobolectricTestRunner.class)
public class VerificationTest {

    /**
     * Takes a Dialog or an Activity; any other object is cast to Activity.
     */
    private static void click(Object screen, int id) {
        (screen instanceof Dialog ? ((Dialog) screen).findViewById(id) : ((android.app.Activity) screen).findViewById(id)).performClick();
        Host.idle();
    }

    /**
     * Reads the text of a TextView on an activity.
     */
    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Clicks the first row of the dialog's list. */
    private static void pickFirst(Dialog dialog, int listId) {
        // The list is measured and then laid out at a fixed 1000 by 2000, so its rows are bound
        // before getChildAt(0) asks for the first one.
        RecyclerView list = dialog.findViewById(listId);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.getChildAt(0).performClick();
        Host.idle();
    }

    @Test
    public void rejectedStaffReappliesWithIdCardCompanyAndJurisdiction() {
        // Makes 13800000002 a rejected account whose staff record holds the ID number queried
        // below.
        LoginOutcomeTest.set("13800000002", "loginState", "rejected");
        LoginOutcomeTest.set("13800000002", "creditNo", "440101199202025678");
        // Starts the reject screen directly with a phone and a reason, as the login flow would.
        VerificationRejectActivity.start(RuntimeEnvironment.getApplication(), "13800000002", "证件照片不清晰");
        click(Screens.open(VerificationRejectActivity.class), R.id.reapply);
        VerificationStaffInfoActivity form = Screens.open(VerificationStaffInfoActivity.class);
        // Submitting with no ID number is refused with the empty-ID tip.
        click(form, R.id.submit_button);
        assertEquals(form.getString(R.string.user_verifity_staff_info_empty_idcard_no), Screens.toast());

        // The staff record is found by the whole number, not by its last digits.
        ((EditText) form.findViewById(R.id.idcard_input)).setText("110101198001015678");
        // 110101198001015678 and 440101199202025678 share the last four digits 5678, yet only the
        // full second number finds the record.
        click(form, R.id.query_button);
        assertEquals("未查询到员工信息", Screens.toast());
        ((EditText) form.findViewById(R.id.idcard_input)).setText("440101199202025678");
        click(form, R.id.query_button);
        // A successful query fills the name from the staff record.
        assertEquals("李管家", text(form, R.id.name_input));
        // Choosing the area before the company is refused with the company-first tip.
        click(form, R.id.area_text);
        assertEquals(form.getString(R.string.user_verifity_staff_info_company_personnel_first), Screens.toast());
        click(form, R.id.company_text);
        // The first row of the company dialog is the company then shown on the form.
        pickFirst(ShadowDialog.getLatestDialog(), R.id.recyclerView);
        assertEquals("广州物业服务中心", text(form, R.id.company_text));

        click(form, R.id.area_text);
        Dialog jurisdiction = ShadowDialog.getLatestDialog();
        EditText search = jurisdiction.findViewById(R.id.et_search);
        search.setText("翠湖");
        // The IME search action runs the jurisdiction search; the idle lets it answer before the
        // rows are picked.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Host.idle();
        pickFirst(jurisdiction, R.id.rv_jurisdiction);
        // A row pick reaches the form only after the dialog's title view is clicked.
        jurisdiction.findViewById(R.id.tv_title).performClick();
        assertEquals("翠湖花园", text(form, R.id.area_text));

        click(form, R.id.submit_button);
        assertEquals(form.getString(R.string.user_verifity_staff_info_submit_success), Screens.toast());
        JsonObject account = Host.server().store().find("accounts", "phone", "13800000002");
        assertEquals("440101199202025678", account.get("creditNo").getAsString());
        // Submitting stores the ID number and puts the account back to reviewing.
        assertEquals("reviewing", account.get("loginState").getAsString());
    }

    @Test
    public void rejectedBelongingIsCommittedAgainAndShowsUnderReview() {
        Host.login("13800000001", "Gj123456");
        // An approval with status 4, which allows re-commit, stored under emplId 77, the id the
        // route below passes.
        JsonObject rejected = new JsonObject();
        rejected.addProperty("emplId", "77");
        rejected.addProperty("accountId", "1001");
        rejected.addProperty("status", 4);
        rejected.addProperty("statusName", "已驳回");
        rejected.addProperty("canReCommitApprove", true);
        Host.server().store().add("approvals", rejected);
        // Starts the belong result screen by ARouter path with id 77; Screens.open then follows
        // that start.
        ARouter.getInstance().build("/account/belongResult").withString("id", "77").navigation();
        VerificationStaffBelongResultActivity result = Screens.open(VerificationStaffBelongResultActivity.class);
        assertEquals("已驳回", text(result, R.id.status_name));
        // Submit on a rejected result starts the belong form, filled from the earlier request.
        click(result, R.id.submit);

        VerificationStaffBelongActivity belong = Screens.open(VerificationStaffBelongActivity.class);
        assertEquals("翠湖花园", text(belong, R.id.area_belong_value));
        click(belong, R.id.submit_verify);
        assertEquals("提交成功", Screens.toast());
        // After the form is submitted, a new result screen is started and shows the status under
        // review.
        result = Screens.open(VerificationStaffBelongResultActivity.class);
        assertEquals("审核中", text(result, R.id.status_name));
    }

    @Test
    public void hrIdNumberIsChosenAndTheAccountIsUnbound() {
        JsonObject account = Host.server().store().find("accounts", "phone", "13800000001");
        account.addProperty("zhythStatus", 1);
        // Written before Host.login, so the session opened next reads the new status.
        Host.server().store().upsert("accounts", "id", account);
        Host.login("13800000001", "Gj123456");
        VerificationStaffIDChooseActivity choose = Screens.route("/account/chooseCreditNo", VerificationStaffIDChooseActivity.class);
        RecyclerView list = choose.findViewById(R.id.rv_list);
        // The first row of the choice list is chosen, and the result screen must show a number
        // containing 1234.
        list.getChildAt(0).performClick();
        Host.idle();
        VerificationStaffIDResultActivity done = Screens.open(VerificationStaffIDResultActivity.class);
        assertEquals(true, text(done, R.id.tv_success_id_num).contains("1234"));

        AccountManagerActivity manager = Screens.route("/account/manager", AccountManagerActivity.class);
        click(manager, R.id.btn_bind);
        // On this dialog, btn_cancel is the button that goes on with unbinding, as the success
        // toast and an authStatus of 0 show.
        click(ShadowDialog.getLatestDialog(), R.id.btn_cancel);
        assertEquals("解绑成功", Screens.toast());
        assertEquals(0, Host.server().store().find("accounts", "phone", "13800000001").get("authStatus").getAsInt());
    }

    /** Logged in with the app config loaded, the main screen as the start chain opens it after login. */
    private static MainActivity main(String phone, String password) {
        PrivacyManager.getInstance().setAccepted(true);
        // The location permissions LocationUtils lists are granted before MainActivity is built.
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LocationUtils.getPermissions());
        Host.login(phone, password);
        // Config is refreshed after login and idled, so it is in place before MainActivity is
        // built from an explicit intent rather than a started one.
        ConfigManager.getInstance(RuntimeEnvironment.getApplication()).refreshConfig();
        Host.idle();
        return Screens.open(MainActivity.class, new android.content.Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    /** The mine tab tapped while it shows: it refreshes, checking the staff belonging and verification. */
    private static void refreshMine(MainActivity main) {
        // Only refreshes when the mine tab is already showing, which is why callers tap the tab
        // once before the first refresh.
        Host.tap(main.findViewById(R.id.main_tab_mine));
    }

    @Test
    public void missingBelongingOpensItsFormAndThenShowsItUnderReview() {
        // The field is stored as the string "true".
        LoginOutcomeTest.set("13800000001", "needCommitOrgan", "true");
        MainActivity main = main("13800000001", "Gj123456");
        Host.tap(main.findViewById(R.id.main_tab_mine));
        refreshMine(main);
        // This refresh starts the belong form for the account that still needs one.
        VerificationStaffBelongActivity belong = Screens.open(VerificationStaffBelongActivity.class);
        // The form's 说明 beside each row tells what it asks for.
        Host.tap(belong.findViewById(R.id.position_belong));
        assertEquals(belong.getString(R.string.user_verifity_belong_position_tips), Screens.toast());
        Host.tap(belong.findViewById(R.id.area_belong));
        assertEquals(belong.getString(R.string.user_verifity_belong_area_tips), Screens.toast());
        // The area search works as in the jurisdiction dialog above: search text, IME search, pick
        // the first row, then click the title.
        click(belong, R.id.area_layout);
        Dialog area = ShadowDialog.getLatestDialog();
        EditText search = area.findViewById(R.id.et_search);
        search.setText("锦江");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Host.idle();
        pickFirst(area, R.id.rv_jurisdiction);
        click(area, R.id.tv_title);
        click(belong, R.id.submit_verify);
        assertEquals("提交成功", Screens.toast());
        // The result screen's start is taken here and the form is finished, so the start read
        // after the next refresh is the one that refresh makes.
        Screens.started(VerificationStaffBelongResultActivity.class);
        belong.finish();

        refreshMine(main);
        VerificationStaffBelongResultActivity result = Screens.open(VerificationStaffBelongResultActivity.class);
        assertEquals("审核中", text(result, R.id.status_name));
        assertEquals("正式员工", text(result, R.id.position_belong_value));
        assertEquals("锦江苑", text(result, R.id.area_belong_value));
        // Each row's 说明 tells what the row holds.
        Host.tap(result.findViewById(R.id.position_qa));
        assertEquals(result.getString(R.string.user_verifity_belong_position_tips), Screens.toast());
        Host.tap(result.findViewById(R.id.area_qa));
        assertEquals(result.getString(R.string.user_verifity_belong_area_tips), Screens.toast());
    }

    @Test
    public void staffWithSeveralHrNumbersChoosesOne() {
        JsonObject account = Host.server().store().find("accounts", "phone", "13800000001");
        com.google.gson.JsonArray numbers = new com.google.gson.JsonArray();
        numbers.add("4401******2468");
        numbers.add("4401******1357");
        // Two masked numbers stored on the account, so the refresh asks the staff to choose one.
        account.add("hrCreditNos", numbers);
        Host.server().store().upsert("accounts", "id", account);
        MainActivity main = main("13800000001", "Gj123456");
        Host.tap(main.findViewById(R.id.main_tab_mine));
        refreshMine(main);
        // The refresh shows a confirm dialog, and its btn_ok starts the choice screen.
        Dialog confirm = ShadowDialog.getLatestDialog();
        Host.tap(confirm.findViewById(R.id.btn_ok));
        VerificationStaffIDChooseActivity choose = Screens.open(VerificationStaffIDChooseActivity.class);
        RecyclerView list = choose.findViewById(R.id.rv_list);
        // One row per number.
        assertEquals(2, list.getAdapter().getItemCount());
        list.getChildAt(1).performClick();
        Host.idle();
        VerificationStaffIDResultActivity done = Screens.open(VerificationStaffIDResultActivity.class);
        assertEquals(true, text(done, R.id.tv_success_id_num).contains("1357"));
        // The second row's number is stored as creditNo exactly as the list holds it, masked part
        // included.
        assertEquals("4401******1357", Host.server().store().find("accounts", "phone", "13800000001").get("creditNo").getAsString());

        // chosen: the next check asks no more
        int shown = ShadowDialog.getShownDialogs().size();
        // Dialogs already shown are counted first, so only those shown by this refresh are
        // checked, and none of them may be a CommonDialog.
        refreshMine(main);
        for (Dialog d : ShadowDialog.getShownDialogs().subList(shown, ShadowDialog.getShownDialogs().size())) {
            assertEquals(false, d instanceof com.evlenor.guanjia.corelib.dialogs.CommonDialog);
        }
    }
}
