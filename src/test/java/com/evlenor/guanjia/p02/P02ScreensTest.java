/*
 * Covers home screens reached after login: search, vehicle lookup, wrong-number orders, all apps
 * and my apps, the knowledge page, my items and pushed notices. Each test logs in through P02Host
 * and opens a screen by route URI or by taps through the all-apps list. It then drives views and
 * checks shown texts, the latest toast, or records in Host's server store and request log.
 * fromAllApps and startedPastTheGuide chain screens by taking the intent each tap started,
 * discarding the guide scene when it comes first. Two tests add a complaint message to the store
 * before login so the type filter has one to show.
 */
package com.evlenor.guanjia.p02;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.evlenor.guanjia.R;
import com.evlenor.guanjia.host.Host;
import com.evlenor.guanjia.module.app.App;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** P02 jobs 4, 5, 6, 8 (pushed notice text), 9, 10, 11: all apps and my apps, home search, my items, knowledge centre, vehicle lookup, wrong/empty phone-number orders. */
@RunWith(RobolectricTestRunner.class)
public class P02ScreensTest {

    @After
    public void close() {
        // OPEN in P02Host is static, so screens left open would outlive this test unless closed
        // here.
        P02Host.closeAll();
    }

    private static void type(Activity a, int editId, String text) {
        ((EditText) a.findViewById(editId)).setText(text);
    }

    private static void click(Activity a, int id) {
        // Every click is followed by idle so requests and posted UI updates finish before texts or
        // toasts are read.
        a.findViewById(id).performClick();
        Host.idle();
    }

    private static String shown(Activity a) {
        return P02Util.texts(a.getWindow().getDecorView());
    }

    private static String tip(int id) {
        return App.getApp().getString(id);
    }

    @Test
    public void homeSearchListsTheMatchingOrdersAndAsksForAKeyword() {
        P02Host.loggedIn();
        Activity search = P02Host.open("eva://router.example/home/search");
        // Searching with an empty keyword only raises the toast and lists nothing.
        click(search, R.id.search_icon);
        assertEquals(tip(R.string.home_search_empty_keyword_tips), P02Util.toast());
        type(search, R.id.keyword_edit, "漏水");
        click(search, R.id.search_icon);
        String shown = shown(search);
        // The keyword 漏水 keeps the matching leak order and drops the garage order.
        assertTrue(shown, shown.contains("3栋1单元101卫生间天花板漏水"));
        assertFalse(shown, shown.contains("车库"));
        // 清空 empties the keyword and goes with it.
        Host.tap(search.findViewById(R.id.clear_icon));
        // Tapping clear empties the keyword box and hides the clear icon itself.
        assertEquals("", ((EditText) search.findViewById(R.id.keyword_edit)).getText().toString());
        assertFalse(search.findViewById(R.id.clear_icon).isShown());
    }

    @Test
    public void vehicleLookupChecksThePlateThenFindsItsOwner() {
        Activity input = fromAllApps("车辆查询");
        // A partial plate such as 粤A12 is refused with the detail tip before any lookup starts.
        type(input, R.id.input_edit, "粤A12");
        click(input, R.id.input_search);
        assertEquals(tip(R.string.home_car_input_detail_tips), P02Util.toast());
        type(input, R.id.input_edit, "粤A12345");
        click(input, R.id.input_search);
        // The full plate passes the check and starts the result screen, built here from its
        // intent.
        Activity result = P02Host.started();
        String shown = shown(result);
        assertTrue(shown, shown.contains("王女士|13900000011|翠湖花园3栋1单元101"));
        assertFalse(shown, shown.contains("陈先生"));
        // the owner's cars come as the JSON text the search reads into the found plates
        java.util.List<com.evlenor.guanjia.module.home.car.search.bean.CustomerCarEntity> found =
                ((com.evlenor.guanjia.module.home.car.search.view.CarSearchAdapter) ((androidx.recyclerview.widget.RecyclerView) result.findViewById(R.id.recycler_view)).getAdapter()).getData();
        // The adapter data holds the parsed cars, so the first car of the first customer carries
        // the typed plate.
        assertEquals("粤A12345", found.get(0).getCarEntities().get(0).getCarNum());
        // 搜索 on the result looks up the plate typed there.
        type(result, R.id.keyword_edit, "粤A6B789");
        Host.tap(result.findViewById(R.id.search_icon));
        shown = shown(result);
        assertTrue(shown, shown.contains("陈先生"));
        assertFalse(shown, shown.contains("王女士"));
    }

