/*
 * Holds the route path string for the staff verification page.
 */
package com.evlenor.guanjia.corelib.router.paths;

public interface AccountPaths {

    String staffVerifyPath ="/account/staffVerify";
}
