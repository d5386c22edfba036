/*
 * Robolectric tests for the vacant-house inspection form and the customer-visit forms. They cover
 * linking a repair order to an inspection, the old and new visit forms, the visit record list and
 * its detail, and how satisfaction tags are chosen. Each test fills a routed or menu-opened screen
 * and picks houses through Screens.pickHouse. It then checks the toast and the newest record in
 * the fake store's "vacantVisits" or "visits" list. A repeat tap on a submit button always follows
 * a two-second clock advance. The web helper searches a view tree depth first for the DWebView
 * that the choose-room page loads.
 */
package com.evlenor.guanjia.p03;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evlenor.guanjia.R;
import com.evlenor.guanjia.host.Host;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** P03 jobs 5 and 6: vacant-house inspection; customer visit record and detail. */
@RunWith(RobolectricTestRunner.class)
public class P03VacantVisitTest {

    /**
     * A 3000dp-tall screen, so every inspection row is laid out at once; the check that the child
     * count equals the item count depends on that.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w400dp-h3000dp")
    public void inspectVacantHouseNeedsEveryItem() {
        Screens.login();
        // The count taken before submitting shows that exactly one record is added.
        int before = Host.server().store().list("vacantVisits").size();
        Activity a = Screens.route("/vacant/add");
        // Submitting before a house is picked is refused with a toast.
        Host.tap(a.findViewById(R.id.valueText));
        assertEquals(a.getString(R.string.plus_vacant_please_select_room), Screens.toast());
        // Tapping the root layout opens the house picker that Screens.pickHouse answers.
        Host.tap(a.findViewById(R.id.rootLayout));
        Screens.pickHouse(a, 40004, "翠湖花园3栋1单元202");
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(2));
        Host.tap(a.findViewById(R.id.valueText));
        // With a house but no item answered, the toast names the door-and-window item.
        assertEquals("请选择" + a.getString(R.string.plus_vacant_item_door_window), Screens.toast());
        RecyclerView items = a.findViewById(R.id.recyclerView);
        int n = items.getAdapter().getItemCount();
        assertEquals(n, items.getChildCount());
        for (int i = 0; i < n; i++) {
            View row = items.getChildAt(i);
            // Answers every row: row 1 gets "no" and all the others get "yes", so no item is left
            // unanswered.
            row.findViewById(i == 1 ? R.id.noRadio : R.id.yesRadio).performClick();
        }
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(2));
        Host.tap(a.findViewById(R.id.valueText));
        Host.idle();
        assertEquals("提交成功", Screens.toast());
        JsonArray after = Host.server().store().list("vacantVisits");
        assertEquals(before + 1, after.size());
        // The new record is taken as the last entry of the list.
        JsonObject rec = after.get(after.size() - 1).getAsJsonObject();
        assertEquals("40004", rec.get("houseId").getAsString());
    }

    @Test
    public void relateARepairOrderToAVacantInspection() {
        Screens.login();
        Activity a = Screens.route("/vacant/add");
        Host.tap(a.findViewById(R.id.rootLayout));
        Screens.pickHouse(a, 40004, "翠湖花园3栋1单元202");
        // The bottom bar opens a popup of order kinds.
        Host.tap(a.findViewById(R.id.bottomLayout));
        android.widget.PopupWindow popup = org.robolectric.Shadows.shadowOf(com.evlenor.guanjia.module.app.App.getApp()).getLatestPopupWindow();
        assertTrue(popup.getContentView().getBackground() != null); // its words on a panel of their own, not over the form
        Host.tap(popup.getContentView().findViewById(R.id.repair));
        // Screens.next returns the order form that the popup's repair entry started from the
        // inspection screen.
        Activity order = Screens.next(a);
        Screens.type(order, R.id.content_edit, "空置房卫生间水龙头滴水");
        Host.tap(order.findViewById(R.id.commit_button));
        Host.idle();
        assertTrue(order.isFinishing());
        // Once the order form finishes, the first row of the inspection's content layout shows the
        // order kind joined to the house name with a hyphen.
        View row = ((android.view.ViewGroup) a.findViewById(R.id.contentLayout)).getChildAt(0);
        assertEquals("房屋报修-翠湖花园3栋1单元202", ((android.widget.TextView) row.findViewById(R.id.text)).getText().toString());
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void recordAVisitThenFindItInHistory() {
        Screens.login();
        Activity a = Screens.route("/visit/add");
        Host.tap(a.findViewById(R.id.btnSubmit));
        assertEquals(a.getString(R.string.plus_visit_please_select_room), Screens.toast());
        Host.tap(a.findViewById(R.id.layoutRoom));
        Screens.pickHouse(a, 40001, "翠湖花园3栋1单元101");
        // Picking the house fills in the interviewee's phone.
        assertEquals("13900000011", Screens.shown(a, R.id.etIntervieweePhone));
        // every satisfaction item of the form is there to rate, not only those of the first screen
        RecyclerView kinds = a.findViewById(R.id.rvVisitContent);
        assertEquals(kinds.getAdapter().getItemCount(), kinds.getChildCount());
        Host.tap(a.findViewById(R.id.layoutVisitType));
        Screens.chooseInDialog(a.getString(R.string.plus_visit_wechat));
        Screens.type(a, R.id.etSummary, "业主反映电梯噪音");
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(2));
        Host.tap(a.findViewById(R.id.btnSubmit));
        Host.idle();
        assertEquals("提交成功", Screens.toast());

        Activity records = Screens.route("/visit/record");
        RecyclerView rv = records.findViewById(R.id.recyclerView);
        // Idles up to 20 times until the record list has a row.
        for (int i = 0; i < 20 && rv.getChildCount() == 0; i++) Host.idle();
        assertEquals("翠湖花园3栋1单元101", ((android.widget.TextView) rv.getChildAt(0).findViewById(R.id.house_name)).getText().toString());
        assertTrue(rv.getChildAt(0).getHeight() < rv.getHeight()); // a row, not the whole list
        // its stars (five, not stretched over the row) sit inside the screen
        View stars = rv.getChildAt(0).findViewById(R.id.ratingBar);
        // The stars must be shown, have a width and be narrower than their parent, and their right
        // edge must lie within the window's width.
        assertTrue(stars.isShown() && stars.getWidth() > 0 && stars.getWidth() < ((View) stars.getParent()).getWidth());
        assertTrue(stars.getRight() <= records.getWindow().getDecorView().getWidth());
        // Formats today in the JVM's default locale and time zone; the list's date filter is
        // expected to read today, a hyphen, then today again.
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        assertEquals(today + "-" + today, ((android.widget.TextView) records.findViewById(R.id.time)).getText().toString());
        Host.tap(rv.getChildAt(0));
        // The detail's intent is taken from the shadow application's queue and started with
        // Screens.started.
        Activity detail = Screens.started(org.robolectric.Shadows.shadowOf(com.evlenor.guanjia.module.app.App.getApp()).getNextStartedActivity());
        assertEquals("翠湖花园3栋1单元101", Screens.shown(detail, R.id.houseName));
        assertEquals(a.getString(R.string.plus_visit_wechat), Screens.shown(detail, R.id.visitType));
        // every satisfaction item shows, none stretched over the list
        RecyclerView items = detail.findViewById(R.id.contentList);
        assertEquals(items.getAdapter().getItemCount(), items.getChildCount());
    }

    @Test
    public void recordAVisitOnTheNewFormThenItsFinishPage() {
        Screens.login();
        // The house id in the route fills in the house name and the phone on the new form.
        Activity a = Screens.route("/visit/addnew?houseId=40001");
        assertEquals("翠湖花园3栋1单元101", Screens.shown(a, R.id.fifthTextView));
        assertEquals("13900000011", Screens.shown(a, R.id.thirdEditText));
        // Clearing the interviewee name makes the next submit fail with its toast.
        Screens.type(a, R.id.firstEditText, "");
        Host.tap(a.findViewById(R.id.fourthTextView));
        assertEquals(a.getString(R.string.plus_visit_please_select_enter_interviewee), Screens.toast());
        Screens.type(a, R.id.firstEditText, "王女士");
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(2));
        Host.tap(a.findViewById(R.id.fourthTextView));
        Host.idle();
        assertEquals("提交成功", Screens.toast());
        JsonArray visits = Host.server().store().list("visits");
        JsonObject v = visits.get(visits.size() - 1).getAsJsonObject();
        assertEquals("王女士", v.get("customerName").getAsString());
        assertEquals("翠湖花园3栋1单元101", v.get("houseName").getAsString());
        // Saved in the form the records and the detail read.
        assertTrue(v.get("visitTime").getAsString(), v.get("visitTime").getAsString().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));

        Activity done = Screens.started(org.robolectric.Shadows.shadowOf(com.evlenor.guanjia.module.app.App.getApp()).getNextStartedActivity());
        // One second in, the countdown shows 4s. After four more seconds, five in all, the page
        // has finished.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertTrue(Screens.shown(done, R.id.count).contains("4s"));
        org.robolectric.shadows.ShadowLooper.idleMainLooper(4, java.util.concurrent.TimeUnit.SECONDS);
        assertTrue(done.isFinishing());

        Activity records = Screens.route("/visit/record");
        RecyclerView rv = records.findViewById(R.id.recyclerView);
        for (int i = 0; i < 20 && rv.getChildCount() == 0; i++) Host.idle();
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        assertEquals(today + "-" + today, ((android.widget.TextView) records.findViewById(R.id.time)).getText().toString());
        Host.tap(rv.getChildAt(0));
        Activity detail = Screens.started(org.robolectric.Shadows.shadowOf(com.evlenor.guanjia.module.app.App.getApp()).getNextStartedActivity());
        // The detail's visit time starts with today's date.
        assertTrue(Screens.shown(detail, R.id.visitTime).startsWith(today));
    }

    /**
     * A visit from the home menu gets its house through the house row: the choose-room page answers the form's tag;
     * each of the six satisfaction kinds is laid out and rated by tap.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aVisitGetsItsHouseThroughTheHouseRow() {
        com.evlenor.guanjia.module.main.MainActivity main = com.evlenor.guanjia.p02.P02Host.main();
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) d.dismiss();
        // Finds the home menu entry by its text, then climbs to the menu list's row so the tap
        // lands on the entry.
        View menu = com.evlenor.guanjia.p02.P02Util.withText(main.getWindow().getDecorView(), "客户拜访");
        while (!(menu.getParent() instanceof RecyclerView)) menu = (View) menu.getParent();
        Host.tap(menu);
        Activity a = com.evlenor.guanjia.p02.P02Host.started();
        // Submitting before a house is picked gives the choose-room toast.
        Host.tap(a.findViewById(R.id.fourthTextView));
        assertEquals(a.getString(R.string.plus_visit_please_select_room), Screens.toast());
        Host.tap((View) a.findViewById(R.id.fifthTextView).getParent()); // the 房屋 row
        Activity page = com.evlenor.guanjia.p02.P02Host.started();
        // The choose-room page is a web page; its DWebView is found by a depth-first search from
        // the window's decor view.
        wendu.dsbridge.DWebView web = web(page.getWindow().getDecorView());
        String url = org.robolectric.Shadows.shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.contains("ChooseRoom?mode=7&requestTag="));
        // Takes everything after "requestTag=", so the tag must be the URL's last parameter.
        String tag = url.substring(url.indexOf("requestTag=") + "requestTag=".length());
        // Answers as the web page would, with a chooseHouse event that carries the form's own tag
        // and the house id.
        web.call("sendH5NotifyEvent", "{\"what\":\"chooseHouse\",\"data\":{\"requestTag\":\"" + tag + "\",\"houseId\":40001}}", null);
        Host.idle();
        assertEquals("翠湖花园3栋1单元101", Screens.shown(a, R.id.fifthTextView));
        RecyclerView kinds = a.findViewById(R.id.secondRecyclerView);
        assertEquals(6, kinds.getChildCount());
        for (int i = 0; i < 6; i++) {
            // The "no" radio lies in the same group as the checked "yes" radio, so clicking it
            // unchecks "yes".
            View no = kinds.getChildAt(i).findViewById(R.id.radioBtnDisContent); // a radio button answers by its group
            assertTrue(no.isShown() && no.getWidth() > 0 && no.getHeight() > 0);
            assertTrue(((android.widget.RadioButton) kinds.getChildAt(i).findViewById(R.id.radioBtnContent)).isChecked());
            // The tag row stays hidden while a kind is rated satisfied.
            assertFalse(kinds.getChildAt(i).findViewById(R.id.tagFlowLayout).isShown());
            no.performClick(); // 满意 is the kind's first answer; 不满意 shows its tags
            Host.idle();
            // Tapping the first tag of each kind records it. For the service-staff kind, that
            // first tag is stored as serviceMan.
            Host.tap(((android.view.ViewGroup) kinds.getChildAt(i).findViewById(R.id.tagFlowLayout)).getChildAt(0));
        }
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(2));
        Host.tap(a.findViewById(R.id.fourthTextView));
        Host.idle();
        assertEquals("提交成功", Screens.toast());
        JsonArray visits = Host.server().store().list("visits");
        JsonObject v = visits.get(visits.size() - 1).getAsJsonObject();
        assertEquals(a.getString(R.string.plus_visit_dissatisfied), v.get("clean").getAsString());
        assertEquals(a.getString(R.string.plus_visit_dissatisfied), v.get("serveMan").getAsString());
        assertEquals(a.getString(R.string.plus_visit_service_personal_sub1), v.get("serviceMan").getAsString());
    }

    @Test
    public void aTagTappedAgainIsNotSubmitted() {
        Screens.login();
        Activity a = Screens.route("/visit/addnew?houseId=40001");
        Screens.type(a, R.id.firstEditText, "王女士");
        // Kind 5, the sixth, holds the tags stored as serviceMan.
        View kind = ((RecyclerView) a.findViewById(R.id.secondRecyclerView)).getChildAt(5);
        kind.findViewById(R.id.radioBtnDisContent).performClick();
        Host.idle();
        android.view.ViewGroup tags = kind.findViewById(R.id.tagFlowLayout);
        // Taps tag 0, then tag 1, then tag 0 again. The second tap on tag 0 unselects it, so only
        // tag 1 (sub2) is saved.
        Host.tap(tags.getChildAt(0));
        Host.tap(tags.getChildAt(1));
        Host.tap(tags.getChildAt(0));
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(2));
        Host.tap(a.findViewById(R.id.fourthTextView));
        Host.idle();
        JsonArray visits = Host.server().store().list("visits");
        JsonObject v = visits.get(visits.size() - 1).getAsJsonObject();
        assertEquals(a.getString(R.string.plus_visit_service_personal_sub2), v.get("serviceMan").getAsString());
    }

    /**
     * Returns the view itself if it is a DWebView. Otherwise it searches the children in order,
     * depth first, and returns the first match or null.
     */
    private static wendu.dsbridge.DWebView web(View v) {
        if (v instanceof wendu.dsbridge.DWebView) return (wendu.dsbridge.DWebView) v;
        // The instanceof test in the loop condition means a view that is not a ViewGroup is never
        // searched.
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            wendu.dsbridge.DWebView w = web(((android.view.ViewGroup) v).getChildAt(i));
            if (w != null) return w;
        }
        return null;
    }
}
