/*
 * Checks the main screen built by P02Host against data in the server's store: its pop-ups, the
 * home header's menus, tasks and banners, the mine tab, the quick menu and the notification guide.
 * Screens are read through their visible texts with P02Util. A row is found by climbing from its
 * text to the child of the nearest RecyclerView, and started screens are followed through
 * P02Host.started or nextScreen. Several tests dismiss every shown dialog before tapping the home
 * header, and each test ends with P02Host.closeAll.
 */
package com.evlenor.guanjia.p02;

import android.app.Dialog;
import android.view.View;

import com.evlenor.guanjia.R;
import com.evlenor.guanjia.host.Host;
import com.evlenor.guanjia.module.main.MainActivity;
import com.evlenor.guanjia.module.main.popup.view.MainPopupDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** P02 jobs 1, 2, 7, 12, 13: main-screen pop-ups, the home dashboard, chasing orders, the mine tab, the quick menu. */
@RunWith(RobolectricTestRunner.class)
public class P02HomeTest {

    /**
     * Closes every screen after each test, so the next test's main screen starts fresh.
     */
    @After
    public void close() {
        P02Host.closeAll();
    }

    @Test
    public void mainScreenShowsServerPopupThenTimeoutNoticeMarkedReadOnConfirm() {
        MainActivity main = P02Host.main();
        MainPopupDialog popup = null;
        Dialog notice = null;
        // The popup is the MainPopupDialog, and the notice is any other dialog still showing; if
        // several are showing, the last one in the list is kept.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof MainPopupDialog) popup = (MainPopupDialog) d;
            else if (d.isShowing()) notice = d;
        }
        assertNotNull(popup);
        assertTrue(P02Util.texts(popup.getWindow().getDecorView()).contains("本周六凌晨2:00-4:00系统升级"));
        assertFalse(popup.findViewById(R.id.action_button).isShown()); // a notice with no action shows no button
        assertNotNull(notice);
        View root = notice.getWindow().getDecorView();
        assertTrue(P02Util.texts(root).contains("已超过24小时未处理"));
        // Confirming the notice stores task 901 among the read timeout tasks.
        root.findViewById(R.id.btn_ok).performClick();
        Host.idle();
        assertNotNull(Host.server().store().find("readTimeoutTasks", "id", "901"));
        // The close button hides the popup.
        Host.tap(popup.findViewById(R.id.close));
        assertFalse(popup.isShowing());
    }

    @Test
    public void timeoutNoticeOpensTheOrdersLeftToChase() {
        P02Host.main();
        Dialog notice = null;
        // The notice is picked as above, by skipping the popup and keeping the last dialog still
        // showing.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (!(d instanceof MainPopupDialog) && d.isShowing()) notice = d;
        }
        // Confirming the notice starts the screen of orders left to chase.
        notice.findViewById(R.id.btn_ok).performClick();
        android.app.Activity remind = P02Host.started();
        String shown = P02Util.texts(remind.getWindow().getDecorView());
        assertTrue(shown, shown.contains("超时未响应工单"));
        assertTrue(shown, shown.contains("3栋1单元101卫生间天花板漏水"));
        // A pending order that has not timed out is not listed.
        assertFalse(shown, shown.contains("B2层车库东侧三盏灯不亮"));
        // the order's card and detail name its house
        assertTrue(shown, shown.contains("房屋报修|3栋1单元101|"));
        // Climbs from the card's text to the row inside the list, so the tap reaches the card's
        // own click handler.
        View card = P02Util.withText(remind.getWindow().getDecorView(), "3栋1单元101卫生间天花板漏水，请尽快上门查看");
        while (!(card.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) card = (View) card.getParent();
        Host.tap(card);
        android.app.Activity detail = P02Host.started();
        // The detail screen shows the house address and keeps it visible.
        assertEquals("3栋1单元101", ((android.widget.TextView) detail.findViewById(R.id.tvAddress)).getText().toString());
        assertTrue(detail.findViewById(R.id.tvAddress).isShown());
    }

    @Test
    public void homeDashboardShowsMenusRemindersTasksAndPendingOrders() {
        MainActivity main = P02Host.main();
        // Reads every text under the main window, home header included.
        String shown = P02Util.texts(main.getWindow().getDecorView());
        assertTrue(shown, shown.contains("翠湖花园一期网格"));
        assertTrue(shown, shown.contains("报事报修"));
        assertTrue(shown, shown.contains("本月有3户欠费待催缴"));
        assertTrue(shown, shown.contains("完成翠湖花园3栋消防通道巡查"));
        assertTrue(shown, shown.contains("B2层车库东侧三盏灯不亮"));
        // 全部 opens the selected group's task page, 新建任务 the add-task page the quick menu opens.
        for (Dialog d : ShadowDialog.getShownDialogs()) d.dismiss();
        // A task row opens its own page.
        Host.tap(row(homeHeader(main), "完成翠湖花园3栋消防通道巡查"));
        // page() reads the task page's content from the URL the browser loaded.
        String task = page(P02Host.started());
        assertTrue(task, task.contains("完成翠湖花园3栋消防通道巡查") && task.contains("18:00前") && !task.contains("检查翠湖花园地下车库照明"));
        // With no tab chosen, task_all opens the today list; after the overdue tab is tapped, the
        // same button opens the overdue list, so the tap order decides the page.
        Host.tap(homeHeader(main).findViewById(R.id.task_all));
        String today = page(P02Host.started());
        assertTrue(today, today.contains("今日任务") && today.contains("完成翠湖花园3栋消防通道巡查") && !today.contains("回访5栋1单元601业主"));
        Host.tap(homeHeader(main).findViewById(R.id.task_overdue_tab));
        Host.tap(homeHeader(main).findViewById(R.id.task_all));
        String overdue = page(P02Host.started());
        assertTrue(overdue, overdue.contains("逾期任务") && overdue.contains("回访5栋1单元601业主") && !overdue.contains("完成翠湖花园3栋消防通道巡查"));
        Host.tap(homeHeader(main).findViewById(R.id.create_task_layout));
        // The add-task page is loaded from the URL ApiConfig gives for it.
        android.webkit.WebView web = webView(P02Host.started().getWindow().getDecorView());
        assertEquals(com.evlenor.guanjia.corelib.network.ApiConfig.PageUrls.getAddCommonTaskUrl(),
                org.robolectric.Shadows.shadowOf(web).getLastLoadedUrl());
    }

    /** The page the browser loads, as read from its address. */
    private static String page(android.app.Activity browser) {
        // Fetches the URL the WebView last loaded and reads it as UTF-8; a read failure becomes an
        // AssertionError carrying the URL.
        String url = org.robolectric.Shadows.shadowOf(webView(browser.getWindow().getDecorView())).getLastLoadedUrl();
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            throw new AssertionError(url, e);
        }
    }

    @Test
    public void mineTabShowsProfileAndRatesAndOpensSettings() {
        MainActivity main = P02Host.main();
        Host.tap(main.findViewById(R.id.main_tab_mine));
        // The mine tab is tab index 4.
        assertEquals(4, main.getCurrentTab());
        assertEquals("95.6%", ((android.widget.TextView) main.findViewById(R.id.satisfactionRate)).getText().toString());
        // A finger on the word 通知 under the bell opens the message centre, not the profile around it.
        View word = P02Util.withText(main.findViewById(R.id.user_info_layout), "通知");
        int[] at = new int[2];
        word.getLocationInWindow(at);
        // The touch goes to the centre of the word in window coordinates: a word at (100,200) that
        // is 40 by 20 is touched at (120,210).
        float x = at[0] + word.getWidth() / 2f, y = at[1] + word.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        // Dispatching to the decor view sends the touch through normal hit-testing, so the view
        // that catches it is the one under the word, not the profile around it.
        main.getWindow().getDecorView().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        main.getWindow().getDecorView().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        assertEquals(".messagecenter.main.MessageCenterMainProxyActivity", P02Host.nextScreen());
        Host.tap(main.findViewById(R.id.settings));
        assertTrue(P02Host.nextScreen().endsWith("SettingsMainActivity"));
    }

    /** The list row (child of the nearest RecyclerView) that shows text. */
    private static View row(View root, String text) {
        // Fails with the text as its message when nothing shows it, then climbs parents until the
        // parent is a RecyclerView.
        View v = P02Util.withText(root, text);
        assertNotNull(text, v);
        while (!(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) v = (View) v.getParent();
        return v;
    }

    private static View homeHeader(MainActivity main) {
        // The home tab's fragment is tagged "0"; the first child of its list is the header that
        // holds the menus, tasks and banner.
        androidx.recyclerview.widget.RecyclerView list = main.getSupportFragmentManager().findFragmentByTag("0").getView().findViewById(R.id.recyclerView);
        return list.getChildAt(0);
    }

    @Test
    public void vacationIconFollowsTheWorkStatusAndItsNoticeShowsUntilConfirmed() {
        MainActivity main = P02Host.main();
        // With the home data as first stored, no vacation icon is shown.
        assertFalse(homeHeader(main).findViewById(R.id.vacation_icon).isShown());
        // Screens are closed before the store changes, so the rebuilt main screen reads the new
        // home data.
        P02Host.closeAll();

        com.google.gson.JsonObject home = Host.server().store().object("home");
        // JsonParser accepts the single quotes and bare keys here; status 0 is the value under
        // test.
        home.add("workStatus", com.google.gson.JsonParser.parseString("{status:0,statusName:'休假',noticeText:'您今天休假',noticetips:'好好休息'}"));
        Host.server().store().put("home", home);
        main = P02Host.build(MainActivity.class, new android.content.Intent(com.evlenor.guanjia.module.app.App.getApp(), MainActivity.class));
        assertTrue(homeHeader(main).findViewById(R.id.vacation_icon).isShown());
        // The icon says what a tap on it opens.
        View vacation = homeHeader(main).findViewById(R.id.vacation_icon);
        // The label is found inside the icon's parent and must be as wide as the icon.
        assertEquals(vacation.getWidth(), P02Util.withText((View) vacation.getParent(), "排班").getWidth());
        Dialog notice = null;
        // The VacationTipsDialog still showing is the notice under test.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof com.evlenor.guanjia.module.home.tab.views.VacationTipsDialog && d.isShowing()) notice = d;
        }
        assertNotNull(notice);
        assertTrue(P02Util.texts(notice.getWindow().getDecorView()).contains("您今天休假"));
        Host.tap(notice.findViewById(R.id.iknow));
        // Confirming the notice marks the schedule notice as confirmed on account 1001.
        assertTrue(Host.server().store().find("accounts", "id", "1001").has("scheduleNoticeConfirmed"));
        Host.tap(homeHeader(main).findViewById(R.id.vacation_icon));
        assertEquals(".corelib.h5.BrowserActivity", P02Host.nextScreen());
    }

    @Test
    public void homeMenusOpenTheWatermarkCameraAndTheChaseScreen() {
        MainActivity main = P02Host.main();
        for (Dialog d : ShadowDialog.getShownDialogs()) d.dismiss();
        // Each menu shows its kind's icon: 水印相机 is an inspection menu, 催缴 a fee one.
        assertTrue(shows(row(homeHeader(main), "水印相机").findViewById(R.id.icon), 0xFF22C55E));
        assertTrue(shows(row(homeHeader(main), "催缴").findViewById(R.id.icon), 0xFFF59E0B));
        Host.tap(row(homeHeader(main), "水印相机"));
        assertTrue(P02Host.nextScreen().endsWith("CameraMainActivity"));
        Host.tap(row(homeHeader(main), "催缴"));
        assertTrue(P02Host.nextScreen().endsWith("CostHomeActivity"));
        // the notice of owners in arrears opens the same screen
        Host.tap(row(homeHeader(main).findViewById(R.id.remind), "本月有3户欠费待催缴"));
        assertTrue(P02Host.nextScreen().endsWith("CostHomeActivity"));
    }

    /**
     * Native graphics mode lets shows() read real pixel colours from the loaded banner picture.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void bannerTapOpensItsPage() {
        MainActivity main = P02Host.main();
        for (Dialog d : ShadowDialog.getShownDialogs()) d.dismiss();
        com.youth.banner.Banner banner = homeHeader(main).findViewById(R.id.banner);
        // Autoplay is stopped so the current item stays where the test puts it.
        banner.stop();
        // the first banner opens its web page, the second a screen of the app
        banner.setCurrentItem(banner.getStartPosition(), false);
        // getStartPosition() is the first banner, and one past it is the second.
        assertTrue(shows(shownBanner(banner), 0xFF2563EB));
        Host.tap(shownBanner(banner));
        android.app.Activity browser = P02Host.started();
        assertTrue(P02Util.texts(browser.getWindow().getDecorView()).contains("冬季安全巡检月"));
        android.webkit.WebView web = webView(browser.getWindow().getDecorView());
        // The browser loads the first banner's page from the server's file URL.
        assertEquals(Host.server().fileUrl("banner1.html"), org.robolectric.Shadows.shadowOf(web).getLastLoadedUrl());
        banner.setCurrentItem(banner.getStartPosition() + 1, false);
        Host.tap(shownBanner(banner));
        assertEquals(".module.plus.visit.VisitNewAddActivity", P02Host.nextScreen());
    }

    /** Whether the middle of the picture an image view shows is of this colour (give or take scaling), waited for while it loads. */
    private static boolean shows(View image, int colour) {
        // Waits up to 20 idle rounds for the image to hold a BitmapDrawable, then compares the
        // pixel at its centre.
        for (int i = 0; i < 20; i++) {
            Host.idle();
            android.graphics.drawable.Drawable d = ((android.widget.ImageView) image).getDrawable();
            if (!(d instanceof android.graphics.drawable.BitmapDrawable)) continue;
            android.graphics.Bitmap b = ((android.graphics.drawable.BitmapDrawable) d).getBitmap();
            int shown = b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
            boolean near = true;
            // Shifts 0, 8, 16 and 24 cover all four 8-bit channels, and each must differ by under
            // 8: 0xFF20C35C against 0xFF22C55E differs by 2, 2, 2 and 0, so it counts as near.
            for (int shift = 0; shift < 32; shift += 8) near &= Math.abs((shown >> shift & 0xFF) - (colour >> shift & 0xFF)) < 8;
            if (near) return true;
        }
        return false;
    }

    private static View shownBanner(com.youth.banner.Banner banner) {
        androidx.viewpager2.widget.ViewPager2 pager = banner.getViewPager2();
        Host.idle();
        // The idle lets the pager lay out first; the current item's row is found in the inner
        // RecyclerView by its adapter position.
        return ((androidx.recyclerview.widget.RecyclerView) pager.getChildAt(0)).getLayoutManager().findViewByPosition(pager.getCurrentItem());
    }

    private static android.webkit.WebView webView(View v) {
        if (v instanceof android.webkit.WebView) return (android.webkit.WebView) v;
        // Depth-first search returning the first WebView found, or null; the loop ends at once for
        // a view that is not a ViewGroup.
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            android.webkit.WebView w = webView(((android.view.ViewGroup) v).getChildAt(i));
            if (w != null) return w;
        }
        return null;
    }

    @Test
    public void taskIsPinnedAndUnpinnedFromItsMenu() {
        MainActivity main = P02Host.main();
        for (Dialog d : ShadowDialog.getShownDialogs()) d.dismiss();
        String[] labels = {"置顶", "取消置顶"};
        // Flag 1 pairs with labels[0] and flag 0 with labels[1], so the first pass pins task 703
        // and expects topFlag 1, and the second unpins it and expects 0.
        for (int flag = 1; flag >= 0; flag--) {
            View task = row(homeHeader(main), "检查翠湖花园地下车库照明");
            assertTrue(task.isShown());
            // performLongClick returns true only if a long-click handler took the press.
            assertTrue(task.performLongClick());
            Host.idle();
            Dialog menu = ShadowDialog.getLatestDialog();
            Host.tap(row(menu.getWindow().getDecorView(), labels[1 - flag]));
            for (com.google.gson.JsonElement t : Host.server().store().object("home").getAsJsonArray("tasks")) {
                if (t.getAsJsonObject().get("id").getAsInt() == 703) assertEquals(flag, t.getAsJsonObject().get("topFlag").getAsInt());
            }
        }
    }

    @Test
    public void wrongNumberCardOpensItsDetail() {
        com.google.gson.JsonObject msg = com.google.gson.JsonParser.parseString("{id:'5201',accountId:'1001',tag:'unprocessed',"
                + "type:'job_type_phone_400',typeName:'错空号',title:'错空号工单',create:'2026-12-15 09:00:00'}").getAsJsonObject();
        // content is a JSON string nested in the message; the card shows its msgContent, and its
        // id 1401 goes into the detail route.
        msg.addProperty("content", "{\"data\":{\"id\":1401,\"recordTypeName\":\"错号\",\"displayName\":\"待处理\",\"msgContent\":\"3栋1单元101王女士的号码是空号\"}}");
        Host.server().store().add("messages", msg);
        MainActivity main = P02Host.main();
        for (Dialog d : ShadowDialog.getShownDialogs()) d.dismiss();
        androidx.recyclerview.widget.RecyclerView list = main.getSupportFragmentManager().findFragmentByTag("0").getView().findViewById(R.id.recyclerView);
        // Scrolls by the header's height so the message rows below it are bound before one is
        // looked up.
        list.scrollBy(0, homeHeader(main).getHeight());
        Host.idle();
        Host.tap(row(list, "3栋1单元101王女士的号码是空号"));
        android.content.Intent next = org.robolectric.Shadows.shadowOf(com.evlenor.guanjia.module.app.App.getApp()).getNextStartedActivity();
        String uri = next.getStringExtra(com.alibaba.android.arouter.launcher.ARouter.RAW_URI);
        // The detail is opened by a route whose raw URI names the detail page and the record id.
        assertTrue(uri, uri.contains("errornumber.detail") && uri.contains("id=1401"));
    }

    /** The bundle cache locks with a LocalServerSocket, which the RN part's host shadow provides. */
    @Test
    public void mineTabRunsTheRnMineBundleWhenTheConfigAsksAndTellsItWhenShown() {
        com.google.gson.JsonObject config = com.google.gson.JsonParser.parseString(
                "{rnConfig:{isMineTabUseRN:true,mineTabBundleName:'com.evlenor.guanjia.mine.account'}}").getAsJsonObject();
        // The config is replaced whole, holding only the RN settings.
        Host.server().store().put("config", config);
        MainActivity main = P02Host.main();
        Host.tap(main.findViewById(R.id.main_tab_mine));
        com.facebook.react.ReactRootView root = null;
        // Up to ten idle rounds for the React root view to be attached under the window.
        for (int i = 0; i < 10 && root == null; i++) {
            Host.idle();
            root = find(main.getWindow().getDecorView());
        }
        assertEquals("MineAccount", root.getJSModuleName());
        // Leaving the mine tab and coming back must tell the bundle unSelected and then selected,
        // recorded in that order.
        main.findViewById(R.id.main_tab_home).performClick();
        main.findViewById(R.id.main_tab_mine).performClick();
        assertEquals("[RCTDeviceEventEmitter.emit[unSelected, null], RCTDeviceEventEmitter.emit[selected, null]]",
                root.getReactInstanceManager().getCurrentReactContext().getJSCalls().toString());
    }

    /**
     * Depth-first search for the first ReactRootView, or null.
     */
    private static com.facebook.react.ReactRootView find(View v) {
        if (v instanceof com.facebook.react.ReactRootView) return (com.facebook.react.ReactRootView) v;
        if (!(v instanceof android.view.ViewGroup)) return null;
        for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            com.facebook.react.ReactRootView r = find(((android.view.ViewGroup) v).getChildAt(i));
            if (r != null) return r;
        }
        return null;
    }

    @Test
    public void quickMenuEntranceOpensThePanelWhoseItemOpensItsScreen() {
        MainActivity main = P02Host.main();
        View root = main.getWindow().getDecorView();
        ((View) main.findViewById(R.id.entranceIcon).getParent()).performClick();
        String shown = P02Util.texts(root);
        assertTrue(shown, shown.contains("报修") && shown.contains("催费") && shown.contains("水印相机"));
        // The item's row is found the same way as in row(), and its click opens the browser.
        View camera = P02Util.withText(root, "报修");
        while (!(camera.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) camera = (View) camera.getParent();
        camera.performClick();
        assertEquals(".corelib.h5.BrowserActivity", P02Host.nextScreen());
    }

    /**
     * Counts NotificationPopupDialog instances among the dialogs shown so far, including those
     * already dismissed.
     */
    private static int notificationGuidesShown() {
        int n = 0;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof com.evlenor.guanjia.module.main.notification.view.NotificationPopupDialog) n++;
        }
        return n;
    }

    @Test
    public void notificationGuideShowsWhenNotificationsAreOffAtMostOnceADay() {
        android.app.NotificationManager nm = (android.app.NotificationManager) com.evlenor.guanjia.module.app.App.getApp()
                .getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        // Notifications are turned off in the shadow NotificationManager before the main screen is
        // built.
        org.robolectric.Shadows.shadowOf(nm).setNotificationsEnabled(false);
        P02Host.main();
        assertEquals(1, notificationGuidesShown());
        P02Host.closeAll();
        // The main screen is built again on the same day, and the count must stay at 1, so the
        // guide is not shown a second time.
        P02Host.build(MainActivity.class, new android.content.Intent(com.evlenor.guanjia.module.app.App.getApp(), MainActivity.class));
        assertEquals(1, notificationGuidesShown());
    }
}
