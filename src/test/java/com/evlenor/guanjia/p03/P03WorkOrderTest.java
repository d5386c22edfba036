package com.evlenor.guanjia.p03;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evlenor.guanjia.R;
import com.evlenor.guanjia.host.Host;
import com.evlenor.guanjia.module.plus.crmorder.CrmOrderAddActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** P03 job 1 and 2: create a work order, then open it, complete or close it. */
@RunWith(RobolectricTestRunner.class)
public class P03WorkOrderTest {

    private static JsonArray repairs() {
        JsonArray out = new JsonArray();
        for (com.google.gson.JsonElement e : Host.server().store().list("messages")) {
            if ("job_type_repair".equals(e.getAsJsonObject().get("type").getAsString())) out.add(e);
        }
        return out;
    }

    @Test
    public void createRepairOrderFromRoute() {
        Screens.login();
        int before = repairs().size();
        CrmOrderAddActivity a = Screens.route(ARouter.getInstance().build("/joborder/add")
                .withString(CrmOrderAddActivity.ORDER_TYPE, CrmOrderAddActivity.TYPE_REPAIR)
                .withLong(CrmOrderAddActivity.HOUSE_ID, 40001));
        assertEquals("翠湖花园3栋1单元101", ((TextView) a.findViewById(R.id.room_value)).getText().toString());
        ((TextView) a.findViewById(R.id.content_edit)).setText("厨房水管漏水");
        a.findViewById(R.id.commit_button).performClick();
        Host.idle();
        assertEquals(a.getString(R.string.plus_crmorder_submit_success), Screens.toast());
        assertTrue(a.isFinishing());
        JsonArray after = repairs();
        assertEquals(before + 1, after.size());
        JsonObject m = after.get(after.size() - 1).getAsJsonObject();
        assertEquals("厨房水管漏水", m.get("content").getAsString());
        assertEquals("40001", m.getAsJsonObject("extra").get("houseId").getAsString());
    }
}
