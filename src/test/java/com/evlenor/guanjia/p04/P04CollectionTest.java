package com.evlenor.guanjia.p04;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evlenor.guanjia.R;
import com.evlenor.guanjia.corelib.common.entity.HouseEntity;
import com.evlenor.guanjia.databinding.PlusCollectionAddActivityBinding;
import com.evlenor.guanjia.host.Host;
import com.evlenor.guanjia.p03.Screens;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** P04 jobs 4 and 5: collect fees and pay by QR code or shared link; collection records and detail. */
@RunWith(RobolectricTestRunner.class)
public class P04CollectionTest {

    @Test
    public void collectFeesShowsAQrCode() {
        Screens.login();
        Activity a = Screens.route("/collection/main");
        PlusCollectionAddActivityBinding b = Screens.binding(a);
        b.categoryLayout.performClick();
        HouseEntity h = new HouseEntity();
        h.setId(40002);
        h.setFullName("翠湖花园3栋1单元102");
        h.setCustID("60002");
        h.setHousesDistrict(3001);
        Screens.pickHouse(a, h);
        for (int i = 0; i < 20 && b.saveText.getText().length() == 0; i++) Host.idle();
        assertEquals("翠湖花园3栋1单元102", b.saveText.getText().toString());
        b.titleText.performClick();
        Activity order = Screens.next(a);
        assertEquals("翠湖花园3栋1单元102", ((TextView) order.findViewById(R.id.tvRoom)).getText().toString());
        order.findViewById(R.id.llShareWechat).performClick();
        assertEquals(order.getString(R.string.common_install_wechat_tips), Screens.toast());
        order.findViewById(R.id.llQRCodePay).performClick();
        Host.idle();
        ImageView qr = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.ivQRCode) != null) qr = d.findViewById(R.id.ivQRCode);
        }
        assertNotNull(qr);
        assertNotNull(qr.getDrawable());
    }

    @Test
    public void recordsShowAPaidOrderAndItsDetail() {
        Screens.login();
        JsonArray costIds = new JsonArray();
        costIds.add("C0002");
        JsonObject order = new JsonObject();
        order.addProperty("id", 880001L);
        order.addProperty("account", 1001L);
        order.addProperty("title", "翠湖花园3栋1单元102物业费");
        order.addProperty("amount", 420.0);
        order.addProperty("status", 0);
        order.addProperty("create", "2026-12-15 10:00:00");
        order.addProperty("roomId", "40002");
        order.addProperty("custId", "60002");
        order.addProperty("remark", "");
        order.add("costIds", costIds);
        Host.server().store().add("collectionOrders", order);
        Host.server().store().recordTestPayment("880001", "420.00");
        Activity add = Screens.route("/collection/main");
        add.findViewById(R.id.tvMenu).performClick();
        Activity records = Screens.next(add);
        RecyclerView rv = records.findViewById(R.id.recyclerView);
        for (int i = 0; i < 20 && rv.getChildCount() == 0; i++) Host.idle();
        assertEquals("翠湖花园3栋1单元102物业费", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_name_addr)).getText().toString());
        assertEquals("支付成功", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_status)).getText().toString());
        rv.getChildAt(0).performClick();
        Activity detail = Screens.next(records);
        assertEquals("翠湖花园3栋1单元102", Screens.shown(detail, R.id.tv_name_addr));
        assertEquals("支付成功", ((TextView) detail.findViewById(R.id.tv_status)).getText().toString());
        assertEquals("420.00元", ((TextView) detail.findViewById(R.id.txt_amount)).getText().toString());
    }
}
