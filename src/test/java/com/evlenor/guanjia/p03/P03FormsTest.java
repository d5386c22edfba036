/*
 * Logs in, opens the add-complaint and add-pass forms by route, and triggers each prompt the form
 * shows while a field is missing. It then submits and reads the stored message back from the stub
 * server's messages by type. Because last keeps the final match, the newest submission of a kind
 * is checked, provided the store lists in insertion order.
 */
package com.evlenor.guanjia.p03;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.evlenor.guanjia.R;
import com.evlenor.guanjia.host.Host;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** P03 jobs 3 and 4: a complaint and a pass order, each for a house picked from the precinct. */
@RunWith(RobolectricTestRunner.class)
public class P03FormsTest {

    /**
     * Scans every stored message and keeps overwriting out, so the result is the last match in
     * list order, or null when no message has that type. A message with no type field makes get
     * return null, and the scan throws.
     */
    static JsonObject last(String type) {
        JsonObject out = null;
        for (JsonElement e : Host.server().store().list("messages")) {
            if (type.equals(e.getAsJsonObject().get("type").getAsString())) out = e.getAsJsonObject();
        }
        return out;
    }

    @Test
    public void registerComplaint() {
        Screens.login();
        Activity a = Screens.route("/complain/add");
        Host.tap(a.findViewById(R.id.ivContacts));
        // Before a house is picked, tapping the contacts icon only gives the select-room prompt.
        assertEquals(a.getString(R.string.plus_complain_select_room_tips), Screens.toast());
        Host.tap(a.findViewById(R.id.llRoom));
        Screens.pickHouse(a, 40001, "翠湖花园3栋1单元101");
        // Picking the house must fill etPhone with the number checked here.
        assertEquals("13900000011", Screens.shown(a, R.id.etPhone));
        Host.tap(a.findViewById(R.id.tvMenu));
        assertEquals(a.getString(R.string.plus_complain_please_input_content), Screens.toast());
        Screens.type(a, R.id.etContent, "楼上装修噪音太大");
        Host.tap(a.findViewById(R.id.tvCancel));
        android.app.Dialog confirm = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // Cancel on an edited form opens a confirm dialog. btn_cancel in that dialog leads back to
        // the form, which later steps still use.
        assertEquals(a.getString(R.string.plus_complain_dialog_hints), ((android.widget.TextView) confirm.findViewById(R.id.content)).getText().toString());
        Host.tap(confirm.findViewById(R.id.btn_cancel));
        a.findViewById(R.id.rBtnGreat).performClick();
        // Advancing the clock two seconds separates this submit from the earlier tvMenu tap.
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(2));
        Host.tap(a.findViewById(R.id.tvMenu));
        Host.idle();
        assertEquals(a.getString(R.string.plus_complain_submit_success), Screens.toast());
        JsonObject m = last("job_type_complain");
        assertEquals("楼上装修噪音太大", m.get("content").getAsString());
        assertEquals("40001", m.getAsJsonObject("extra").get("houseId").getAsString());
        // The rBtnGreat choice must be stored as level "2".
        assertEquals("2", m.getAsJsonObject("extra").get("level").getAsString());
    }

    @Test
    public void anUntouchedComplaintClosesAtOnce() {
        Screens.login();
        Activity a = Screens.route("/complain/add");
        Host.tap(a.findViewById(R.id.tvCancel));
        // With no field touched, cancel finishes the screen straight away.
        assertTrue(a.isFinishing());
    }

    @Test
    public void createPassOrderNeedsATime() {
        Screens.login();
        Activity a = Screens.route("/pass/add");
        Host.tap(a.findViewById(R.id.contactIcon));
        assertEquals(a.getString(R.string.plus_pass_add_select_room_tips), Screens.toast());
        Host.tap(a.findViewById(R.id.roomLayout));
        Screens.pickHouse(a, 40002, "翠湖花园3栋1单元102");
        assertEquals("13900000012", Screens.shown(a, R.id.phoneEdit));
        Screens.type(a, R.id.content_edit, "搬出旧沙发一张");
        Host.tap(a.findViewById(R.id.commitButton));
        // Without a time, the pass form refuses to submit.
        assertEquals(a.getString(R.string.plus_pass_add_time_no_empty_tips), Screens.toast());
        Host.tap(a.findViewById(R.id.timeLayout));
        // The time picker's confirm view is found on the window by its "submit" tag, which accepts
        // the wheel's default time.
        Host.tap(a.getWindow().getDecorView().findViewWithTag("submit"));
        Host.tap(a.findViewById(R.id.commitButton));
        Host.idle();
        assertEquals("提交成功", Screens.toast());
        assertTrue(a.isFinishing());
        JsonObject m = last("job_type_pass");
        assertEquals("搬出旧沙发一张", m.get("content").getAsString());
        assertEquals("40002", m.getAsJsonObject("extra").get("houseId").getAsString());
    }
}
