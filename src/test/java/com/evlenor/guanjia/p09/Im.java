package com.evlenor.guanjia.p09;

import static org.robolectric.Shadows.shadowOf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.evlenor.guanjia.config.ConfigManager;
import com.evlenor.guanjia.corelib.privacy.PrivacyManager;
import com.evlenor.guanjia.host.Host;
import com.evlenor.guanjia.module.app.App;
import com.evlenor.guanjia.rongim.RongIMIntentService;
import com.evlenor.guanjia.corelib.router.RouteNavigator;
import com.google.gson.JsonObject;

import io.rong.imkit.RongIM;
import io.rong.imlib.LocalIMServer;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


/** P09 set-up: the app started past the privacy policy, a staff member logged in, IM as the app left it. */
final class Im {
    static final String STAFF = "13800000001";

    private Im() {
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Privacy accepted (the services start as the splash screen starts them) and staff 1 logged in. */
    static void loggedIn() {
        LocalIMServer.getInstance().reset();
        RongIM.getInstance().logout();
        RongIMClient.getInstance().disconnect();
        PrivacyManager.getInstance().setAccepted(true);
        // What the splash screen does before the next screen: services and the app's config.
        App.getApp().startServices();
        ConfigManager.getInstance(app()).refreshConfig();
        Host.idle();
        Host.login(STAFF, "Gj123456");
    }

    /** Follows an app route as the app does and builds the screen it started (created, started, resumed). */
    static <T extends Activity> T open(String route, Class<T> screen) {
        RouteNavigator.navigateByUri("eva://router.example" + route);
        return build(screen);
    }

    /** Builds the screen that the app last asked to start, from the intent it gave. */
    static <T extends Activity> T build(Class<T> screen) {
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertNotNull("no screen started", intent);
        if (intent.getComponent() == null) {
            intent.setComponent(intent.resolveActivity(app().getPackageManager()));
        }
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        Host.idle();
        return activity;
    }

    /**
     * A customer (IM user id) sends the signed-in staff member a message, which carries the
     * customer's name and portrait as the backend holds them.
     */
    static void customerSays(String customerImId, MessageContent content) {
        JsonObject customer = Host.server().store().find("customers", "ryUserId", customerImId);
        content.setUserInfo(new UserInfo(customerImId, customer.get("name").getAsString(),
                Uri.parse(Host.server().fileUrl(customer.get("icon").getAsString()))));
        customerSaysBare(customerImId, content);
    }

    /** The same from a customer's app that attaches no user info. */
    static void customerSaysBare(String customerImId, MessageContent content) {
        LocalIMServer.getInstance().deliver(customerImId, RongIMClient.getInstance().getCurrentUserId(),
                Conversation.ConversationType.PRIVATE, content);
        Host.idle();
    }

    /** The first view of this type under root, depth first. */
    static <V extends View> V find(View root, Class<V> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The text of every TextView under root, joined by newlines. */
    static String texts(View root) {
        StringBuilder out = new StringBuilder();
        if (root instanceof TextView) {
            out.append(((TextView) root).getText()).append('\n');
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.append(texts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return out.toString();
    }

    /** Lays out a list as a screen would and taps its row at position. */
    static void tapRow(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        Host.idle();
    }

    /** The text of the latest toast (ToastUtils shows its text in the toast's own view). */
    static String toast() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null) {
            return null;
        }
        String text = ShadowToast.getTextOfLatestToast();
        if (text != null && !text.isEmpty()) {
            return text;
        }
        TextView m = t.getView() == null ? null : t.getView().findViewById(android.R.id.message);
        return m == null ? null : m.getText().toString();
    }

    /** Runs the IM connect services the app asked for, as the system would, and waits for them. */
    static int runStartedImServices() {
        int ran = 0;
        Intent intent;
        while ((intent = shadowOf(app()).getNextStartedService()) != null) {
            if (intent.getComponent() != null
                    && RongIMIntentService.class.getName().equals(intent.getComponent().getClassName())) {
                Robolectric.buildIntentService(RongIMIntentService.class, intent).create().handleIntent();
                ran++;
                Host.idle();
            }
        }
        return ran;
    }

    /** Logged in and connected to IM the way the app connects (the intent service with the user's token). */
    static void connected() {
        loggedIn();
        RongIMIntentService.start(app(), "1", "");
        runStartedImServices();
    }
}
