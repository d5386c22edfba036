/*
 * Holds the ARouter path string for the app-update provider.
 */
package com.evlenor.guanjia.corelib.module.update;

public interface AppUpdateRoutes {
    String APP_UPDATE_PROVIDER_PATH = "/appupdate/provider";
}
