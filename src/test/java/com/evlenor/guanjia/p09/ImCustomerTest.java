/*
 * Robolectric tests of the customer lists on the messages tab's second page. Registered customers
 * open a chat, and unregistered ones are invited by SMS or WeChat. Rows hide address lines for a
 * customer with no house, and the messages screen's own tabs switch to the customer list. Most
 * tests open the main screen through customers(), which connects IM first and keeps the screen in
 * main for string and package-manager lookups.
 */
package com.evlenor.guanjia.p09;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evlenor.guanjia.R;
import com.evlenor.guanjia.host.Host;
import com.evlenor.guanjia.module.main.MainActivity;
import com.evlenor.guanjia.rongim.OnlineMessageActivity;
import com.evlenor.guanjia.rongim.conversation.ConversationActivity;
import com.flyco.tablayout.CommonTabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.umeng.socialize.ShareAction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job 3: the customer list (the messages tab's second page, from the route's secondtab); chatting with a registered customer, inviting an unregistered one. */
@RunWith(RobolectricTestRunner.class)
public class ImCustomerTest {

    private MainActivity main;

    private View customers() {
        Im.connected();
        // firsttab=1 picks the messages tab and secondtab=1 its second page, the customer list,
        // which registeredCustomerOpensAChat confirms through the pager.
        main = Im.open("/main/main?firsttab=1&secondtab=1", MainActivity.class);
        return main.getWindow().getDecorView();
    }

    /** The unregistered tab, then the invite chooser for its first customer. */
    private Dialog inviteFirstUnregistered(View screen) {
        Host.tap(screen.findViewById(R.id.unry_list_tab));
        Host.idle();
        // Tapping the first unregistered customer opens the invite chooser, returned as the latest
        // dialog.
        Im.tapRow(screen.findViewById(R.id.unryuser_recycler_view), 0);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void smsInviteIsSentToTheCustomersPhone() {
        View screen = customers();
        Dialog chooser = inviteFirstUnregistered(screen);
        Host.tap(chooser.findViewById(R.id.sms));
        Host.idle();
        Dialog sms = ShadowDialog.getLatestDialog();
        // The SMS dialog is filled with the customer's phone 13900000012, and a successful send
        // leaves an smsInvites record for it in the server store.
        assertEquals("13900000012", ((EditText) sms.findViewById(R.id.phone_input)).getText().toString());
        Host.tap(sms.findViewById(R.id.send));
        Host.idle();
        assertEquals("发送成功", Im.toast());
        assertNotNull(Host.server().store().find("smsInvites", "phone", "13900000012"));

        // The same customer again: the backend's refusal is shown and the dialog stays.
        chooser = inviteFirstUnregistered(screen);
        Host.tap(chooser.findViewById(R.id.sms));
        sms = ShadowDialog.getLatestDialog();
        Host.tap(sms.findViewById(R.id.send));
        Host.idle();
        assertEquals("今日已邀请过该客户", Im.toast());
        assertTrue(sms.isShowing());

        // A wrong number is refused before anything is sent.
        ((EditText) sms.findViewById(R.id.phone_input)).setText("1390000");
        assertEquals(View.VISIBLE, sms.findViewById(R.id.error_phone_tips).getVisibility());
        Host.tap(sms.findViewById(R.id.send));
        Host.idle();
        assertEquals("接收手机号码不正确", Im.toast());
    }

    @Test
    public void wechatInviteNeedsWechatThenSharesTheInviteLink() {
        View screen = customers();
        Dialog chooser = inviteFirstUnregistered(screen);
        Host.tap(chooser.findViewById(R.id.wechat));
        Host.idle();
        // With no package com.tencent.mm installed, the chooser only toasts the install hint and
        // stays open.
        assertEquals(main.getString(R.string.online_message_install_wechat_tips), Im.toast());
        assertTrue(chooser.isShowing());

        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(main.getPackageManager()).installPackage(wechat);
        // The count of recorded share actions is taken before the tap, so exactly one new share
        // proves the invite link was shared once; after that the chooser is closed.
        int shared = ShareAction.getSharedActions().size();
        Host.tap(chooser.findViewById(R.id.wechat));
        assertEquals(shared + 1, ShareAction.getSharedActions().size());
        assertTrue(!chooser.isShowing());
    }

    /** The messages screen of its own, opened by its start() (no screen of the app links to it): its 客户列表 tab shows the customers. */
    @Test
    public void messageScreenTabSwitchesToTheCustomers() {
        Im.connected();
        OnlineMessageActivity.start(Im.app());
        OnlineMessageActivity screen = Im.build(OnlineMessageActivity.class);
        CommonTabLayout tabs = screen.findViewById(R.id.tabLayout);
        assertEquals(screen.getString(R.string.online_message_client_list), tabs.getTitleView(1).getText().toString());
        // The click goes to the tab's view two levels above its title text.
        Host.tap((View) tabs.getTitleView(1).getParent().getParent());
        assertEquals(1, ((ViewPager) screen.findViewById(R.id.viewPager)).getCurrentItem());
    }

    @Test
    public void registeredCustomerOpensAChat() {
        View screen = customers();
        // The route's secondtab already put the pager on page 1, and the store holds three
        // registered customers.
        assertEquals(1, ((ViewPager) screen.findViewById(R.id.viewPager)).getCurrentItem());
        RecyclerView list = screen.findViewById(R.id.ryuser_recycler_view);
        assertEquals(3, list.getAdapter().getItemCount());
        Im.tapRow(list, 0);
        ConversationActivity chat = Im.build(ConversationActivity.class);
        // The chat's intent carries the customer's IM target, whose id starts with ry.
        assertTrue(chat.getIntent().getData().toString().contains("targetId=ry"));
    }

    /** A row that showed a customer's three houses shows no address lines of them for a customer with no house. */
    @Test
    public void rowOfACustomerWithoutHousesShowsNoEarlierAddresses() {
        // Customer 60001 gets three house ids and 60003 gets none, and both are written back to
        // the server store before the screen loads them.
        JsonArray three = new JsonArray();
        three.add(40001);
        three.add(40002);
        three.add(40003);
        JsonObject wang = Host.server().store().find("customers", "id", "60001");
        wang.add("houseIds", three);
        Host.server().store().upsert("customers", "id", wang);
        JsonObject zhao = Host.server().store().find("customers", "id", "60003");
        zhao.add("houseIds", new JsonArray());
        Host.server().store().upsert("customers", "id", zhao);
        RecyclerView list = customers().findViewById(R.id.ryuser_recycler_view);
        View page = list;
        // Climbs from the list to the first ancestor that holds the search field edt_search.
        while (page.findViewById(R.id.edt_search) == null) {
            page = (View) page.getParent();
        }
        EditText search = page.findViewById(R.id.edt_search);
        // Searching 王女士 shows the second address line; searching 赵先生 afterwards fills the first
        // row again, which must then hide both the second and third lines.
        search.setText("王女士");
        assertEquals(View.VISIBLE, firstRow(list).findViewById(R.id.tvAddress2).getVisibility());
        search.setText("赵先生");
        assertEquals(View.GONE, firstRow(list).findViewById(R.id.tvAddress2).getVisibility());
        assertEquals(View.GONE, firstRow(list).findViewById(R.id.rlAddress3).getVisibility());
    }

    /**
     * Lays the list out at 1080 by 1920 so that RecyclerView binds its rows; without a layout, the
     * view holder for position 0 would be null.
     */
    private static View firstRow(RecyclerView list) {
        Host.idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(0).itemView;
    }
}
