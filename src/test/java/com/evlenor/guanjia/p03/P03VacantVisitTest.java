package com.evlenor.guanjia.p03;

import static org.junit.Assert.assertEquals;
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

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w400dp-h3000dp")
    public void inspectVacantHouseNeedsEveryItem() {
        Screens.login();
        int before = Host.server().store().list("vacantVisits").size();
        Activity a = Screens.route("/vacant/add");
        a.findViewById(R.id.valueText).performClick();
        assertEquals(a.getString(R.string.plus_vacant_please_select_room), Screens.toast());
        a.findViewById(R.id.rootLayout).performClick();
        Screens.pickHouse(a, 40004, "翠湖花园3栋1单元202");
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(2));
        a.findViewById(R.id.valueText).performClick();
        assertEquals("请选择" + a.getString(R.string.plus_vacant_item_door_window), Screens.toast());
        RecyclerView items = a.findViewById(R.id.recyclerView);
        int n = items.getAdapter().getItemCount();
        assertEquals(n, items.getChildCount());
        for (int i = 0; i < n; i++) {
            View row = items.getChildAt(i);
            row.findViewById(i == 1 ? R.id.noRadio : R.id.yesRadio).performClick();
        }
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(2));
        a.findViewById(R.id.valueText).performClick();
        Host.idle();
        assertEquals("提交成功", Screens.toast());
        JsonArray after = Host.server().store().list("vacantVisits");
        assertEquals(before + 1, after.size());
        JsonObject rec = after.get(after.size() - 1).getAsJsonObject();
        assertEquals("40004", rec.get("houseId").getAsString());
    }
}