    @Test
    public void wrongNumberOrderIsFixedWithAValidPhone() {
        Activity list = fromAllApps("错空号");
        // each row names its house
        View name = row(list.getWindow().getDecorView(), "号码有误，待更正");
        // The row found by its status text carries the house name in house_name.
        assertEquals("翠湖花园3栋1单元101", ((android.widget.TextView) name.findViewById(R.id.house_name)).getText().toString());
        Host.tap(name);
        Activity detail = P02Host.started();
        // A seven-digit number is refused with the phone tip before anything is submitted.
        type(detail, R.id.phone_edit, "1390000");
        click(detail, R.id.submit_button);
        assertEquals(tip(R.string.errorempty_number_detail_error_phone_tips), P02Util.toast());
        type(detail, R.id.phone_edit, "13900001111");
        click(detail, R.id.submit_button);
        // An eleven-digit number is accepted and lands as rightNum on order 1401 in the server
        // store.
        assertEquals("13900001111", Host.server().store().find("wrongnumbers", "id", "1401").get("rightNum").getAsString());
        assertEquals("翠湖花园3栋1单元101", ((android.widget.TextView) detail.findViewById(R.id.handle_display_name)).getText().toString());
    }

    /** The row (of the nearest list) that shows text. */
    private static View row(View root, String text) {
        P02Util.texts(root);
        // Same climb as row in the plate test: from the text's view up to the list item whose
        // parent is a RecyclerView.
        View v = P02Util.withText(root, text);
        while (!(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) v = (View) v.getParent();
        return v;
    }

    /** Taps the row (of the nearest list) that shows text. */
    private static void tapRow(View root, String text) {
        // performClick plus idle, so the started intent and any request are in place before the
        // caller checks them.
        row(root, text).performClick();
        Host.idle();
    }

    @Test
    public void allAppsOpenAnAppAndMyAppsKeepAtLeastFour() {
        P02Host.loggedIn();
        Activity all = P02Host.open("eva://router.example/home/allEntrance");
        tapRow(all.getWindow().getDecorView(), "客户拜访");
        // Opening an app from the list reports it through the recently used record request.
        assertTrue(Host.server().requests().contains("GET /api/menu/addRecentlyUsedRecord"));
        // In edit mode, deleting from my apps at four entries is refused with the toast and the
        // count stays four.
        click(all, R.id.edit_button);
        P02Util.texts(all.getWindow().getDecorView());
        androidx.recyclerview.widget.RecyclerView mine = all.findViewById(R.id.mine_recyclerView);
        mine.getChildAt(0).findViewById(R.id.delete).performClick();
        assertEquals("首页应用至少保留4个", P02Util.toast());
        assertEquals(4, mine.getAdapter().getItemCount());
    }

    @Test
    public void allAppsOpenComplaintPassVoteAndVisitRecords() {
        P02Host.loggedIn();
        Activity all = P02Host.open("eva://router.example/home/allEntrance");
        String[][] apps = {{"投诉登记", "ComplainAddActivity"}, {"大件放行", "PassAddActivity"},
                {"问卷投票", "QuestionnaireShareActivity"}, {"拜访记录", "VisitRecordActivity"}};
        for (String[] app : apps) {
            tapRow(all.getWindow().getDecorView(), app[0]);
            // nextScreen consumes the started intent, so each round sees only the screen its own
            // tap started; the short class name is matched by suffix.
            String next = P02Host.nextScreen();
            assertTrue(app[0] + " opened " + next, next != null && next.endsWith(app[1]));
        }
    }

    @Test
    public void appsOpenedOutsideMyAppsShowAsCommonlyUsed() {
        P02Host.loggedIn();
        Activity all = P02Host.open("eva://router.example/home/allEntrance");
        tapRow(all.getWindow().getDecorView(), "车辆查询");
        assertTrue(P02Host.nextScreen().endsWith("CarInputActivity"));
        // Closing and reopening makes the all-apps screen load its lists again from the server.
        P02Host.closeAll();
        all = P02Host.open("eva://router.example/home/allEntrance");
        androidx.recyclerview.widget.RecyclerView commonly = all.findViewById(R.id.commonly_use_recyclerView);
        P02Util.texts(all.getWindow().getDecorView());
        // The lookup app, opened from outside my apps, is now the one entry in the commonly used
        // list.
        assertEquals(1, commonly.getAdapter().getItemCount());
        assertTrue(P02Util.texts(commonly).contains("车辆查询"));
    }

    /** Opens an entry of the home tab's all-apps list (全部) by taps from the main screen. */
    private static Activity fromAllApps(String entry) {
        com.evlenor.guanjia.module.main.MainActivity main = P02Host.main();
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) d.dismiss();
        // Fragment tag "0" is the home tab, whose view holds the 全部 row.
        Host.tap(row(main.getSupportFragmentManager().findFragmentByTag("0").getView(), "全部"));
        Activity all = startedPastTheGuide();
        Host.tap(row(all.getWindow().getDecorView(), entry));
        return startedPastTheGuide();
    }

