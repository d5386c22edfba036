/*
 * Router path strings for the debug screens: provider, main page, React Native page and network
 * record detail.
 */
package com.evlenor.guanjia.corelib.module.debug;

/** 调试页面的路由地址 */
public interface DebugRoutes {
    String PROVIDER_PATH             = "/debug/provider";
    String MAIN_PATH                 = "/debug/main";
    String REACT_NATIVE_PATH         = "/debug/reactnative";
    String NETWORK_RECORD_PATH       = "/debug/networkRecord";
}
