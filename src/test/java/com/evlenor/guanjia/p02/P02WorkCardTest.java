/*
 * Drives the home tab's work-item list in MainActivity under Robolectric. Each test either uses
 * the list the home tab loaded itself, or seeds messages and replaces the adapter's data through
 * show. It then lays the window out with P02Util.texts so rows exist, finds a card by a text it
 * shows, and climbs to the list row before tapping. Results are read from the screen P02Host
 * reports as started, from dialogs and popups caught by Robolectric shadows, or from the stub
 * server's store. close hands cleanup to P02Host.closeAll after each test.
 */
package com.evlenor.guanjia.p02;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.evlenor.guanjia.R;
import com.evlenor.guanjia.host.Host;
import com.evlenor.guanjia.module.home.tab.views.WorkItemAdapter;
import com.evlenor.guanjia.module.main.MainActivity;
import com.evlenor.guanjia.module.plus.crmorder.bean.JobMsgBean;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * P02 job 3: the work-item cards as the home tab lists them (its WorkItemAdapter), one test per kind
 * of target: an order screen of its own, a route, a web page, and the cards that open nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class P02WorkCardTest {

    /**
     * Runs after every test, pass or fail, so the next test does not start on screens this one
     * opened.
     */
    @After
    public void close() {
        P02Host.closeAll();
    }

    private static RecyclerView homeList(MainActivity main) {
        // The home tab is the fragment tagged "0", and its view holds the recyclerView the cards
        // live in. This throws NullPointerException if that fragment is not added or has no view
        // yet, so callers get main from P02Host.main first.
        return main.getSupportFragmentManager().findFragmentByTag("0").getView().findViewById(R.id.recyclerView);
    }

    /** Puts the cards into the home tab's list as its pending-orders load does, and lays them out. */
    private static RecyclerView show(MainActivity main, String... json) {
        RecyclerView list = homeList(main);
        List<MultiItemEntity> items = new ArrayList<>();
        // Gson's fromJson reads leniently, so the unquoted keys and single-quoted strings these
        // tests write parse into JobMsgBean. Each bean goes in as a MultiItemEntity, whose item
        // type lets the adapter tell card kinds apart.
        for (String j : json) items.add(new Gson().fromJson(j, JobMsgBean.class));
        ((WorkItemAdapter) list.getAdapter()).setNewData(items);
        // Measures and lays out the whole window at 1080 by 1920 so the RecyclerView binds and
        // attaches rows. Before this the list has no children for withText to find.
        P02Util.texts(main.getWindow().getDecorView());
        return list;
    }

    /** Taps the card (the list row) that shows text. */
    private static void tap(RecyclerView list, String text) {
        // withText returns the first visible match in tree order, so a text shown in two cards
        // taps the upper one. A missing text gives null, and the climb below then throws.
        View v = P02Util.withText(list, text);
        while (v.getParent() != list) v = (View) v.getParent();
        // The climb stops at the direct child of list, which is the row view. Clicking that row,
        // not the inner TextView, is what the list treats as tapping the card.
        v.performClick();
    }

    @Test
    public void pendingOrderCardShowsItsLastProgressOnceAndOpensTheOrderDetailWithItsNotes() {
        // There is no show call here: the card comes from the list the home tab loaded for the
        // seeded pending orders.
        MainActivity main = P02Host.main();
        RecyclerView list = homeList(main);
        P02Util.texts(main.getWindow().getDecorView());
        View card = P02Util.withText(list, "B2层车库东侧三盏灯不亮");
        while (card.getParent() != list) card = (View) card.getParent();
        // texts ends every piece with '|', so the last split piece is never empty. Two pieces
        // therefore means the progress phrase occurs exactly once. For example, "a|X|b|" split on
        // "X" gives "a|" and "|b|".
        assertEquals(2, P02Util.texts(card).split("张管家响应了工单").length);
        tap(list, "B2层车库东侧三盏灯不亮");
        // The tap must have launched CrmOrderDetailsActivity, which P02Host.started hands back so
        // its views can be read.
        android.app.Activity detail = P02Host.started();
        assertEquals(com.evlenor.guanjia.module.plus.crmorder.CrmOrderDetailsActivity.class, detail.getClass());
        String progress = P02Util.texts(detail.findViewById(R.id.rvProgress));
        // The progress list must hold both the creation entry and the response entry, each
        // followed by its time, in the text|time| order that texts produces.
        assertTrue(progress, progress.contains("张管家创建了工单|2026-12-13 15:40|") && progress.contains("张管家响应了工单|2026-12-13 16:02|"));
    }

    @Test
    public void patrolCardOpensPatrolDetailRouteAndMemoCardItsMemo() {
        MainActivity main = P02Host.main();
        String patrol = "{id:61,type:'job_type_patrol',title:'3栋巡检',typeName:'巡检',patrolExtraBean:{duration:'00:42:00',reportNum:1}}";
        String memo = "{id:62,type:'job_type_memo',title:'备忘',typeName:'备忘录',memoEntity:{id:77,content:'给3栋业主回电'}}";
        String visit = "{id:63,type:'job_type_visit',title:'拜访',typeName:'拜访'}";
        // Three cards are listed in this order: patrol, memo, then visit last.
        RecyclerView list = show(main, patrol, memo, visit);
        // The patrol card names each count, the memo card its reminder; the visit card shows its five stars, not a row of them tiled across the card.
        String cards = P02Util.texts(list);
        // Label and value are separate TextViews joined by '|', so "报事|1|报修|0|" checks that each
        // count sits right after its label. The second count is not in patrolExtraBean, yet it
        // must show 0.
        assertTrue(cards, cards.contains("报事|1|报修|0|") && cards.contains("提醒时间|") && cards.contains("提醒内容|给3栋业主回电"));
        // The visit card is last. Scrolling to it and laying the list out again binds its row,
        // even if it fell below the first layout.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        P02Util.texts(list);
        View stars = P02Util.withText(list, "拜访方式：无");
        while (stars.getParent() != list) stars = (View) stars.getParent();
        stars = stars.findViewById(R.id.ratingBar);
        // The rating bar must be shown, have a width, and span less than half the list. That means
        // five stars drawn once rather than stretched across the card.
        assertTrue(stars.isShown() && stars.getWidth() > 0 && stars.getWidth() * 2 < list.getWidth());
        tap(list, "给3栋业主回电");
        // Only the class name of the next screen is checked, so the memo detail is not built here.
        assertTrue(P02Host.nextScreen().endsWith("MemoDetailActivity"));
        // The list is refilled with the patrol and memo cards before the patrol card is tapped by
        // its duration text.
        tap(show(main, patrol, memo), "00:42:00");
        android.app.Activity result = P02Host.started();
        assertEquals(com.evlenor.guanjia.patrol.result.PatrolResultActivity.class, result.getClass());
        // At the top only the floating back shows (the title bar with its own back is hidden), and it leaves.
        String shown = P02Util.texts(result.getWindow().getDecorView());
        assertEquals(shown, 1, java.util.Collections.frequency(java.util.Arrays.asList(shown.split("\\|")), "返回"));
        Host.tap(result.findViewById(R.id.float_back_button));
        // Tapping the floating back button must finish the result screen.
        assertTrue(result.isFinishing());
    }

    @Test
    public void complaintCardWithoutALevelIsListed() {
        // The complaint payload has no level field and must still bind. The check is that its
        // content text appears in the list.
        RecyclerView list = show(P02Host.main(),
                "{id:5401,type:'job_type_complain',typeName:'投诉',title:'投诉：楼上噪音',content:'楼上装修噪音',extra:{id:'5401'}}");
        assertTrue(P02Util.texts(list).contains("楼上装修噪音"));
    }

    @Test
    public void largePassCardOpensItsWebPage() {
        MainActivity main = P02Host.main();
        RecyclerView list = show(main,
                "{id:71,type:'job_type_large_pass',title:'大件放行',typeName:'放行',largePassEntity:{orderId:'LP9'}}");
        tap(list, "大件放行");
        // The screen name is compared in its short form with a leading dot. It must be the browser
        // screen, not an order screen of its own.
        assertEquals(".corelib.h5.BrowserActivity", P02Host.nextScreen());
    }

    @Test
    public void smartRemindCardOpensTheReminderWhoseCloseReasonIsSent() {
        com.google.gson.JsonObject msg = com.google.gson.JsonParser.parseString("{id:'5101',accountId:'1001',"
                + "type:'urgepay_remind',typeName:'智能提醒',title:'催缴提醒',content:'3栋101本月物业费未缴',create:'2026-12-15 08:00:00'}").getAsJsonObject();
        // The reminder is stored on the stub server with the card's id. Choosing a close reason
        // writes back to this record, which is looked up by id "5101" at the end.
        com.evlenor.guanjia.host.Host.server().store().add("messages", msg);
        MainActivity main = P02Host.main();
        RecyclerView list = show(main, "{id:5101,type:'urgepay_remind',typeName:'智能提醒',title:'催缴提醒',content:'3栋101本月物业费未缴'}");
        tap(list, "3栋101本月物业费未缴");
        android.app.Activity remind = P02Host.started();
        remind.findViewById(R.id.close_view).performClick();
        // Tapping close_view opens a dialog of reasons, and Robolectric's latest dialog is that
        // one.
        android.app.Dialog reasons = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        P02Util.texts(reasons.getWindow().getDecorView());
        View row = P02Util.withText(reasons.getWindow().getDecorView(), "推荐不准确");
        while (!(row.getParent() instanceof RecyclerView) && !(row.getParent() instanceof android.widget.AdapterView)) row = (View) row.getParent();
        if (row.getParent() instanceof android.widget.AdapterView) {
            android.widget.AdapterView<?> parent = (android.widget.AdapterView<?>) row.getParent();
            // An AdapterView reports item choices through performItemClick with the row's child
            // index. A plain performClick on the row would not reach its OnItemClickListener.
            parent.performItemClick(row, parent.indexOfChild(row), 0);
        } else {
            row.performClick();
        }
        // Host.idle lets the close request reach the stub server before the stored reason is read.
        com.evlenor.guanjia.host.Host.idle();
        // The reason shown as "推荐不准确" must be stored as reason "2".
        assertEquals("2", com.evlenor.guanjia.host.Host.server().store().find("messages", "id", "5101").get("reason").getAsString());
    }

    /** The photo cells of the home card (list row) that shows text. */
    private static ViewGroup photos(RecyclerView list, String text) {
        View v = P02Util.withText(list, text);
        while (v.getParent() != list) v = (View) v.getParent();
        // findViewById's generic return casts rvImage to ViewGroup. A row without rvImage gives
        // null.
        return v.findViewById(R.id.rvImage);
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void memoAndOrderCardsShowTheirPhotos() {
        com.evlenor.guanjia.stubserver.StubServer server = com.evlenor.guanjia.host.Host.server();
        // One stored file is reused five times as a comma-joined list, so the memo has five photos
        // for four cells.
        String photo = server.fileUrl(server.store().saveFile("door.png", new byte[]{1, 2, 3}));
        String five = String.join(",", java.util.Collections.nCopies(5, photo));
        server.store().add("messages", com.google.gson.JsonParser.parseString("{id:'5202',accountId:'1001',title:'备忘录',"
                + "type:'job_type_memo',typeName:'备忘录',tag:'unprocessed',"
                + "memoEntity:{id:5202,content:'带钥匙去5栋',images:'" + five + "',thumbnails:'" + five + "'}}").getAsJsonObject());
        MainActivity main = P02Host.main();
        P02Util.texts(main.getWindow().getDecorView());
        // five photos fill the four cells, the last one saying there are more
        ViewGroup last = (ViewGroup) photos(homeList(main), "带钥匙去5栋").getChildAt(3);
        View more = last.getChildAt(1);
        assertTrue(last.isShown() && more.isShown() && more.getBackground() != null);
        // its photo fills the cell; 更多 lies inside it
        assertEquals(last.getWidth() + "x" + last.getHeight(), last.getChildAt(0).getWidth() + "x" + last.getChildAt(0).getHeight());
        assertTrue(more.getLeft() >= 0 && more.getRight() <= last.getWidth() && more.getBottom() <= last.getHeight());
        // The main screen is closed and reopened so the home tab loads again, now with the repair
        // order added next.
        P02Host.closeAll();

        // the newest pending kind is the one the home tab lists first
        server.store().add("messages", com.google.gson.JsonParser.parseString("{id:'5201',accountId:'1001',title:'报修：门锁损坏',"
                + "type:'job_type_repair',typeName:'报修',tag:'unprocessed',content:'5栋1单元门禁锁损坏',"
                + "imgUrls:['" + photo + "','" + photo + "'],extra:{id:'5201',status:'1'}}").getAsJsonObject());
        main = P02Host.main();
        P02Util.texts(main.getWindow().getDecorView());
        ViewGroup order = photos(homeList(main), "5栋1单元门禁锁损坏");
        assertTrue(order.isShown() && order.getChildAt(1).isShown() && order.getChildAt(1).getWidth() > 0);
        // With two photos, cell 1 is shown with a width. Cell 2 stays INVISIBLE rather than GONE,
        // so it still takes its place in the layout.
        assertEquals(View.INVISIBLE, order.getChildAt(2).getVisibility());
    }

    @Test
    public void categoryChipTappedIsShownChosenAndListsItsKind() {
        MainActivity main = P02Host.main();
        // Dialogs shown when the main screen opens are dismissed so the tap reaches the category
        // strip.
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) d.dismiss();
        RecyclerView strip = main.findViewById(R.id.work_category_recyclerView);
        P02Util.texts(main.getWindow().getDecorView());
        assertTrue(strip.getChildCount() >= 2);
        View other = null; // an order kind's chip not chosen yet
        // The loop keeps the last unselected chip whose text starts with "报", which covers both
        // order kinds. If none matches, other stays null and the next line throws.
        for (int i = 0; i < strip.getChildCount(); i++) {
            android.widget.TextView c = strip.getChildAt(i).findViewById(R.id.content);
            if (!c.isSelected() && c.getText().toString().startsWith("报")) other = strip.getChildAt(i);
        }
        android.widget.TextView chip = other.findViewById(R.id.content);
        boolean report = chip.getText().toString().startsWith("报事");
        com.evlenor.guanjia.host.Host.tap(other);
        String cards = P02Util.texts(homeList(main));
        // The chip is read again at its index in the strip, so the check sees whatever view now
        // sits at that position after the tap.
        assertTrue(chip.getText() + "", strip.getChildAt(strip.indexOfChild(other)).findViewById(R.id.content).isSelected());
        assertEquals(report, cards.contains("B2层车库东侧三盏灯不亮"));
        // Exactly one of the two seeded orders must show: the first when the report chip was
        // chosen, the second when the other order chip was.
        assertEquals(!report, cards.contains("3栋1单元101卫生间天花板漏水"));
    }

    @Test
    public void smartRemindCardClosesByItsButtonAndOrderCardCalls() {
        // The reminder is stored on the server so the chosen close reason can be written back to
        // it and read at the end.
        com.evlenor.guanjia.host.Host.server().store().add("messages", com.google.gson.JsonParser.parseString("{id:'5102',accountId:'1001',"
                + "type:'urgepay_remind',typeName:'智能提醒',title:'催缴提醒',content:'5栋202物业费未缴'}").getAsJsonObject());
        MainActivity main = P02Host.main();
        RecyclerView list = show(main, "{id:5102,type:'urgepay_remind',typeName:'智能提醒',title:'催缴提醒',content:'5栋202物业费未缴'}",
                "{id:5301,type:'job_type_repair',typeName:'报修',title:'报修：门锁',content:'5栋门锁损坏',extra:{id:'5301',canDone:true,contact:'13900000011'}}");
        View order = P02Util.withText(list, "5栋门锁损坏");
        while (order.getParent() != list) order = (View) order.getParent();
        com.evlenor.guanjia.host.Host.tap(P02Util.withText(order, "拨打电话"));
        android.content.Intent dial = org.robolectric.Shadows.shadowOf(main).getNextStartedActivity();
        // The call button must start an intent whose data is a tel: URI built from the card's
        // extra.contact.
        assertEquals("tel:13900000011", dial.getDataString());
        P02Util.texts(main.getWindow().getDecorView());
        View card = P02Util.withText(list, "5栋202物业费未缴");
        while (card.getParent() != list) card = (View) card.getParent();
        // The tap goes to the parent of the "关闭提醒" label, the view that takes the click.
        com.evlenor.guanjia.host.Host.tap((View) P02Util.withText(card, "关闭提醒").getParent());
        // Here the reasons show in a PopupWindow, not a dialog, so they are fetched from the
        // application's shadow as the latest popup.
        View reasons = org.robolectric.Shadows.shadowOf(com.evlenor.guanjia.module.app.App.getApp()).getLatestPopupWindow().getContentView();
        P02Util.texts(reasons);
        View row = P02Util.withText(reasons, "不感兴趣");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        com.evlenor.guanjia.host.Host.tap(row);
        // The reason shown as "不感兴趣" must be stored as reason "3".
        assertEquals("3", com.evlenor.guanjia.host.Host.server().store().find("messages", "id", "5102").get("reason").getAsString());
    }
}
