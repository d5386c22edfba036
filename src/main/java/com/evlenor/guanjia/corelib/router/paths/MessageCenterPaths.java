/*
 * Holds the route path string for the message center main page.
 */
package com.evlenor.guanjia.corelib.router.paths;

public interface MessageCenterPaths {
    //主页
    String mainPath = "/messagecenter/main";
}
