/*
 * Covers the two other ways into React Native pages: the provider's cache clear, which queues
 * ReactNativeService with ACTION_UPDATE, and the main screen's mine tab when the RN config turns
 * it on. Each request count starts at an index saved just before the step, so it measures only the
 * traffic that step caused.
 */
package com.evlenor.guanjia.p08;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.evlenor.guanjia.config.ConfigManager;
import com.evlenor.guanjia.corelib.configs.data.ConfigEntity;
import com.evlenor.guanjia.corelib.privacy.PrivacyManager;
import com.evlenor.guanjia.host.Host;
import com.evlenor.guanjia.module.app.App;
import com.evlenor.guanjia.reactnative.ReactNativeService;
import com.evlenor.guanjia.route.ProviderRouter;
import com.facebook.react.ReactRootView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class P08HostsTest {

    /**
     * Counts the requests from index from to the end whose text ends with suffix. For example,
     * requests [x/a, y/queryResourcePackInfos] with from 1 and suffix "/queryResourcePackInfos"
     * give 1.
     */
    private static int asked(List<String> requests, int from, String suffix) {
        int n = 0;
        for (String r : requests.subList(from, requests.size())) {
            n += r.endsWith(suffix) ? 1 : 0;
        }
        return n;
    }

    /** Job 1/3 through the provider: an update fetches the bundle list and preloads; the page then opens from cache. */
    @Test
    public void providerUpdatePreloadsBundles() {
        ProviderRouter.getReactNativeProvider().clearCache();
        // The cache clear is expected to have queued the service start already. Taking the intent
        // from the shadow app checks the intent the provider built itself.
        Intent start = shadowOf(App.getApp()).getNextStartedService();
        assertEquals(ReactNativeService.class.getName(), start.getComponent().getClassName());
        assertEquals("ACTION_UPDATE", start.getAction());
        int from = Host.server().requests().size();
        // Robolectric does not run queued service starts, so the command is delivered by hand. The
        // repeated idles then let work posted by each step run.
        Robolectric.buildService(ReactNativeService.class, start).create().startCommand(0, 1);
        for (int i = 0; i < 4; i++) {
            Host.idle();
        }
        assertEquals(1, asked(Host.server().requests(), from, "/queryResourcePackInfos"));
        int before = Host.server().requests().size();
        Activity page = Rn.open("com.evlenor.guanjia.mine.account").get();
        assertEquals("MineAccount", Rn.root(page).getJSModuleName());
        // This suffix is the singular endpoint, which endsWith keeps apart from the plural list
        // endpoint. Zero such requests means the page opened from the preloaded cache.
        assertEquals(0, asked(Host.server().requests(), before, "/queryResourcePackInfo"));
    }

    /** Job 2: with the RN mine tab switched on in the config, the main screen's mine tab runs that bundle. */
    @Test
    public void mineTabRunsItsBundleWhenConfigAsks() {
        PrivacyManager.getInstance().setAccepted(true);
        Host.login("13800000001", "Gj123456");
        ConfigEntity config = ConfigManager.getInstance(App.getApp()).getConfig();
        // getConfig can return null, so a blank ConfigEntity is set first; the RN flags below must
        // land on the instance the manager holds.
        if (config == null) {
            config = new ConfigEntity();
            ConfigManager.getInstance(App.getApp()).setConfig(config);
        }
        config.getRnConfig().setMineTabUseRN(true);
        config.getRnConfig().setMineTabBundleName("com.evlenor.guanjia.mine.account");
        // The route starts MainActivity with firsttab=3. The activity is then built from that
        // started intent, with freshLogin added.
        com.evlenor.guanjia.corelib.router.RouteNavigator.navigateByUri("eva://router.example/main/main?firsttab=3");
        Activity main = Robolectric.buildActivity(com.evlenor.guanjia.module.main.MainActivity.class,
                shadowOf(App.getApp()).getNextStartedActivity().putExtra("freshLogin", true)).setup().get();
        ReactRootView root = null;
        // Idles at most ten times and stops as soon as a root view appears, since the tab's page
        // does not exist right after setup.
        for (int i = 0; i < 10 && root == null; i++) {
            Host.idle();
            root = Rn.root(main);
        }
        assertNotNull("mine tab shows no RN page", root);
        assertEquals("MineAccount", root.getJSModuleName());
        // The default of true makes a missing key fail, so the tab must pass showLoading false
        // explicitly.
        assertEquals(false, root.getAppProperties().getBoolean("showLoading", true));
    }
}
