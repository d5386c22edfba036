package com.evlenor.guanjia.corelib.module.notify;

/**
 * Route path for the notify module's service provider.
 */
public interface NotifyRoutes {
    String providerPath = "/notify/provider";
}
