package com.evlenor.guanjia.p03;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evlenor.guanjia.R;
import com.evlenor.guanjia.host.Host;
import com.evlenor.guanjia.module.app.App;
import com.evlenor.guanjia.module.plus.identification.DetailsActivity;
import com.evlenor.guanjia.module.plus.report.ReportActivity;
import com.evlenor.guanjia.module.plus.report.ReportDetailsActivity;
import com.evlenor.guanjia.p10.Photos;
import com.google.gson.JsonObject;
import com.umeng.socialize.ShareAction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** P03 jobs 7, 8 and 9: house-authentication audit, weekly report, questionnaire/vote sharing. */
@RunWith(RobolectricTestRunner.class)
public class P03RecordsTest {

    @Test
    public void approveHouseAuthentication() {
        Screens.login();
        DetailsActivity.launch(App.getApp(), "陈先生", "13900000012", "业主", "翠湖花园3栋1单元201",
                "60002", "9001", null, "40003", "0", "13900000012");
        Activity a = Screens.started(shadowOf(App.getApp()).getNextStartedActivity());
        assertEquals("陈先生", ((TextView) a.findViewById(R.id.tvName)).getText().toString());
        Host.tap(a.findViewById(R.id.tvAgree));
        Host.idle();
        assertEquals("操作成功", Screens.toast());
        assertTrue(a.isFinishing());
        assertTrue(Host.server().store().find("customers", "id", "60002").getAsJsonArray("houseIds").toString().contains("40003"));
    }

    /** Opens my items from the home tab's 待办 link and taps the card that shows text. */
    private static Activity tapMyItem(String text) {
        com.evlenor.guanjia.module.main.MainActivity main = com.evlenor.guanjia.p02.P02Host.main();
        RecyclerView home = main.getSupportFragmentManager().findFragmentByTag("0").getView().findViewById(R.id.recyclerView);
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) d.dismiss();
        Host.tap(home.getChildAt(0).findViewById(R.id.pending_handle_all));
        Activity items = com.evlenor.guanjia.p02.P02Host.started();
        com.evlenor.guanjia.p02.P02Util.texts(items.getWindow().getDecorView());
        android.view.View card = com.evlenor.guanjia.p02.P02Util.withText(items.getWindow().getDecorView(), text);
        while (!(card.getParent() instanceof RecyclerView)) card = (android.view.View) card.getParent();
        Host.tap(card);
        return com.evlenor.guanjia.p02.P02Host.started();
    }

    @org.junit.After
    public void close() {
        com.evlenor.guanjia.p02.P02Host.closeAll();
    }

    @Test
    public void weeklyReportIsFilledWithARemarkThenItsCardOpensTheDetail() throws Exception {
        Activity a = tapMyItem("12月07日-12月13日周报");
        assertEquals(ReportActivity.class, a.getClass());
        Host.tap(a.findViewById(R.id.tvText3));
        assertEquals("备注不能为空", Screens.toast());
        Screens.type(a, R.id.etInput1, "15");
        Screens.type(a, R.id.etInput3, "1");
        Screens.type(a, R.id.etInput0, "本周办理材料较多");
        // A photo for the first kind, picked from the album that its add tile opens.
        Host.tap(((RecyclerView) a.findViewById(R.id.rvList1)).getChildAt(0));
        shadowOf(App.getApp()).getNextStartedActivity();
        com.luck.picture.lib.entity.LocalMedia picked = new com.luck.picture.lib.entity.LocalMedia();
        picked.setPath(Photos.jpeg("report.jpg").getPath());
        picked.setRealPath(picked.getPath());
        com.luck.picture.lib.config.PictureSelectionConfig.listener.onResult(java.util.Collections.singletonList(picked));
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(2));
        Host.tap(a.findViewById(R.id.tvText3));
        // Sent once the photo is uploaded.
        for (int i = 0; i < 20 && !Host.server().store().find("reports", "id", "1601").has("status"); i++) Host.idle();
        JsonObject rep = Host.server().store().find("reports", "id", "1601");
        assertEquals("本周办理材料较多", rep.get("remark").getAsString());
        assertEquals("15", rep.get("handlingMaterialsCount").getAsString());
        com.evlenor.guanjia.p02.P02Host.closeAll();

        Activity detail = tapMyItem("12月07日-12月13日周报");
        assertEquals(ReportDetailsActivity.class, detail.getClass());
        assertEquals("翠湖花园", Screens.shown(detail, R.id.commNameText));
        assertEquals("2026-12-07-2026-12-13", Screens.shown(detail, R.id.timeText));
        // Each kind shows its name and the count entered; the photo shows under its kind.
        assertEquals("办理材料", Screens.shown(detail, R.id.typeNameText1));
        assertEquals("15次", Screens.shown(detail, R.id.countText1));
        assertEquals("1次", Screens.shown(detail, R.id.countText3));
        assertEquals(1, ((android.view.ViewGroup) detail.findViewById(R.id.imageContainer1)).getChildCount());
        assertEquals(0, ((android.view.ViewGroup) detail.findViewById(R.id.imageContainer2)).getChildCount());
    }

    @Test
    public void shareAVoteOfAProject() {
        Screens.login();
        Activity choose = Screens.route("/vote/chooseproject?surveyId=s1");
        RecyclerView projects = choose.findViewById(R.id.recyclerView);
        assertEquals(2, projects.getAdapter().getItemCount());
        Host.tap(choose.findViewById(R.id.shareLinkButton));
        Activity votes = Screens.started(shadowOf(App.getApp()).getNextStartedActivity());
        RecyclerView list = votes.findViewById(R.id.recyclerView);
        assertEquals(2, list.getAdapter().getItemCount());
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(votes.getPackageManager()).installPackage(wechat);
        Host.tap(list.getChildAt(0));
        Host.tap(votes.findViewById(R.id.shareLinkButton));
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        Host.tap(d.findViewById(R.id.share_wechat_three));
        ShareAction shared = ShareAction.getSharedActions().get(ShareAction.getSharedActions().size() - 1);
        assertTrue(shared.getMedia().toUrl(), shared.getMedia().toUrl().endsWith("vote.html#/vote?id=1501"));
    }
}
