package com.evlenor.guanjia.corelib.module.main;

/**
 * ARouter path constants. Each path's first segment, such as /main, is its group.
 */
public interface MainRoutes {
    String providerPath = "/main/provider";
    String splashPath = "/main/splash";
    String mainPath = "/main/main";
}
