/*
 * Holds the route path string for the online assistant page.
 */
package com.evlenor.guanjia.corelib.router.paths;

public interface OnlineMessagePaths {

    //在线助理
    String assistantPath = "/onlinemessage/assistant";
}
