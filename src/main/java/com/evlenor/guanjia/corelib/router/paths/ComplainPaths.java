/*
 * Holds the route path string for the complaint registration page.
 */
package com.evlenor.guanjia.corelib.router.paths;

public interface ComplainPaths {

    //投诉登记
    String addPath = "/complain/add";
}
