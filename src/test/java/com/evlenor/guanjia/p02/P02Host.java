package com.evlenor.guanjia.p02;

import android.Manifest;

import com.evlenor.guanjia.config.ConfigManager;
import com.evlenor.guanjia.corelib.location.LocationUtils;
import com.evlenor.guanjia.corelib.privacy.PrivacyManager;
import com.evlenor.guanjia.host.Host;
import com.evlenor.guanjia.module.app.App;

import static org.robolectric.Shadows.shadowOf;

/** Test setup of part P02: the state the start chain leaves behind the splash screen. */
final class P02Host {

    private P02Host() {
    }

    /**
     * Privacy accepted, location and storage granted earlier (AndPermission's bridge process cannot
     * run here), logged in as the first seed account, and the app config loaded as the splash loads it.
     */
    static void loggedIn() {
        PrivacyManager.getInstance().setAccepted(true);
        shadowOf(App.getApp()).grantPermissions(LocationUtils.getPermissions());
        shadowOf(App.getApp()).grantPermissions(Manifest.permission.CAMERA);
        Host.login("13800000001", "Gj123456");
        ConfigManager.getInstance(App.getApp()).refreshConfig();
        Host.idle();
    }
}
