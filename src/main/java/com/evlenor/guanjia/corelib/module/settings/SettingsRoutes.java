/*
 * ARouter path strings for the settings provider and main settings page.
 */
package com.evlenor.guanjia.corelib.module.settings;

public interface SettingsRoutes {
    String PROVIDER_PATH = "/settings/provider";

    String MAIN_PATH = "/settings/main";
}
