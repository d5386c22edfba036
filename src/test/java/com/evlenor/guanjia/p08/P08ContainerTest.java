/*
 * Checks, under Robolectric, that opening a bundle name through Rn.open lands on
 * ReactNativeContainerActivity and gives one working React page. The first test reads the bundle
 * file that the React instance manager was handed and checks that it starts with the common base
 * and registers the module's component and version. The second test recreates the activity and
 * then counts the ReactNativeFragment instances in its support fragment manager.
 */
package com.evlenor.guanjia.p08;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.evlenor.guanjia.host.Host;
import com.evlenor.guanjia.reactnative.ReactNativeContainerActivity;
import com.evlenor.guanjia.reactnative.ReactNativeFragment;
import com.facebook.react.ReactRootView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class P08ContainerTest {

    /** Job 1+3: the route opens the container, which fetches, patches and caches the bundle and runs it. */
    @Test
    public void routeOpensBundleByName() throws Exception {
        Host.server();
        Activity a = Rn.open("com.evlenor.guanjia.mine.account").get();
        assertTrue(a instanceof ReactNativeContainerActivity);
        ReactRootView root = Rn.root(a);
        // When no root view is found, the failure message carries the latest toast, so whatever
        // the container last showed is visible in the report.
        assertNotNull("no React root view; toast " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), root);
        assertEquals("MineAccount", root.getJSModuleName());
        // The path comes from the instance manager, so this reads the file the page actually runs
        // rather than a server reply.
        String js = new String(Files.readAllBytes(new File(root.getReactInstanceManager().getJSBundleFile()).toPath()),
                StandardCharsets.UTF_8);
        assertTrue(js, js.startsWith("/* common base bundle"));
        assertTrue(js, js.contains("__stubBase.modules[\"com.evlenor.guanjia.mine.account\"] = {component: \"MineAccount\", version: \"1.0.3\"}"));
    }

    /** A page recreated on a configuration change keeps one React page. */
    @Test
    public void recreatedPageKeepsOneReactPage() {
        ActivityController<Activity> page = Rn.open("com.evlenor.guanjia.mine.account");
        // Recreation re-attaches saved fragments. Idling afterwards lets any fragment the activity
        // adds in its new instance reach the manager before counting, so a second attach would
        // show up as 2.
        page.recreate();
        Host.idle();
        int pages = 0;
        for (Fragment f : ((FragmentActivity) page.get()).getSupportFragmentManager().getFragments()) {
            pages += f instanceof ReactNativeFragment ? 1 : 0;
        }
        assertEquals(1, pages);
    }
}
