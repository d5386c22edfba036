/*
 * Tests the precinct, house, customer and grid screens, and supplies static helpers that the other
 * test classes import. route navigates a router Postcard, idles, and returns the intent the app
 * started. open checks that intent's target class and builds the activity through Robolectric's
 * setup. shown, withText and find walk the view tree depth first, with shown and withText first
 * laying the root out at 1080 by 1920 so lists bind their rows. Every test shares the login from
 * setUp and the backend store from Host.server(). close() closes what P02Host opened after each
 * test, and precinctTabOpensAHouseWhoseCustomerIsUnbound puts back in finally the binding it
 * removes.
 */
package com.evlenor.guanjia.p05;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.evlenor.guanjia.R;
import com.evlenor.guanjia.corelib.privacy.PrivacyManager;
import com.evlenor.guanjia.host.Host;
import com.evlenor.guanjia.module.customer.detail.CustomerDetailActivity;
import com.evlenor.guanjia.module.customer.edit.CustomerEditActivity;
import com.evlenor.guanjia.module.grid.handover.GridHandoverActivity;
import com.evlenor.guanjia.module.house.choose.HouseChooseActivity;
import com.evlenor.guanjia.module.house.precinct.PrecinctActivity;
import com.evlenor.guanjia.module.precinct.housedetail.HouseDetailActivity;
import com.evlenor.guanjia.module.precinct.houselist.HouseListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class P05PrecinctTest {

    @Before
    public void setUp() {
        Host.server();
        PrivacyManager.getInstance().setAccepted(true);
        Host.login("13800000001", "Gj123456");
    }

    @After
    public void close() {
        // Closes the screens P02Host opened, so one test's main screen and its children do not
        // carry into the next test.
        com.evlenor.guanjia.p02.P02Host.closeAll();
    }

    /** The house picker as the house row of the home 备忘录 entry's form opens it. */
    static PrecinctActivity pickerFromHome() {
        View root = com.evlenor.guanjia.p02.P02Host.main().getWindow().getDecorView();
        // Dismisses every dialog shown so far, so none sits over the home screen that the taps
        // below go to.
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) d.dismiss();
        View menu = withText(root, "备忘录");
        while (!(menu.getParent() instanceof RecyclerView)) menu = (View) menu.getParent();
        // The loop above climbed from the menu's label to the direct child of the RecyclerView,
        // the row that takes the tap.
        Host.tap(menu);
        // P02Host.started opens the screen the last tap started: first the memo form, then, from
        // its houseItem row, the house picker.
        Activity memo = com.evlenor.guanjia.p02.P02Host.started();
        Host.tap(memo.findViewById(R.id.houseItem));
        return com.evlenor.guanjia.p02.P02Host.started();
    }

    @Test
    public void houseSearchListsTheFoundHousesAndPicksOne() {
        PrecinctActivity picker = pickerFromHome();
        Host.tap(picker.findViewById(R.id.search_bar));
        Activity search = com.evlenor.guanjia.p02.P02Host.started();
        EditText input = search.findViewById(R.id.et_search);
        input.setText("5栋1单元");
        // IME_ACTION_SEARCH runs the search the way the keyboard's search key does; the idle after
        // it lets the results bind.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Host.idle();
        // Two results must appear adjacent and in this order, because shown joins them with "|".
        assertTrue(shown(search), shown(search).contains("翠湖花园5栋1单元101|翠湖花园5栋1单元102|"));
        View row = withText(search.getWindow().getDecorView(), "翠湖花园5栋1单元202");
        // The row is the text view's parent, and the parent holds the click listener.
        Host.tap((View) row.getParent());
        assertTrue(search.isFinishing());
        // The picker finishes and returns the chosen house as a serializable extra under
        // SearchHouseActivity.EXTRA_HOUSE_ITEM.
        assertEquals("翠湖花园5栋1单元202", ((com.evlenor.guanjia.corelib.common.entity.HouseEntity) shadowOf(search).getResultIntent()
                .getSerializableExtra(com.evlenor.guanjia.module.house.search.SearchHouseActivity.EXTRA_HOUSE_ITEM)).getFullName());
    }

    @Test
    public void buildingSwitchDialogListsEveryBuildingAndCloses() {
        PrecinctActivity picker = pickerFromHome();
        // Lays out the picker so the recycler has bound child 0 before it is tapped.
        layout(picker.getWindow().getDecorView());
        Host.tap(((RecyclerView) picker.findViewById(R.id.mine_recycler_view)).getChildAt(0));
        HouseChooseActivity houses = com.evlenor.guanjia.p02.P02Host.started();
        // list_container opens the building switch dialog, whose rows are read from the latest
        // dialog.
        Host.tap(houses.findViewById(R.id.list_container));
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        String rows = shown(dialog.getWindow().getDecorView());
        assertTrue(rows, rows.contains("3栋") && rows.contains("5栋") && rows.contains("关闭"));
        Host.tap(dialog.findViewById(R.id.close));
        assertFalse(dialog.isShowing());
    }

    /** The text of the latest toast (ToastUtils shows its text in the toast's own view). */
    public static String toast() {
        // Returns null when no toast has been shown at all.
        android.widget.Toast t = ShadowToast.getLatestToast();
        if (t == null) return null;
        // ShadowToast's own text is preferred; when it is null or empty, the toast carries a
        // custom view, and the text is read from that view's android.R.id.message.
        String text = ShadowToast.getTextOfLatestToast();
        if (text != null && !text.isEmpty()) return text;
        TextView m = t.getView() == null ? null : t.getView().findViewById(android.R.id.message);
        return m == null ? null : m.getText().toString();
    }

    static Intent route(Postcard card) {
        // Navigation uses the application context, so the started intent is recorded on the
        // application's shadow; getNextStartedActivity removes it from that queue.
        card.navigation(RuntimeEnvironment.getApplication());
        Host.idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static <T extends Activity> T open(Class<T> type, Intent started) {
        // A mismatch fails with both class names; a null intent, when nothing was started, fails
        // here with a NullPointerException.
        assertEquals(type.getName(), started.getComponent().getClassName());
        // setup drives the activity through create, start and resume to visible; the idle after it
        // lets posted work such as backend replies reach the screen.
        T a = Robolectric.buildActivity(type, started).setup().get();
        Host.idle();
        return a;
    }

    /** All text the screen shows, one string. */
    public static String shown(View v) {
        // Lays the tree out first, so recyclers have rows before their text is collected.
        layout(v);
        StringBuilder sb = new StringBuilder();
        collect(v, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        // A view that is not VISIBLE is skipped with its whole subtree, so a GONE parent hides
        // children that are themselves VISIBLE.
        if (v.getVisibility() != View.VISIBLE) return;
        // Every TextView, including buttons and edit texts, adds its text and a "|" in depth-first
        // order; two labels A and B give "A|B|".
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), sb);
    }

    static <V extends View> V find(View v, Class<V> type) {
        // Depth first, the view itself before its children; the first match wins, and null means
        // none.
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            V f = find(((ViewGroup) v).getChildAt(i), type);
            if (f != null) return f;
        }
        return null;
    }

    /** A layout pass on a phone-sized screen, so that lists bind their rows. */
    public static void layout(View v) {
        // EXACTLY specs force a 1080 by 1920 pixel size whatever the view's own layout parameters
        // ask for.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }

    /** The shown view whose text is exactly this. */
    public static View withText(View v, String text) {
        // Only a root, meaning a view whose parent is not a View, is laid out, so the recursive
        // calls on children do not re-lay the tree at each step.
        if (v.getParent() == null || !(v.getParent() instanceof View)) layout(v);
        if (v.getVisibility() != View.VISIBLE) return null;
        // contentEquals compares the CharSequence as a whole, so spanned text matches, but a text
        // that only contains the target does not.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View f = withText(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    public static String shown(Activity a) {
        return shown(a.getWindow().getDecorView());
    }

    @Test
    public void pickBuildingFromPrecinctOpensItsHouses() {
        PrecinctActivity a = open(PrecinctActivity.class, route(ARouter.getInstance().build("/house/choose")));
        assertTrue(shown(a), shown(a).contains("翠湖花园 3栋"));
        RecyclerView mine = a.findViewById(R.id.mine_recycler_view);
        // measure(0, 0) passes UNSPECIFIED in both directions; the layout that follows gives the
        // recycler its bounds, so position 0 gets a holder.
        mine.measure(0, 0);
        mine.layout(0, 0, 1080, 1920);
        mine.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The building row starts its screen from this activity, so the intent is read from the
        // activity's shadow, not the application's.
        Intent next = shadowOf(a).getNextStartedActivity();
        HouseChooseActivity houses = open(HouseChooseActivity.class, next);
        assertTrue(shown(houses), shown(houses).contains("101"));
    }

    @Test
    public void houseDetailShowsItsCustomers() {
        HouseDetailActivity a = open(HouseDetailActivity.class, route(ARouter.getInstance().build("/house/detail")
                .withString(HouseDetailActivity.KEY_HOUSE_NAME, "翠湖花园3栋1单元101").withLong(HouseDetailActivity.KEY_HOUSE_ID, 40001)));
        // The customer's name, the row's 更多 menu label and the phone are adjacent visible texts in
        // the detail.
        assertTrue(shown(a), shown(a).contains("王女士|更多|13900000011"));
    }

    @Test
    public void houseListShowsTheBuildingsFloors() {
        // The customer id is passed as -1 alongside the building's name and id.
        HouseListActivity a = open(HouseListActivity.class, route(ARouter.getInstance().build("/grid/chooseHouse")
                .withString(HouseListActivity.KEY_BUILDING_NAME, "3栋").withLong(HouseListActivity.KEY_BUILDING_ID, 2001).withLong(HouseListActivity.KEY_CUSTOMER_ID, -1)));
        assertTrue(shown(a), shown(a).contains("101"));
    }

    @Test
    public void customerDetailShowsTheCustomer() {
        CustomerDetailActivity a = open(CustomerDetailActivity.class, route(ARouter.getInstance().build("/customer/detail")
                .withLong(CustomerDetailActivity.KEY_CUSTOMER_ID, 60001)));
        assertTrue(shown(a), shown(a).contains("王女士"));
        assertTrue(shown(a), shown(a).contains("翠湖花园3栋1单元101"));
        // What the house owes comes from its unpaid bills (one of 420); so does its label 欠费.
        assertTrue(shown(a), shown(a).contains("420.0元"));
        assertTrue(shown(a), shown(a).contains("房屋标签|欠费|"));
    }

    @Test
    public void customerEditSavesTheRemark() {
        CustomerEditActivity a = open(CustomerEditActivity.class, route(ARouter.getInstance().build("/edit/userInfo")
                .withLong(CustomerEditActivity.KEY_CUSTOMER_ID, 60001)));
        EditText remark = a.findViewById(R.id.input_edit_text);
        remark.setText("周末在家");
        withText(a.getWindow().getDecorView(), "保存").performClick();
        Host.idle();
        // The remark is saved through the backend: the store's customer 60001 now holds it.
        assertEquals("周末在家", Host.server().store().find("customers", "id", "60001").get("remark").getAsString());
    }

    @Test
    public void gridHandoverAsksForTheNewHousekeeperFirst() {
        // With no staff chosen, the first submit check fires and toasts its message.
        GridHandoverActivity.start(RuntimeEnvironment.getApplication());
        GridHandoverActivity a = open(GridHandoverActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        a.findViewById(R.id.submit_verify).performClick();
        assertEquals("请选择新交接管家", toast());
    }

    /** The main screen as the start chain opens it: the splash has asked for the app config first. */
    static Activity main(Postcard card) {
        com.evlenor.guanjia.config.ConfigManager config = com.evlenor.guanjia.config.ConfigManager.getInstance(RuntimeEnvironment.getApplication());
        // refreshConfig is asynchronous: up to 20 idles wait for a config, and if none arrives the
        // main screen opens regardless.
        config.refreshConfig();
        for (int i = 0; i < 20 && config.getConfig() == null; i++) Host.idle();
        return open(com.evlenor.guanjia.module.main.MainActivity.class, route(card));
    }

    @Test
    public void precinctTabListsMyBuildingsAndSyncs() {
        Activity main = main(ARouter.getInstance().build("/main/main").withString("firsttab", "2"));
        Host.idle();
        RecyclerView rv = main.findViewById(R.id.rv_area);
        // Reads the adapter's data rather than its child views, so the count of 2 does not depend
        // on layout.
        java.util.List<?> rows = ((com.evlenor.guanjia.module.work.adapter.AreaAdapter) rv.getAdapter()).getData();
        assertEquals(2, rows.size());
        assertEquals("3栋", ((com.evlenor.guanjia.module.precinct.main.bean.BuildingSubPageBean.BuildingSubBean) rows.get(0)).getBuildingName());
        main.findViewById(R.id.tv_syncData).performClick();
        Host.idle();
        assertEquals("数据同步成功", toast());
    }

    /**
     * From the main screen by taps: the precinct tab lists the buildings, a building its floors, a
     * house its own customers only; the row menu unbinds one.
     */
    @Test
    public void precinctTabOpensAHouseWhoseCustomerIsUnbound() {
        Activity main = com.evlenor.guanjia.p02.P02Host.main();
        try {
            Host.tap(main.findViewById(R.id.main_tab_work));
            RecyclerView rv = main.findViewById(R.id.rv_area);
            // Here the rows are counted as laid-out child views; two buildings give two children.
            assertEquals(2, rv.getChildCount());
            Host.tap(rv.getChildAt(0));
            Activity floors = com.evlenor.guanjia.p02.P02Host.started();
            // The grandparent of the "102" label is the clickable floor cell.
            Host.tap((View) withText(floors.getWindow().getDecorView(), "102").getParent().getParent());
            Activity house = com.evlenor.guanjia.p02.P02Host.started();
            assertTrue(shown(house), shown(house).contains("陈先生|更多|13900000012"));
            assertTrue(shown(house), shown(house).contains("1980-02-15"));
            // the house's labels: it has unpaid bills
            assertTrue(shown(house), shown(house).contains("房屋标签|欠费|需求标签|暂无需求标签|"));
            // The house shows only its own customers, so the other house's customer is absent.
            assertFalse(shown(house), shown(house).contains("王女士"));
            // The row menu's edit opens the customer as the backend keeps him: a man.
            Host.tap(withText(house.getWindow().getDecorView(), "更多"));
            // The row menu is a PopupWindow, found as the latest one on the application's shadow.
            Host.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.edit_customer));
            Activity edit = com.evlenor.guanjia.p02.P02Host.started();
            assertEquals("男", ((TextView) edit.findViewById(R.id.cancel_view)).getText().toString());
            // Finishing the edit screen returns to the house screen for the delete path.
            edit.finish();
            Host.tap(withText(house.getWindow().getDecorView(), "更多"));
            android.widget.PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            Host.tap(menu.getContentView().findViewById(R.id.delete_customer));
            android.app.Dialog confirm = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            Host.tap(withText(confirm.getWindow().getDecorView(), "确认"));
            // Unbinding empties houseIds of customer 60002 in the store.
            assertEquals(0, Host.server().store().find("customers", "id", "60002").getAsJsonArray("houseIds").size());
            assertFalse(shown(house), shown(house).contains("陈先生"));
            // the records tab shows each record's text and time
            Host.tap((View) withText(house.getWindow().getDecorView(), house.getString(R.string.precinct_housedetail_tab_record)).getParent().getParent());
            assertTrue(shown(house), shown(house).contains("业主咨询停车月卡办理流程|完成：已告知业主月卡办理流程|2026/12/11 11:30|"));
            // the records lie in their refresh layout, which pages them
            View records = house.findViewById(R.id.smartRefreshLayout);
            // A positive height shows the refresh layout was laid out, and the list is its direct
            // child.
            assertTrue(records.getHeight() > 0 && ((View) house.findViewById(R.id.recyclerView)).getParent() == records);
        } finally {
            com.evlenor.guanjia.p02.P02Host.closeAll();
            // Runs even when an assertion fails: puts houseIds [40002] back on customer 60002 so
            // other tests see the house still bound.
            Host.server().store().find("customers", "id", "60002").add("houseIds", com.google.gson.JsonParser.parseString("[40002]"));
        }
    }

    /** The workbench tab by taps: the kanban page first, its 资源 sub-tab runs the resources bundle; leaving closes it. */
    @Test
    public void gridTabShowsKanbanAndResources() {
        com.evlenor.guanjia.p02.P02Host.loggedIn();
        // MainActivity is built through its controller, so the test can tear it down at the end.
        org.robolectric.android.controller.ActivityController<com.evlenor.guanjia.module.main.MainActivity> c = Robolectric.buildActivity(
                com.evlenor.guanjia.module.main.MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), com.evlenor.guanjia.module.main.MainActivity.class)).setup();
        Activity main = c.get();
        Host.idle();
        Host.tap(main.findViewById(R.id.main_tab_grid));
        androidx.viewpager.widget.ViewPager pages = main.findViewById(R.id.view_pager);
        // The workbench pager has two pages and opens on the first, the kanban.
        assertEquals(2, pages.getAdapter().getCount());
        assertEquals(0, pages.getCurrentItem());
        Host.tap(main.findViewById(R.id.resource_tab));
        Host.idle();
        assertEquals(1, pages.getCurrentItem());
        // Searches the pager's subtree for the React root; if it is missing, the failure message
        // is the latest toast.
        com.facebook.react.ReactRootView root = find(pages, com.facebook.react.ReactRootView.class);
        assertNotNull(toast(), root);
        assertEquals("GridResource", root.getJSModuleName());
        // Pause, stop and destroy tear the screen down, taking its React root with it.
        c.pause().stop().destroy();
        Host.idle();
    }

    @Test
    public void customerSearchFindsByName() {
        PrecinctActivity form = open(PrecinctActivity.class, route(ARouter.getInstance().build("/house/choose")));
        // A one-slot array lets the anonymous callback store its result, since it can only capture
        // effectively final locals.
        Intent[] back = new Intent[1];
        com.evlenor.guanjia.module.customer.search.CustomerSearchActivity.startWithQuickMode(form, "选择客户", true, new com.evlenor.guanjia.corelib.base.BaseActivity.ResultCallback() {
            @Override
            public void onOk(int code, Intent data) {
                back[0] = data;
            }
        });
        // The search screen was started from the form, so its intent is read from the form's
        // shadow.
        Activity search = open(com.evlenor.guanjia.module.customer.search.CustomerSearchActivity.class, shadowOf(form).getNextStartedActivity());
        Host.idle();
        EditText input = search.findViewById(R.id.search_input);
        input.setText("王");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Host.idle();
        assertTrue(shown(search), shown(search).contains("王女士|13900000011"));
        View row = withText(search.getWindow().getDecorView(), "王女士");
        while (!row.isClickable()) row = (View) row.getParent();
        // The loop above climbed from the name label to its first clickable ancestor, the result
        // row.
        row.performClick();
        // The customers came from the backend sync, and the picked one goes back to the form.
        assertTrue(Host.server().requests().contains("POST /api/customer/syncCustomer"));
        assertTrue(search.isFinishing());
        com.evlenor.guanjia.module.customer.datas.customer.Customer picked = (com.evlenor.guanjia.module.customer.datas.customer.Customer)
                shadowOf(search).getResultIntent().getSerializableExtra("KEY_CUSTOMER");
        assertEquals("13900000011", picked.getPhone());
    }
}
