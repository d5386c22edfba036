/*
 * Robolectric tests for bill collection. A house is chosen through a picker, its unpaid bills show
 * with a checked total, and the payment order screen opens from there. Payment is tried by QR
 * dialog and by a shared WeChat link, which creates an order in the server store. houseBills
 * drives the collection screen to a house's bills and house102 supplies that house. The second
 * test follows the created order into the records list and its detail, records a payment in the
 * store, then reopens the records to see the new status.
 */
package com.evlenor.guanjia.p04;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evlenor.guanjia.R;
import com.evlenor.guanjia.corelib.common.entity.HouseEntity;
import com.evlenor.guanjia.databinding.PlusCollectionAddActivityBinding;
import com.evlenor.guanjia.host.Host;
import com.evlenor.guanjia.p03.Screens;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** P04 jobs 4 and 5: collect a house's bills and pay by QR code or shared link; collection records and detail. */
@RunWith(RobolectricTestRunner.class)
public class P04CollectionTest {

    /** Picks the house through the screen's room row; returns the screen once its bills show. */
    static Activity houseBills(HouseEntity h) {
        Activity a = Screens.route("/collection/main");
        PlusCollectionAddActivityBinding b = Screens.binding(a);
        // Tapping the room row starts the picker; pickHouse answers that pending start with h as
        // its result, so no picker screen is ever built.
        Host.tap(b.categoryLayout);
        Screens.pickHouse(a, h);
        // The bills load after the house is chosen; this waits up to 20 idle rounds for saveText,
        // which shows the house name, and returns even if it stays empty, leaving the caller's
        // assertions to fail.
        for (int i = 0; i < 20 && b.saveText.getText().length() == 0; i++) Host.idle();
        return a;
    }

    static HouseEntity house102() {
        // The full name set here is the one later asserted on the bills, order and record screens,
        // and the id 40002 is the houseId the cost tests expect in reminder records.
        HouseEntity h = new HouseEntity();
        h.setId(40002);
        h.setFullName("翠湖花园3栋1单元102");
        h.setCustID("60002");
        h.setHousesDistrict(3001);
        return h;
    }

    @Test
    public void collectFeesShowsAQrCode() {
        Screens.login();
        // The house row's picker: a building's houses, whose switch (on) shows all arrears, as its off tips say.
        Host.tap(((PlusCollectionAddActivityBinding) Screens.binding(Screens.route("/collection/main"))).categoryLayout);
        // Unlike houseBills, this test walks the real picker: P02Host.started() builds the screen
        // the room-row tap started.
        Activity picker = com.evlenor.guanjia.p02.P02Host.started();
        com.evlenor.guanjia.p05.P05PrecinctTest.layout(picker.getWindow().getDecorView());
        // The picker's rows are read after the decor view is laid out; tapping the first row opens
        // that building's houses screen.
        Host.tap(((RecyclerView) picker.findViewById(R.id.mine_recycler_view)).getChildAt(0));
        View houses = com.evlenor.guanjia.p02.P02Host.started().getWindow().getDecorView();
        assertNotNull(com.evlenor.guanjia.p05.P05PrecinctTest.withText(houses, "查看所有欠费"));
        // 筛选 lists 欠费 once (the screen's own) and the backend's tags; 空置 leaves the vacant houses.
        Host.tap(com.evlenor.guanjia.p05.P05PrecinctTest.withText(houses, "筛选"));
        // The dialog's texts come back pipe-separated, so the contained run fixes their order and
        // shows 欠费 once, between 全部 and 空置.
        String filters = com.evlenor.guanjia.p05.P05PrecinctTest.shown(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(filters, filters.contains("|全部|欠费|空置|待拜访|"));
        // chooseInDialog climbs from the matching text up to its RecyclerView row and clicks that
        // row.
        Screens.chooseInDialog("空置");
        Host.idle();
        String vacant = com.evlenor.guanjia.p05.P05PrecinctTest.shown(houses);
        // Houses 202 and 301 stay after the vacant filter while 101 is gone; the trailing | keeps
        // each match to a whole text item.
        assertTrue(vacant, vacant.contains("202|") && vacant.contains("301|") && !vacant.contains("101|"));
        // Closes the picker screens before houseBills opens the collection screen again.
        com.evlenor.guanjia.p02.P02Host.closeAll();
        Activity a = houseBills(house102());
        PlusCollectionAddActivityBinding b = Screens.binding(a);
        assertEquals("翠湖花园3栋1单元102", b.saveText.getText().toString());
        // The house's three unpaid bills, all checked at first.
        assertEquals(3, b.tagList.getAdapter().getItemCount());
        // The checked total of the three bills; at 420.00 each, 3 × 420.00 = 1260.00.
        assertEquals("1260.00", b.deleteText.getText().toString());
        // A month opens its bills; an amount that is zero shows no row.
        Host.tap(b.tagList.getChildAt(0));
        // Laid out again after the tap, so the opened month's nested rvSub list has a row to read.
        com.evlenor.guanjia.p05.P05PrecinctTest.layout(a.getWindow().getDecorView());
        View bill = ((RecyclerView) b.tagList.getChildAt(0).findViewById(R.id.rvSub)).getChildAt(0);
        assertTrue(bill.findViewById(R.id.tvCostName).isShown());
        assertFalse(bill.findViewById(R.id.tvDueAmountName).isShown());
        // The 预存 row's 明细 opens the prestore list.
        Host.tap(b.footerLayout);
        assertTrue(b.imageList.isShown());
        // titleText opens the payment order; Screens.next builds the screen it started.
        Host.tap(b.titleText);
        Activity order = Screens.next(a);
        assertEquals("翠湖花园3栋1单元102", ((TextView) order.findViewById(R.id.tvRoom)).getText().toString());
        Host.tap(order.findViewById(R.id.llShareWechat));
        // No WeChat package is installed in this test, so sharing only toasts the install tip.
        assertEquals(order.getString(R.string.common_install_wechat_tips), Screens.toast());
        Host.tap(order.findViewById(R.id.llQRCodePay));
        ImageView qr = null;
        // Every shown dialog is scanned, not just the latest, keeping the last one that is still
        // showing and holds the QR image.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.ivQRCode) != null) qr = d.findViewById(R.id.ivQRCode);
        }
        assertNotNull(qr);
        // A drawable on the image checks that a QR picture was actually set, not just that the
        // dialog opened.
        assertNotNull(qr.getDrawable());
        // The close button is in the same dialog window, reached through the image's root view.
        Host.tap(qr.getRootView().findViewById(R.id.ibtnClose));
        assertFalse(qr.isShown());
    }

