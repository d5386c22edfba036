/*
 * Robolectric tests for three record screens, each checked against the fake server's store reached
 * through Host.server(): approving a house-authentication request, filling in and submitting a
 * weekly report and then reopening it from its home card, and sharing a project's vote. Each test
 * logs in with Screens.login or starts the main screen with P02Host.main. It then acts with
 * Host.tap and Host.idle and checks the toast, whether the screen finishes and what the store now
 * holds. The report test uses homeCard to reach rows of the home list and pickPhotos to answer the
 * photo album. Its Uploads subscriber records the EventBus events posted while the photos upload.
 * P02Host.closeAll runs after every test.
 */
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
        // DetailsActivity.launch starts the screen from the application context, so its intent is
        // taken from the shadow application's queue and brought up by Screens.started.
        Activity a = Screens.started(shadowOf(App.getApp()).getNextStartedActivity());
        assertEquals("陈先生", ((TextView) a.findViewById(R.id.tvName)).getText().toString());
        Host.tap(a.findViewById(R.id.tvAgree));
        // Lets the approval request and its reply run before the toast is read.
        Host.idle();
        assertEquals("操作成功", Screens.toast());
        assertTrue(a.isFinishing());
        // The customer's houseIds array is compared as JSON text, so the check passes when that
        // text contains the house id anywhere in it.
        assertTrue(Host.server().store().find("customers", "id", "60002").getAsJsonArray("houseIds").toString().contains("40003"));
    }

    @org.junit.After
    public void close() {
        com.evlenor.guanjia.p02.P02Host.closeAll();
    }

    /** The card of the home tab's work list that shows text, scrolled into view as a user would. */
    private static android.view.View homeCard(RecyclerView home, String text) {
        android.view.View card = null;
        // Scrolls to one adapter position at a time and idles so that position is laid out before
        // the list is searched for the text; the loop stops at the first match. If no position
        // yields the text, card stays null and the loop below throws.
        for (int i = 0; card == null && i < home.getAdapter().getItemCount(); i++) {
            home.scrollToPosition(i);
            Host.idle();
            card = com.evlenor.guanjia.p02.P02Util.withText(home, text);
        }
        while (!(card.getParent() instanceof RecyclerView)) card = (android.view.View) card.getParent();
        return card;
    }

    /** Picks photos for one kind from the album that its add tile opens. */
    private static void pickPhotos(Activity a, int list, String... names) throws Exception {
        // The first child of a kind's photo list is its add tile; tapping it opens the album.
        Host.tap(((RecyclerView) a.findViewById(list)).getChildAt(0));
        // Drops the album's intent from the shadow application's queue so that a later read of the
        // queue finds the screen that comes after it.
        shadowOf(App.getApp()).getNextStartedActivity();
        java.util.List<com.luck.picture.lib.entity.LocalMedia> picked = new java.util.ArrayList<>();
        for (String name : names) {
            com.luck.picture.lib.entity.LocalMedia m = new com.luck.picture.lib.entity.LocalMedia();
            // Each name becomes a JPEG file made by Photos.jpeg; the real path is set to the same
            // file.
            m.setPath(Photos.jpeg(name).getPath());
            m.setRealPath(m.getPath());
            picked.add(m);
        }
        // Hands the picks straight to the picture library's static result listener, as the album
        // would, then idles so the list shows them.
        com.luck.picture.lib.config.PictureSelectionConfig.listener.onResult(picked);
        Host.idle();
    }

    /** Keeps each upload event the app posts, as it posts it (on the posting thread). */
    public static class Uploads {
        /**
         * A copy-on-write list, because on() adds events on the posting thread while the test
         * thread reads the list.
         */
        final java.util.List<com.evlenor.guanjia.module.plus.report.cache.BitmapUrlCache> posted = new java.util.concurrent.CopyOnWriteArrayList<>();

        /**
         * With no thread mode given, EventBus delivers on the posting thread.
         */
        @org.greenrobot.eventbus.Subscribe
        public void on(com.evlenor.guanjia.module.plus.report.cache.BitmapUrlCache event) {
            posted.add(event);
        }
    }

    @Test
    public void weeklyReportIsFilledWithARemarkThenItsCardOpensTheDetail() throws Exception {
        com.evlenor.guanjia.module.main.MainActivity main = com.evlenor.guanjia.p02.P02Host.main();
        // The home tab's fragment is found by its tag "0", and its work list is read from it.
        RecyclerView home = main.getSupportFragmentManager().findFragmentByTag("0").getView().findViewById(R.id.recyclerView);
        // Dismisses every dialog shown on start so taps reach the list.
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) d.dismiss();
        // The home tab's work list, 周报 kind.
        Host.tap(homeCard(home, "周报(1)"));
        Host.tap(homeCard(home, "12月07日-12月13日周报"));
        Activity a = com.evlenor.guanjia.p02.P02Host.started();
        assertEquals(ReportActivity.class, a.getClass());
        // The first submit tap, with the remark still empty, is refused with a toast.
        Host.tap(a.findViewById(R.id.tvText3));
        assertEquals("备注不能为空", Screens.toast());
        Screens.type(a, R.id.etInput1, "15");
        Screens.type(a, R.id.etInput3, "1");
        Screens.type(a, R.id.etInput0, "本周办理材料较多");
        // Two photos for the first kind and one for the second.
        pickPhotos(a, R.id.rvList1, "report1.jpg", "report2.jpg");
        pickPhotos(a, R.id.rvList2, "report3.jpg");
        // Moves the clock two seconds on, so the next submit tap does not come within two seconds
        // of the first.
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(2));
        Uploads uploads = new Uploads();
        // Registered only around this submit, so the count covers this submission's uploads alone.
        org.greenrobot.eventbus.EventBus.getDefault().register(uploads);
        Host.tap(a.findViewById(R.id.tvText3));
        // Sent once every photo is uploaded.
        for (int i = 0; i < 20 && !a.isFinishing(); i++) Host.idle();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(uploads);
        // Each photo's upload posts its start and its result, and the start still reads as the
        // start once the result is in (the screen reads each event when it is delivered).
        assertEquals(6, uploads.posted.size());
        int starts = 0;
        // An event counts as a start when its state equals this value.
        for (com.evlenor.guanjia.module.plus.report.cache.BitmapUrlCache e : uploads.posted) if (e.getState() == 2147483646) starts++;
        assertEquals(3, starts);
        assertEquals("提交成功", Screens.toast());
        JsonObject rep = Host.server().store().find("reports", "id", "1601");
        assertEquals("本周办理材料较多", rep.get("remark").getAsString());
        assertEquals("15", rep.get("handlingMaterialsCount").getAsString());

        // Right after saving, the home card says 已完成 and opens the detail.
        android.view.View card = homeCard(home, "12月07日-12月13日周报");
        assertEquals("已完成", ((TextView) card.findViewById(R.id.status)).getText().toString());
        Host.tap(card);
        Activity detail = com.evlenor.guanjia.p02.P02Host.started();
        assertEquals(ReportDetailsActivity.class, detail.getClass());
        assertEquals("翠湖花园", Screens.shown(detail, R.id.commNameText));
        assertEquals("2026-12-07-2026-12-13", Screens.shown(detail, R.id.timeText));
        // Each kind shows its name and the count entered; the photos show under their own kind.
        assertEquals("办理材料", Screens.shown(detail, R.id.typeNameText1));
        assertEquals("15次", Screens.shown(detail, R.id.countText1));
        assertEquals("1次", Screens.shown(detail, R.id.countText3));
        // The child counts match the photos picked for each kind: 2 for the first kind and 1 for
        // the second.
        assertEquals(2, ((android.view.ViewGroup) detail.findViewById(R.id.imageContainer1)).getChildCount());
        assertEquals(1, ((android.view.ViewGroup) detail.findViewById(R.id.imageContainer2)).getChildCount());
    }

    @Test
    public void shareAVoteOfAProject() {
        Screens.login();
        Activity choose = Screens.route("/vote/chooseproject?surveyId=s1");
        RecyclerView projects = choose.findViewById(R.id.recyclerView);
        // The survey lists two projects.
        assertEquals(2, projects.getAdapter().getItemCount());
        Host.tap(choose.findViewById(R.id.shareLinkButton));
        Activity votes = Screens.started(shadowOf(App.getApp()).getNextStartedActivity());
        RecyclerView list = votes.findViewById(R.id.recyclerView);
        assertEquals(2, list.getAdapter().getItemCount());
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // Registers a package named com.tencent.mm with the shadow package manager before the
        // share dialog opens.
        shadowOf(votes.getPackageManager()).installPackage(wechat);
        Host.tap(list.getChildAt(0));
        Host.tap(votes.findViewById(R.id.shareLinkButton));
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        Host.tap(d.findViewById(R.id.share_wechat_three));
        // Takes the last recorded ShareAction, which is the share made by this tap.
        ShareAction shared = ShareAction.getSharedActions().get(ShareAction.getSharedActions().size() - 1);
        // The URL is passed as the failure message, so a failed check shows the URL that was
        // actually shared.
        assertTrue(shared.getMedia().toUrl(), shared.getMedia().toUrl().endsWith("vote.html#/vote?id=1501"));
    }
}
