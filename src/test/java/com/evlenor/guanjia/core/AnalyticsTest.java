/*
 * Checks that analytics land in each reporter's recorded list: a settings click and the settings
 * page's timed stay go to Zhuge, and a login request goes to Umeng's interface statistics and to
 * Zhuge's request-complete event. Both lists keep events from earlier steps, so each test reads
 * the list size before acting. It then searches only the events added after that index, through
 * zhuge() for Zhuge and a subList for Umeng.
 */
package com.evlenor.guanjia.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.evlenor.guanjia.R;
import com.evlenor.guanjia.corelib.privacy.PrivacyManager;
import com.evlenor.guanjia.corelib.router.RouterUtils;
import com.evlenor.guanjia.host.Host;
import com.evlenor.guanjia.module.app.App;
import com.evlenor.guanjia.settings.SettingsMainActivity;
import com.umeng.analytics.MobclickAgent;
import com.zhuge.analysis.stat.ZhugeSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/** Page, click and request analytics reach their reporters (the Zhuge and Umeng stand-ins). */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {

    /**
     * Keeps only events named name from index from onward, so events recorded before the test
     * acted are ignored; from must not exceed the list size, which holds because it was read from
     * this same list.
     */
    private static List<ZhugeSDK.Event> zhuge(String name, int from) {
        List<ZhugeSDK.Event> all = ZhugeSDK.getInstance().getPendingEvents();
        return all.subList(from, all.size()).stream().filter(e -> e.name.equals(name)).collect(Collectors.toList());
    }

    @Test
    public void pageStayAndClicksGoToZhuge() {
        PrivacyManager.getInstance().setAccepted(true);
        int from = ZhugeSDK.getInstance().getPendingEvents().size();
        // Under Robolectric the route only records a started intent. The activity is then built
        // from that intent with getNextStartedActivity and run through setup().
        RouterUtils.openPath("/settings/main");
        ActivityController<SettingsMainActivity> settings = Robolectric.buildActivity(SettingsMainActivity.class,
                shadowOf(App.getApp()).getNextStartedActivity()).setup();

        settings.get().findViewById(R.id.tv_about).performClick();
        // Exactly one matching click among the new events is required, so a click reported twice
        // fails as well.
        assertEquals(1, zhuge("我的-设置-点击关于我们", from).size());

        // Leaving the page ends its timed page event, with the stay in "$dru".
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        // Pause and stop after three seconds of looper time end the page's timed event. The
        // assertion reads $dru as at least 3000, which is the three-second stay counted in
        // milliseconds.
        settings.pause().stop();
        List<ZhugeSDK.Event> stay = zhuge("我的-进入设置页面", from);
        assertEquals(1, stay.size());
        assertTrue(stay.get(0).properties.optLong("$dru") >= 3000);
    }

    @Test
    public void eachRequestIsReportedToUmengAndZhuge() {
        // Both baselines are taken before logging in, so only events caused by this login are
        // searched.
        int umeng = MobclickAgent.getRecordedEvents().size();
        int from = ZhugeSDK.getInstance().getPendingEvents().size();
        Host.login("13800000001", "Gj123456");

        List<Map<String, Object>> reported = MobclickAgent.getRecordedEvents();
        // Takes the first interface-statistics event whose URL ends with the login path; if there
        // is none, orElseThrow fails the test with AssertionError.
        Map<String, Object> login = reported.subList(umeng, reported.size()).stream()
                .filter(e -> "EVA_BackgroundInterfaceStatistics".equals(e.get("eventId"))
                        && String.valueOf(e.get("EVA_BackgroundInterfaceUrl")).endsWith("/api/login"))
                .findFirst().orElseThrow(AssertionError::new);
        // The expected value is boxed to Integer 200, so the stored code must be an Integer; a
        // String "200" would not be equal.
        assertEquals(200, login.get("EVA_Http_Code"));
        // Zhuge must also hold a request-complete event for the same path whose success property
        // is the yes value.
        assertTrue(zhuge("核心服务请求完成", from).stream()
                .anyMatch(e -> e.properties.optString("请求路径").endsWith("/api/login") && "是".equals(e.properties.optString("是否成功"))));
    }
}
