/*
 * Holds the route path string for the smart reminder page.
 */
package com.evlenor.guanjia.corelib.router.paths;

public interface RemindPaths {

    String smartPath = "/remind/smart"; //智能提醒页面
}
