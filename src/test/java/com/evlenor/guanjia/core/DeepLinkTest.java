package com.evlenor.guanjia.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evlenor.guanjia.corelib.router.SchemeFilterActivity;
import com.evlenor.guanjia.module.app.App;
import com.evlenor.guanjia.module.home.search.HomeSearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** An eva:// link from outside: the system hands it to SchemeFilterActivity, which routes it on. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {

    @Test
    public void evaLinkOpensTheRegisteredScreen() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("eva://router.example/home/search?from=push"))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        // Resolution goes through the manifest's intent filters, so this fails if
        // SchemeFilterActivity no longer declares a VIEW/BROWSABLE filter for this link.
        ResolveInfo handler = App.getApp().getPackageManager().resolveActivity(link, 0);
        assertEquals(SchemeFilterActivity.class.getName(), handler.activityInfo.name);

        // Only create() runs, so the filter must route the link and finish within onCreate.
        ActivityController<SchemeFilterActivity> filter = Robolectric.buildActivity(SchemeFilterActivity.class, link).create();
        assertTrue(filter.get().isFinishing());
        // The routed intent is taken from the application's queue of started activities, where
        // ARouter's start call lands under Robolectric.
        Intent next = shadowOf(App.getApp()).getNextStartedActivity();
        assertEquals(HomeSearchActivity.class.getName(), next.getComponent().getClassName());
        // ARouter hands the link itself on with the screen.
        assertEquals("eva://router.example/home/search?from=push", next.getStringExtra(ARouter.RAW_URI));
        // The search screen is built from the routed intent, extras included, and must not finish
        // on what the router passed.
        HomeSearchActivity search = Robolectric.buildActivity(HomeSearchActivity.class, next).setup().get();
        assertTrue(!search.isFinishing());
    }
}