    /** The screen started next, past the new user's home guide scene, which the main screen starts once when its data comes. */
    private static Activity startedPastTheGuide() {
        Host.idle();
        // The intent is only peeked; if it is the guide scene it is taken off the queue, so
        // started() builds the screen behind it.
        Intent next = shadowOf(App.getApp()).peekNextStartedActivity();
        if (next != null && next.getComponent().getClassName().endsWith(".SceneDialogImageTextActivity")) {
            shadowOf(App.getApp()).getNextStartedActivity();
        }
        return P02Host.started();
    }

    private static android.webkit.WebView webView(View v) {
        // Depth-first search of the view tree that returns the first WebView met, or null when
        // there is none.
        if (v instanceof android.webkit.WebView) return (android.webkit.WebView) v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.webkit.WebView w = webView(((android.view.ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }

    @Test
    public void knowledgeCentreSignsInAndShowsTheKnowledgePage() {
        Activity knowledge = fromAllApps("知识库");
        android.webkit.WebView web = webView(knowledge.getWindow().getDecorView());
        String url = org.robolectric.Shadows.shadowOf(web).getLastLoadedUrl();
        String token = Host.server().store().find("ahrTokens", "accountId", "1001").get("token").getAsString();
        // The page URL is accessBaseUrl with the token the server issued for account 1001
        // appended.
        assertEquals(com.evlenor.guanjia.corelib.network.ApiConfig.accessBaseUrl + token, url);
        View layout = (View) web.getParent();
        // The WebView must have a real height and match its parent exactly in both width and
        // height.
        assertTrue(layout.getHeight() > 0);
        assertEquals(layout.getWidth() + "x" + layout.getHeight(), web.getWidth() + "x" + web.getHeight());
    }

    @Test
    public void myItemsListTheUsersOrdersByTab() {
        // A complaint started by account 1001 is added before login, so it is in the lists the
        // screen loads.
        Host.server().store().add("messages", com.google.gson.JsonParser.parseString("{id:'5301',accountId:'1001',tag:'unprocessed',type:'job_type_complain',"
                + "typeName:'投诉',title:'投诉：装修噪音',content:'楼上装修噪音太大',canRemove:false,imgUrls:[],extra:{id:'5301',status:'1',level:'1',sponsorId:'1001'}}").getAsJsonObject());
        P02Host.loggedIn();
        Activity items = P02Host.open("eva://router.example/home/myitem");
        String shown = shown(items);
        // The default pending tab shows the garage order; after switching to 已处理 it is gone.
        assertTrue(shown, shown.contains("B2层车库东侧三盏灯不亮"));
        View handled = P02Util.withText(items.getWindow().getDecorView(), "已处理");
        while (!handled.hasOnClickListeners()) handled = (View) handled.getParent();
        handled.performClick();
        Host.idle();
        shown = shown(items);
        assertFalse(shown, shown.contains("B2层车库东侧三盏灯不亮"));
        // 我发起 lists the orders the user started
        View started = P02Util.withText(items.getWindow().getDecorView(), "我发起");
        while (!started.hasOnClickListeners()) started = (View) started.getParent();
        // 我发起 shows the garage order the user started but not the leak order.
        started.performClick();
        Host.idle();
        shown = shown(items);
        assertTrue(shown, shown.contains("B2层车库东侧三盏灯不亮") && !shown.contains("3栋1单元101卫生间天花板漏水"));
        // the type filter offers complaints too, as the complaint form files them
        Host.tap(items.findViewById(R.id.type_layout));
        P02Util.texts(items.getWindow().getDecorView());
        View complaints = P02Util.withText(items.getWindow().getDecorView(), "投诉");
        while (!(complaints.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) complaints = (View) complaints.getParent();
        Host.tap(complaints);
        shown = shown(items);
        assertTrue(shown, shown.contains("楼上装修噪音太大") && !shown.contains("B2层车库东侧三盏灯不亮"));
    }

    @Test
    public void myItemsGoingBackToATabBeforeTheOtherTabAnswersKeepsItsOrdersAndFilter() {
        Host.server().store().add("messages", com.google.gson.JsonParser.parseString("{id:'5301',accountId:'1001',tag:'unprocessed',type:'job_type_complain',"
                + "typeName:'投诉',title:'投诉：装修噪音',content:'楼上装修噪音太大',canRemove:false,imgUrls:[],extra:{id:'5301',status:'1',level:'1',sponsorId:'1001'}}").getAsJsonObject());
        P02Host.loggedIn();
        Activity items = P02Host.open("eva://router.example/home/myitem");
        // The complaint filter is set first, so the check below also shows that the filter
        // survives switching tabs.
        Host.tap(items.findViewById(R.id.type_layout));
        shown(items);
        View complaints = P02Util.withText(items.getWindow().getDecorView(), "投诉");
        while (!(complaints.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) complaints = (View) complaints.getParent();
        Host.tap(complaints);
        View handled = P02Util.withText(items.getWindow().getDecorView(), "已处理");
        while (!handled.hasOnClickListeners()) handled = (View) handled.getParent();
        View pending = P02Util.withText(items.getWindow().getDecorView(), "待办");
        while (!pending.hasOnClickListeners()) pending = (View) pending.getParent();
        // 已处理, then 待办 again before the 已处理 reply is handled: 待办's complaints come back
        handled.performClick();
        // Both tabs are clicked before any idle, so the 已处理 reply is still pending when 待办 is
        // chosen again; after idle, 待办's filtered complaint must be what shows.
        pending.performClick();
        Host.idle();
        String shown = shown(items);
        assertTrue(shown, shown.contains("楼上装修噪音太大") && !shown.contains("B2层车库东侧三盏灯不亮"));
    }

    @Test
    public void pushedNoticeTextShowsAndAnEmptyOneShowsTheNoContentLine() {
        P02Host.loggedIn();
        // A pushed notice text opens a screen that shows it verbatim.
        com.evlenor.guanjia.push.PushMessageHandler.routeNoticeMessage("今晚22:00停水检修");
        Activity notice = P02Host.started();
        assertTrue(shown(notice).contains("今晚22:00停水检修"));
        // An empty notice opens the same kind of screen, which shows the 无内容 line instead.
        com.evlenor.guanjia.push.PushMessageHandler.routeNoticeMessage("");
        assertTrue(shown(P02Host.started()).contains("无内容"));
    }
}