    @Test
    public void sharedBillMakesAnUnpaidOrderInTheRecords() {
        Screens.login();
        Activity a = houseBills(house102());
        PlusCollectionAddActivityBinding b = Screens.binding(a);
        Host.tap(b.titleText);
        Activity order = Screens.next(a);
        // Installing a package named com.tencent.mm in the shadow package manager makes WeChat
        // count as installed, so sharing goes on to create the order instead of only toasting.
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(order.getPackageManager()).installPackage(wechat);
        Host.tap(order.findViewById(R.id.llShareWechat));
        JsonArray orders = Host.server().store().list("collectionOrders");
        // Exactly one order is expected after the share, covering all three checked bills.
        assertEquals(1, orders.size());
        assertEquals(3, orders.get(0).getAsJsonObject().getAsJsonArray("costIds").size());

        // tvMenu on the collection screen opens the collection records.
        Host.tap(a.findViewById(R.id.tvMenu));
        Activity records = Screens.next(a);
        RecyclerView rv = records.findViewById(R.id.recyclerView);
        // The rows arrive after the records load; up to 20 idle rounds are allowed for the first
        // one.
        for (int i = 0; i < 20 && rv.getChildCount() == 0; i++) Host.idle();
        View row = rv.getChildAt(0);
        // The record's title is the house name followed by the fee type.
        assertEquals("翠湖花园3栋1单元102物业费", ((TextView) row.findViewById(R.id.tv_name_addr)).getText().toString());
        assertEquals("张管家", ((TextView) row.findViewById(R.id.tv_agent)).getText().toString());
        assertEquals("待支付", ((TextView) row.findViewById(R.id.tv_status)).getText().toString());
        Host.tap(row);
        Activity detail = Screens.next(records);
        // Screens.shown idles until the detail's house name appears, so the status and amount read
        // next come from loaded data.
        assertEquals("翠湖花园3栋1单元102", Screens.shown(detail, R.id.tv_name_addr));
        assertEquals("待支付", ((TextView) detail.findViewById(R.id.tv_status)).getText().toString());
        assertEquals("1260.00元", ((TextView) detail.findViewById(R.id.txt_amount)).getText().toString());

        // A payment (only a test records one) shows as paid.
        Host.server().store().recordTestPayment(orders.get(0).getAsJsonObject().get("id").getAsString(), "1260.00");
        // A fresh records screen is opened so that its list is fetched again with the payment now
        // in place.
        Host.tap(a.findViewById(R.id.tvMenu));
        RecyclerView again = Screens.next(a).findViewById(R.id.recyclerView);
        for (int i = 0; i < 20 && again.getChildCount() == 0; i++) Host.idle();
        assertEquals("支付成功", ((TextView) again.getChildAt(0).findViewById(R.id.tv_status)).getText().toString());
    }
}
