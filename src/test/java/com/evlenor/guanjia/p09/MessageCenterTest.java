/*
 * Opens the message centre through its route on a fixed 360 by 640 dp screen. It checks the
 * notices list, the announcement count and the tab underlines, then the announcements tab. Notice
 * rows are tapped to see whether a notice opens a work order or starts nothing. The announcements
 * tab is then selected and the same pager is searched for an announcement row. That row's unread
 * dot clears on tap, and the browser screen loads the bulletin's URL from the test server. Layout
 * checks compare on-screen positions with half of the decor view's width, which depends on the
 * fixed qualifiers.
 */
package com.evlenor.guanjia.p09;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evlenor.guanjia.R;
import com.evlenor.guanjia.host.Host;
import com.evlenor.guanjia.messagecenter.main.MessageCenterMainActivity;
import com.evlenor.guanjia.messagecenter.main.MessageCenterMainProxyActivity;
import com.evlenor.guanjia.module.plus.crmorder.CrmOrderDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 8: the message centre (notices, announcements) from its route. */
@RunWith(RobolectricTestRunner.class)
public class MessageCenterTest {

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void unreadMarksNoticeCommandsAndAnnouncements() {
        Im.loggedIn();
        Im.open("/messagecenter/main?tab=0", MessageCenterMainProxyActivity.class);
        MessageCenterMainActivity centre = Im.build(MessageCenterMainActivity.class);
        Host.idle();

        View notices = centre.findViewById(R.id.view_pager);
        RecyclerView list = Im.find(notices, RecyclerView.class);
        // The notices list holds two entries: the first carries a command and the second does not.
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(Im.texts(list).contains("工单指派"));
        // A notice with a command runs it: the work order it names opens, with that order shown.
        Im.tapRow(list, 0);
        CrmOrderDetailsActivity order = Im.build(CrmOrderDetailsActivity.class);
        assertTrue(Im.texts(order.getWindow().getDecorView()).contains("王女士"));
        // A notice without one stays here.
        Im.tapRow(list, 1);
        // An empty started-activity queue shows the second notice started no screen.
        assertEquals(null, shadowOf(Im.app()).getNextStartedActivity());

        // the unread announcements' count sits inside the screen
        View count = centre.findViewById(R.id.announcement_count);
        int[] at = new int[2];
        count.getLocationOnScreen(at);
        // The count's right edge, its x plus its width, must fall left of the decor view's width.
        assertTrue(count.isShown() && count.getWidth() > 0 && at[0] + count.getWidth() < centre.getWindow().getDecorView().getWidth());

        // each tab's underline sits under its own half of the strip
        int half = centre.getWindow().getDecorView().getWidth() / 2;
        // The notices tab is selected at start, so only its underline's width is checked here.
        assertTrue(centre.findViewById(R.id.notice_tab_indicator).getWidth() <= half);

        Host.tap(centre.findViewById(R.id.announcement_tab));
        Host.idle();
        View line = centre.findViewById(R.id.announcement_tab_indicator);
        line.getLocationOnScreen(at);
        // After the switch, the announcement underline must start at or right of the middle and
        // fit in half the width.
        assertTrue(line.isShown() && at[0] >= half && line.getWidth() <= half);
        // Announcement rows appear inside the same view pager that was searched for notices.
        assertTrue(Im.texts(notices).contains("关于冬季供暖设施检查的通知"));
        // An announcement opens its text in the app's browser.
        View row = com.evlenor.guanjia.p02.P02Util.withText(notices, "关于冬季供暖设施检查的通知");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        // The matched text view is climbed until its parent is the RecyclerView, so row is the
        // whole item that holds the unread dot.
        assertTrue(row.findViewById(R.id.unread_dot).isShown());
        Host.tap(row);
        assertFalse("read, the row loses its unread mark", row.findViewById(R.id.unread_dot).isShown());
        android.app.Activity browser = Im.build(com.evlenor.guanjia.corelib.h5.BrowserActivity.class);
        android.webkit.WebView web = Im.find(browser.getWindow().getDecorView(), android.webkit.WebView.class);
        // The browser loads the server's file URL for bulletin1301.html, and the stored file holds
        // the announcement body.
        assertEquals(Host.server().fileUrl("bulletin1301.html"), shadowOf(web).getLastLoadedUrl());
        assertTrue(new String(Host.server().store().file("bulletin1301.html"), java.nio.charset.StandardCharsets.UTF_8)
                .contains("各项目请于12月20日前完成供暖设施检查。"));
    }
}
